#!/usr/bin/env bash
# Unpacks each AAR that Maven copied, puts its classes on the build's class path and builds the
# resources with aapt: R for the app and for each AAR's package, and the resource package that
# Robolectric reads. Arguments: AAR folder, R source folder, classes folder, resource package, test
# classes folder; the AARs only the tests use, in the AAR folder's -test twin, go to the last.
set -eu
aars=$1; rdir=$2; classes=$3; apk=$4; testclasses=$5
mkdir -p "$rdir" "$classes" "$testclasses"
for aar in "$aars"-test/*.aar; do
  [ -f "$aars/${aar##*/}" ] && continue
  dir=${aar%.aar}; rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d "$testclasses"
done
res=(); pkgs=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
  [ -n "$(find "$dir/res" -type f 2>/dev/null | head -1)" ] && res+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$rdir" -F "$apk" --extra-packages "$extra"
