#!/bin/bash
# Resource step of the Maven build (generate-sources): puts each unpacked AAR's classes.jar on the
# class path (target/classes, target/test-classes), links src/main/res with every AAR's res/ by
# Debian's aapt, writes R for the app and for each library package, and the resource APK and
# test_config.properties that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
unpack() {
  for a in "$1"/*.aar; do
    d="${a%.aar}"
    if [ ! "$d" -nt "$a" ]; then
      rm -rf "$d"; unzip -qo "$a" -d "$d"
      # aapt 1 reads neither <id> nor a format given to an android: attribute
      find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i \
        -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    fi
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2" -x 'META-INF/*' 2>/dev/null
    # Kotlin finds a library's top-level functions through its .kotlin_module
    [ -f "$d/classes.jar" ] && { unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true; }
  done
  true
}
unpack $T/aar $T/classes
# SmartRefreshLayout's classes (kernel and header) still name the old support library
python3 build/jetify.py $T/classes/com/scwang
[ -d $T/aar-test ] && unpack $T/aar-test $T/test-classes
res=() pkgs=()
for d in $T/aar/*/; do
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I $FW -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.teltavik.fread
P
