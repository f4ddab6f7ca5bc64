#!/usr/bin/env bash
# Run by the build (generate-sources): unpacks each library AAR listed in target/aars.txt, puts its
# classes in target/classes, and has aapt build R (one class per library package) and the
# resource package that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r"
res=() pkgs=()
for aar in $(tr ':' ' ' < "$t/aars.txt"); do
  d="$t/aar/$(basename "$aar" .aar)"
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes" -x 'META-INF/*'
    done
    # aapt1 does not know aapt2's <id name="x"/> element.
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's#<id name=#<item type="id" name=#g' {} +
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_"
