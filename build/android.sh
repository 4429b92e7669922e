#!/usr/bin/env bash
# Run by Maven at generate-sources (see pom.xml), with the build directory as its argument.
# Unpacks the AARs that maven-dependency-plugin copied to <target>/aar/{main,test}: their classes
# go where javac and the tests see them, their resources to aapt, which makes R for the app, for
# each library and for the ad SDK's package, and the resource bundle that Robolectric reads.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
rm -rf "$target/aar/x" "$target/generated-sources/r"
mkdir -p "$target/aar/x" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

resources=() packages=com.yandex.mobile.ads
for aar in "$target"/aar/test/*.aar; do
  name=$(basename "$aar" .aar) dir="$target/aar/x/$name"
  unzip -qo "$aar" -d "$dir"
  if [ -f "$target/aar/main/$name.aar" ]; then
    unzip -qo "$dir/classes.jar" -d "$target/classes"
    [ -d "$dir/res" ] && resources+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
  else
    unzip -qo "$dir/classes.jar" -d "$target/test-classes"
  fi
done

aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" \
  "${resources[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$packages" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=style_7.gradientlivewallpaper_7
PROPERTIES
