#!/bin/bash
# Build step run by Maven (generate-sources): puts the unpacked AARs' classes on the class path,
# makes R and the resource file (.ap_) with Debian's aapt, and builds the asset database from its
# SQL text with sqlite3. Arguments: the unpacked-AAR folder and the build folder.
set -euo pipefail
aars=$1
target=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/test-aar-classes" "$target/generated-sources/r" "$target/assets/databases"

res_args=()
packages=()
for aar in $(find "$aars" -name '*.aar' | sort); do
    dir=${aar%.aar}
    [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
    manifest="$dir/AndroidManifest.xml"
    rel=${dir#"$aars"/}
    # Robolectric's own AARs (androidx.test): on the test run's class path only, apart from the
    # test classes, which surefire scans.
    case "$rel" in androidx/test/*) classes="$target/test-aar-classes" ;; *) classes="$target/classes" ;; esac
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
    case "$rel" in androidx/test/*) continue ;; esac
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)")
    # androidx.core defines the same attrs as support-compat in another format: aapt refuses both.
    case "$rel" in androidx/*) ;; *) [ -d "$dir/res" ] && res_args+=(-S "$dir/res") ;; esac
done

db="$target/assets/databases/desisdbv2.db"
rm -f "$db"
sqlite3 "$db" < "$base/src/main/sql/desisdbv2.sql"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -J "$target/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" -A "$target/assets" \
    -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
    --extra-packages "$extra" -F "$target/teacher.ap_"
