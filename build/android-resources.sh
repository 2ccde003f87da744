#!/usr/bin/env bash
# Prepares an Android build for Maven: unpacks the AARs that copy-dependencies put in target/aars
# (classes into target/classes, resources into a patched copy aapt 1 can read), compiles the
# resources with Debian's aapt into R sources (target/generated-sources/r) and target/resources.ap_,
# and writes the config Robolectric reads.
# Usage: android-resources.sh <project dir>
set -euo pipefail
base=$(cd "$1" && pwd); shift
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar-res" "$t/generated-sources/r"
mkdir -p "$t/aar-res" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

packages=()
resdirs=()
for aar in "$t"/aars/*.aar; do
  d=$t/aar-res/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[1-9]|[4-9][0-9])([-].*)?$' -exec rm -rf {} +
    find "$d/res" -path '*/values*/*.xml' -exec perl -0pi -e '
      s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
      s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
      s/<attr format="[^"]*" (name="android:[^"]*")/<attr $1/g;
      s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/g;
      s/<dimen name="([^"]*)">([^<]*%)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;
    ' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    packages+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")")
    resdirs+=(-S "$d/res")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${resdirs[@]}" -I "$framework" -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.nornenia.app
CONF
