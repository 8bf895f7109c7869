#!/usr/bin/env bash
# Called by Maven in generate-sources: puts the unpacked AARs' classes on the class paths, makes R
# for the app and every AAR with Debian's aapt, and writes the resource apk and the test config
# that Robolectric reads. Usage: android.sh FRAMEWORK_RES_APK
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=(-S src/main/res)
packages=()
for file in $t/aar/*.aar; do
  aar=${file%.aar}/
  if [ ! -d "$aar" ]; then unzip -qo "$file" -d "$aar"; fi
  # androidx.test's monitor comes with Robolectric and belongs on the test class path only
  case $(basename "$aar") in *monitor*|*espresso*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $out -x 'META-INF/*' || [ $? -eq 11 ]; fi
  done
  if [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ]; then
    res+=(-S "$aar"res)
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)")
  fi
done
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" -I "$framework" \
  -J $t/generated-sources/r ${extra:+--extra-packages "$extra"} -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dalmelia.ajid.smaos
PROPS
