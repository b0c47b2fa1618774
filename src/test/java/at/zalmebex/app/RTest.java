/*
 * Robolectric tests that check the generated resource table against the packaged resources and
 * fixed expected values. Every field of every nested R class must map back to its own type and
 * entry name, the manifest and splash theme must point at the expected ids, and the dev-server
 * settings must match. All tests read through the one Resources instance taken from the test
 * application.
 */
package at.zalmebex.app;

import static android.R.attr.*;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.*;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RTest {
	Resources res = getApplication().getResources();

	@Test
	public void lookup() throws Exception {
		for (var c : R.class.getDeclaredClasses())
			for (var f : c.getFields()) {
				// R fields are static, so getInt(null) reads the id without an instance.
				int id = f.getInt(null);
				var t = c.getSimpleName();
				// Entry names may hold dots where R field names hold underscores, so
				// Theme.App.SplashScreen is compared as Theme_App_SplashScreen.
				assertEquals(t + "/" + f.getName(), res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'));
				// Opening and closing a raw stream shows the file is packaged, and types ending in
				// "map", such as mipmap, must yield a drawable.
				if (t.equals("raw"))
					res.openRawResource(id).close();
				else if (t.endsWith("map"))
					assertNotNull(res.getDrawable(id, null));
			}
	}

	@Test
	public void identity() {
		var a = getApplication().getApplicationInfo();
		assertEquals(R.string.app_name, a.labelRes);
		assertEquals(R.mipmap.ic_launcher, a.icon);
		assertEquals(R.mipmap.ic_launcher_round, a.roundIconRes);
		assertEquals(R.style.AppTheme, a.theme);
		assertEquals("1.0.0", res.getString(R.string.expo_runtime_version));
	}

	@Test
	public void look() {
		var t = res.newTheme();
		t.applyStyle(R.style.Theme_App_SplashScreen, true);
		// Positions in this array match the getResourceId indices below, and 0 is returned for an
		// unresolved attribute, which fails the comparison.
		var a = t.obtainStyledAttributes(new int[] {windowBackground, colorPrimary, windowSplashScreenBackground, windowSplashScreenAnimatedIcon});
		assertEquals(R.color.activityBackground, a.getResourceId(0, 0));
		assertEquals(R.color.colorPrimary, a.getResourceId(1, 0));
		assertEquals(R.color.splashscreen_background, a.getResourceId(2, 0));
		assertEquals(R.drawable.splashscreen_logo, a.getResourceId(3, 0));
		// -1 is the ARGB int 0xFFFFFFFF, opaque white.
		assertEquals(-1, res.getColor(R.color.iconBackground, null));
	}

	@Test
	public void server() {
		assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
		assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
	}
}
