#!/usr/bin/env bash
# Makes R.java for the app and each library with resources, and the resource package Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
out=target/generated-sources/r; mkdir -p "$out" target/classes/com/android/tools
res=(); pkgs=()
for d in target/aar/*; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  n=$(basename "$d"); r=target/res/$n; rm -rf "$r"; mkdir -p "$r"; cp -r "$d/res/." "$r/"
  # aapt 1 knows <item type="id">, not the newer <id> tag
  { grep -rl '<id ' "$r" || true; } | xargs -r sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g'
  res+=(-S "$r")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out" --extra-packages "$extra" -F target/resources.ap_
cat > target/classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=robux.roblox.avatars.skins
P
