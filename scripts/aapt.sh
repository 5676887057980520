#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into <build dir>/aars: each classes.jar into the classes folder
# (so the compilers and the tests see it), each res/ to Debian's aapt. aapt makes R.java for the app
# and for each AAR package that has resources, and the resource APK that Robolectric loads.
# Called by the pom with the build directory and the classes folder.
set -euo pipefail
target=$1
classes=$2
base=$(cd "$(dirname "$0")/.." && pwd)
args=()
pkgs=()
mkdir -p "$classes"
for aar in "$target"/aars/*.aar; do
    d=${aar%.aar}
    if [ ! -d "$d" ]; then
        unzip -q -o "$aar" -d "$d"
    fi
    if [ -f "$d/classes.jar" ]; then
        unzip -qq -o "$d/classes.jar" -d "$classes" -x 'META-INF/*'
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        args+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m -J "$target/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$target/app.ap_"
