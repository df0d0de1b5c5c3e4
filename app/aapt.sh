#!/bin/bash
# Compiles the app's resources with every AAR's: R.java for the app, each library package and the
# project's own module packages, and the resource apk that Robolectric loads.
set -euo pipefail
main=$1; target=$2; aars=$3
gen=$target/generated-sources/r; rm -rf "$gen"; mkdir -p "$gen" "$target/test-classes/com/android/tools"
args=(); pkgs=(com.ralvenix.framework com.ralvenix.common_resources com.ralvenix.notification_switch com.ralvenix.notification_listen ad.helper.openbidding)
for d in "$aars"/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M "$main/AndroidManifest.xml" -S "$main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOP
android_resource_apk=$target/resources.ap_
android_merged_manifest=$main/AndroidManifest.xml
android_custom_package=com.syvinor.privacy
EOP
