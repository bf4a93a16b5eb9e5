#!/usr/bin/env bash
# Links src/main/res with the AARs' res through Debian's aapt: makes R for the app,
# for the packages that use R without importing the app's, and for each library package;
# writes the resource table that Robolectric loads (test_config.properties).
set -euo pipefail
target="$1"; base="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aars"; fixed="$target/aar-res"
# Maven puts no AAR on a class path: unpack each one, its classes into the class output
for f in "$aars"/*.aar; do
  d="${f%.aar}"; [ -d "$d" ] && continue
  mkdir -p "$d"; unzip -q -o "$f" 'classes.jar' 'AndroidManifest.xml' 'res/*' -d "$d" 2>/dev/null || true
  case "$(basename "$d")" in monitor-*) out="$target/test-classes";; *) out="$target/classes";; esac
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -x 'module-info.class' '*/module-info.class' 'META-INF/versions/*' -d "$out" 2>/dev/null || true
done
rm -rf "$fixed" "$target/generated-sources/r"; mkdir -p "$fixed" "$target/generated-sources/r" "$target/generated-test-resources/com/android/tools"
pkgs=(com.dorrito.baselib com.ralmetra com.dorrito.sdk.ocr)
res_args=()
for d in "$aars"/*/; do
  [ -d "$d" ] || continue
  name=$(basename "$d")
  case "$name" in monitor-*) continue;; esac
  [ -f "$d/AndroidManifest.xml" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] || continue
  cp -r "$d/res" "$fixed/$name"
  # aapt 1 reads these forms only after three text fixes
  find "$fixed/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$fixed/$name" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$fixed/$name")
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^com.dorrito.supplychain$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<P
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.dorrito.supplychain
P
