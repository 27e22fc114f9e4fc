#!/usr/bin/env bash
# Unpacks every AAR on the class path (Maven puts none there) and runs Debian's aapt over the app's res/ and theirs:
# R for the app and each library package, and the resource apk that Robolectric reads.
#   $1 local Maven repository   $2 list of the app's AARs   $3 list of the test-only AARs (Robolectric's)
set -eu
repo=$1
cd "$(dirname "$0")/.."
out=target
mkdir -p "$out/aars" "$out/classes" "$out/test-classes" "$out/generated-sources/r"

unpack() { # $1 aar list, $2 where its classes go
  tr ':' '\n' < "$1" | while read -r aar; do
    [ -n "$aar" ] || continue
    rel=${aar#"$repo"/}
    version=$(basename "$(dirname "$rel")")
    artifact=$(basename "$(dirname "$(dirname "$rel")")")
    group=$(dirname "$(dirname "$(dirname "$rel")")" | tr '/' '.')
    dir=$out/aars/${group}_${artifact}-${version}
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    echo "$dir"
  done
}

app=$(unpack "$2" "$out/classes")
unpack "$3" "$out/test-classes" > /dev/null

res=(-S src/main/res)
packages=()
for dir in $app; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"
