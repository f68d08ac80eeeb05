#!/usr/bin/env bash
# Build step (pom.xml, generate-sources): unpacks the AARs that Maven copied to
# target/aars, puts their classes on the class path (target/classes), and runs Debian's
# aapt over src/main/res and each AAR's res/ to make the R classes (the app's, each
# AAR's and every R package that the sources import) and the resource APK that
# Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
T="$1"
B="$(cd "$(dirname "$0")/.." && pwd)"
APP=com.peltelin.driver
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=()
pkgs=()
for aar in "$T"/aars/*.aar; do
  d="${aar%.aar}"
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  if [ -d "$d/res" ]; then
    # Debian's aapt rejects <id name="x"/>
    find "$d/res" -path '*/values*' -name '*.xml' \
      -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
  fi
  pkgs+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
pkgs+=($(grep -rhoE '^import [A-Za-z0-9_.]+\.R\b' "$B/src/main/java" | sed -E 's/^import //; s/\.R$//' || true))
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v "^$APP\$" | sort -u | paste -sd:)
assets=()
[ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_custom_package=$APP
PROPS
