#!/bin/bash
# usage: android-res.sh MANIFEST APP_RES_DIR OUT_DIR AARS_DIR...
#   AARS_DIR: a directory with one unpacked AAR per subdirectory (AndroidManifest.xml, res/).
# Makes, with Debian's aapt (aapt1) against Debian's framework-res.apk (API 29):
#   OUT_DIR/resources.ap_   the app's res/ plus every library's res/, compiled (resources.arsc), and
#                           the app's assets/ (beside APP_RES_DIR) when there is one
#   OUT_DIR/r/**/R.java     R of the app package and of every library package (--extra-packages)
#   OUT_DIR/test-config/com/android/tools/test_config.properties   where Robolectric finds both
# aapt1 cannot read some of what aapt2 wrote into AARs, so each library's res/ is copied to
# OUT_DIR/res/<lib>/ and fixed there first (see the sed lines).
set -euo pipefail
manifest=$(realpath "$1") appres=$(realpath "$2") out=$(realpath -m "$3"); shift 3
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
rm -rf "$out/res" "$out/r" && mkdir -p "$out/res" "$out/r" "$out/test-config/com/android/tools"
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
res_args=() pkgs=()
for aars in "$@"; do
  for lib in "$aars"/*/; do
    lib=${lib%/} name=$(basename "$lib")
    pkgs+=("$(pkg_of "$lib/AndroidManifest.xml")")
    [ -d "$lib/res" ] || continue
    cp -r "$lib/res" "$out/res/$name"
    # 1. <id name="x"/> (aapt2 syntax) -> <item type="id" name="x"/>
    # 2. android:lStar (API 31) is not in framework-res 29: in a <declare-styleable> it becomes a
    #    library attr of the same R field name (ColorStateListItem_android_lStar); as an attribute
    #    of a color-state-list item it is dropped (the app:lStar fallback stays).
    find "$out/res/$name" -name '*.xml' -exec sed -i \
      -e 's#<id #<item type="id" #g' -e 's#</id>#</item>#g' \
      -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
      -e 's# android:lStar="[^"]*"##g' {} +
    res_args+=(-S "$out/res/$name")
  done
done
app_pkg=$(pkg_of "$manifest")
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx -e "$app_pkg" -e "" | sort -u | paste -sd: -)
assets=$(dirname "$appres")/assets asset_args=()
[ -d "$assets" ] && asset_args=(-A "$assets")
aapt package -f -m --auto-add-overlay -M "$manifest" -I "$framework" \
  -S "$appres" "${res_args[@]}" "${asset_args[@]}" -J "$out/r" --extra-packages "$extra" -F "$out/resources.ap_"
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$out/resources.ap_
android_custom_package=$app_pkg
PROPS
echo "android-res: $(echo "$extra" | tr : '\n' | wc -l) library packages, $(find "$out/r" -name R.java | wc -l) R.java files, $out/resources.ap_"
