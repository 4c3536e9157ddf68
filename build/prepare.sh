#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks each AAR's classes (main-scope ones into target/classes,
# test-only ones into target/test-classes), makes R with aapt over the app's and the main AARs'
# resources, and writes the config that tells Robolectric where the manifest and resources are.
set -euo pipefail
t=$(realpath -m "${1:-target}")
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/aar/x
res=(-S src/main/res); pkgs=()
for aar in $t/aar/all/*.aar; do
  name=$(basename "$aar" .aar); dir=$t/aar/x/$name
  mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  out=$t/test-classes
  if [ -f "$t/aar/main/$name.aar" ]; then
    out=$t/classes
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    if [ -d "$dir/res" ]; then
      # aapt v1 reads ids only as <item type="id"/>
      { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g'
      res+=(-S "$dir/res")
    fi
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=ltd.starthub.muly\n' \
  "$PWD/src/main/AndroidManifest.xml" "$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
