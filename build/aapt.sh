#!/usr/bin/env bash
# Unpacks each AAR (classes into target/classes, res/ beside it), then links their resources with the app's
# through Debian's aapt: R for the app and for every library package, and the resources APK Robolectric loads.
set -euo pipefail
aars=$1 target=$2 framework=$3
base=$(cd "$target/.." && pwd)
classes=$target/classes exploded=$aars/exploded gen=$target/generated-sources/r
mkdir -p "$classes" "$exploded" "$gen" "$target/test-config"
res_args=() packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$exploded/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
    # Debian's aapt reads an id only as <item type="id">, not the <id> tag newer AARs (lifecycle 2.3, savedstate 1.1) use
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/' {} + 2>/dev/null || true
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" -I "$framework" -J "$gen" --extra-packages "$extra" \
  -F "$target/resources.apk"
mkdir -p "$target/test-config/com/android/tools"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.lanbenia.calendar.taiwan.core
PROPS
