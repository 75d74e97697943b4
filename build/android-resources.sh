#!/usr/bin/env bash
# Builds the Android side of the app for Maven (run by pom.xml in generate-sources, from the project root):
#  - unpacks each AAR that maven-dependency-plugin copied to target/aar: its classes.jar and libs/*.jar go onto
#    the class path (target/classes), its res/ and assets/ into the resource build;
#  - runs Debian's aapt over src/main/res and every AAR's res/, writing R for com.zentedex.service and for every
#    library package that has resources (target/generated-sources/r) and the resource package target/resources.ap_;
#  - writes com/android/tools/test_config.properties, from which Robolectric loads those resources.
set -euo pipefail
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
rm -rf "$T/aar-unpacked" "$T/merged-assets" "$T/generated-sources/r"
mkdir -p "$T/aar-unpacked" "$T/merged-assets" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

res_args=(-S src/main/res)
packages=()
while IFS= read -r aar; do
  name=${aar#$T/aar/}; name=${name%.aar}; name=${name//\//_}
  dir="$T/aar-unpacked/$name"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$T/classes"
  done
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$T/merged-assets/"
  if [ -s "$dir/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages+=("$pkg")
  fi
done < <(find "$T/aar" -name '*.aar' | sort)
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/merged-assets/"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A "$T/merged-assets" -I "$FRAMEWORK" \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"

root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$root/$T/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.zentedex.service
EOF
