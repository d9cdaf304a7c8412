#!/usr/bin/env bash
# Unpacks the support-library AARs (classes into target/classes, res/ for aapt) and the test-only AARs' classes
# (into target/test-classes), then runs Debian's aapt to make R for the app and for every library package, and
# the resource table Robolectric loads.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")" && pwd)
if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
    apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/aar-unpacked"
res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar-unpacked/$name"
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d "$target/classes"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ]; then
        packages+=("$pkg")
    fi
done
# Test-only AARs (Robolectric's androidx.test ones): their classes go on the test classpath.
mkdir -p "$target/test-classes"
for aar in "$target"/test-aars/*.aar; do
    [ -e "$aar" ] || continue
    unzip -p "$aar" classes.jar > "$target/test-aar-classes.jar"
    unzip -q -o "$target/test-aar-classes.jar" -d "$target/test-classes"
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$extra"
