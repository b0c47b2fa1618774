# Packs res under R.java's ids; takes out androidx.test:monitor's classes.
set -e
mkdir -p target/p/values
cd target
awk -F'[\t =;]+' 'BEGIN{print"<resources>"}/class /{t=$6}/ int /{n=$5;if(t=="style")gsub("_",".",n);print"<public type=\""t"\" name=\""n"\" id=\""$6"\"/>"}END{print"</resources>"}' ../src/main/java/at/zalmebex/app/R.java >p/values/public.xml
aapt package -f -M ../src/main/AndroidManifest.xml -S p -S ../src/main/res -I $1/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar -F app.ap_
jar xf $1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar
