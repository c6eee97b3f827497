#!/usr/bin/env bash
# Unpacks the AARs (target/aar), puts their classes on the class path and packages the app's resources with
# theirs through Debian's aapt: R classes for the app and each library package go to
# target/generated-sources/r, the resource file to target/resources.ap_, and Robolectric's
# test_config.properties to target/classes.
set -euo pipefail
target=$(cd "$1" && pwd)
base=$(cd "$(dirname "$0")/.." && pwd)
aars="$target/aar"
classes="$target/classes"
test_classes="$target/test-aar-classes"
res_out="$target/aar-res"
gen="$target/generated-sources/r"
mkdir -p "$classes" "$test_classes" "$gen"
rm -rf "$res_out"
mkdir -p "$res_out"

res_args=()
packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar-unpacked/$name/"
  [ -d "$dir" ] || { mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"; }
  # Test-only AARs go to the test class path alone.
  case "$name" in monitor-*) into="$test_classes" ;; *) into="$classes" ;; esac
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$into"
  done
  [ "$into" = "$test_classes" ] && continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$res_out/$name"
    # aapt v1 reads neither <id name="x"/> nor android:lStar (newer than its framework-res), takes
    # a format on a framework attribute for a redefinition, and wants @+id for ids a layout uses
    # before it declares them.
    find "$res_out/$name" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e '/<item name="android:lStar"/d' -e '/name="android:lStar"/d' -e '/android:lStar/d' {} +
    find "$res_out/$name" -name '*.xml' -path '*layout*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    find "$res_out/$name" -name '*.xml' -path '*color*' -exec sed -i -E 's# android:lStar="[^"]*"##g; s# app:lStar="[^"]*"##g' {} +
    res_args+=(-S "$res_out/$name")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
# Tests run with a test manifest: the app's, plus the test-only components (a demo plugin) that
# src/test/manifest-components.xml declares. Robolectric reads components from the packaged
# manifest, so the resources are packaged once more with it; the test class path's test_config
# (which wins) points there.
test_components="$base/src/test/manifest-components.xml"
if [ -f "$test_components" ]; then
  mkdir -p "$target/test-manifest"
  python3 - "$base/src/main/AndroidManifest.xml" "$test_components" "$target/test-manifest/AndroidManifest.xml" <<'PY'
import sys
manifest, components, out = open(sys.argv[1]).read(), open(sys.argv[2]).read(), sys.argv[3]
open(out, 'w').write(manifest.replace('</application>', components + '    </application>', 1))
PY
fi

# aapt runs only when the manifest or an app resource changed since the last run.
if [ ! -f "$target/resources.ap_" ] || [ -n "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" $( [ -f "$test_components" ] && echo "$test_components") -newer "$target/resources.ap_" | head -1)" ]; then
rm -rf "$gen"/*
aapt package -m -f --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -F "$target/resources.ap_" -J "$gen"
if [ -f "$test_components" ]; then
  aapt package -f --auto-add-overlay -M "$target/test-manifest/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" -F "$target/test-resources.ap_"
fi

# androidx.core reads ColorStateListItem_android_lStar, which aapt v1 cannot make: give it the slot
# of the library's own lStar attribute, which no colour list here sets.
find "$gen" -name R.java -exec sed -i -E \
  's#^(\s*)public static final int ColorStateListItem_lStar = ([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#' {} +
fi

app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$app_package
EOF
if [ -f "$test_components" ]; then
  mkdir -p "$target/test-classes/com/android/tools"
  sed -e "s#^android_merged_manifest=.*#android_merged_manifest=$target/test-manifest/AndroidManifest.xml#" \
    -e "s#^android_resource_apk=.*#android_resource_apk=$target/test-resources.ap_#" \
    "$classes/com/android/tools/test_config.properties" > "$target/test-classes/com/android/tools/test_config.properties"
fi
