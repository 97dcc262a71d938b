#!/usr/bin/env bash
# Run by Maven at generate-sources: puts each AAR's classes into target/classes, then makes R
# (target/generated-sources/r) and the resource apk (target/resources.ap_) with Debian's aapt.
set -e
cd "$(dirname "$0")/target"
rm -rf aar generated-sources/r; mkdir -p aar classes generated-sources/r
res=(); pkgs=()
for a in aars/*.aar; do
  d=aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d classes; fi
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
IFS=:
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
  --extra-packages "${pkgs[*]}"
