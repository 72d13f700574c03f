#!/usr/bin/env bash
# Android resource step of the Maven build (generate-sources):
# unpacks each AAR, puts its classes.jar on the class path (target/classes), hands every res/ to
# Debian's aapt, which writes the R classes and the resource apk, and points Robolectric at them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/aars" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res_args=(-S src/main/res)
packages=(com.vivo.didils com.ixverex.gromore com.ixverex.devicestool com.ixverex.didiicon com.kwad.sdk)
for file in "$T"/aar-files/*.aar; do
  aar="$T/aars/$(basename "$file" .aar)"
  [ "$aar" -nt "$file" ] || { rm -rf "$aar"; unzip -qo "$file" -d "$aar"; }
  skip=()
  # ARouter's launcher is replaced by the stand-in in stubs/ (its real init scans dex files).
  if [ "$(basename "$aar")" = arouter-api ]; then skip=(-x 'com/alibaba/android/arouter/launcher/ARouter.class'); fi
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes" "${skip[@]}"; fi
  done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    # aapt 1 refuses <id name="x"/>: the same declaration in its older form.
    { grep -rl '<id name=' "$aar/res" --include='*.xml' || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
    res_args+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.ixverex.wifi_fast
PROPS
