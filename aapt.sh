#!/bin/sh
# Links the app's resources with every AAR's res/ (androidx's left out: the app uses the support library),
# packs target/resources.ap_ for Robolectric, and writes R.java for the app and for each library package:
# Debian's aapt writes R.java into the -J folder itself, so the app's R is copied under each package, with the
# same values as a build would give them.
set -e
target=$1
aars=$target/aar
gen=$target/generated-sources/r
res=""
packages=com.bn.ddcx.android
for a in "$aars"/*.aar; do
  case $a in */androidx*) continue ;; esac
  d=${a%.aar}
  mkdir -p "$d"
  (cd "$d" && jar xf "$a" classes.jar res 2>/dev/null || true)
  [ -d "$d/res" ] && res="$res -S $d/res"
  packages="$packages $(unzip -p "$a" AndroidManifest.xml | sed -n 's/.*package="\([^"]*\)".*/\1/p')"
done
for a in "$aars"/androidx*.aar; do
  d=${a%.aar}
  mkdir -p "$d"
  (cd "$d" && jar xf "$a" classes.jar)
done
mkdir -p "$gen"
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/resources.ap_"
for p in $(echo $packages | tr ' ' '\n' | sort -u); do
  d=$gen/$(echo "$p" | tr . /)
  mkdir -p "$d"
  sed "s/^package .*;/package $p;/" "$gen/R.java" > "$d/R.java"
done
rm "$gen/R.java"
