#!/bin/bash
# Unpacks the AARs and the apklib that Maven copied to target/aar*, puts their classes on the
# class path (target/classes, target/aar-test-classes) and runs aapt over the app's res and every
# library's res, making R for each package and the resource package Robolectric loads.
set -e
T="$1"; B="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$T/classes" "$T/aar-test-classes" "$T/generated-sources/r" "$T/unpacked"
unpack_classes() { # aar-dir, classes-dir
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d="$T/unpacked/$(basename "$a" .aar)"
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] || continue
      unzip -qo "$j" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
    done
  done
}
unpack_classes "$T/aar" "$T/classes"
unpack_classes "$T/aar-test" "$T/aar-test-classes"
rm -rf "$T/apklib"; mkdir -p "$T/apklib"
unzip -qo "$T"/aar/*.apklib -d "$T/apklib"
RES=(-S "$B/src/main/res"); PKGS=()
for d in "$T/apklib" "$T"/unpacked/*; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  RES+=(-S "$d/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${RES[@]}" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -J "$T/generated-sources/r" -F "$T/resources.ap_"
# the app keeps its own Manifest class (permission names)
rm -f "$T/generated-sources/r/cn/solmevia/liji/Manifest.java"
