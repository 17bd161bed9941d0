#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources.
#   $1 project basedir, $2 build directory (target), $3 framework res (-I for aapt), $4 app package,
#   $5 more packages (colon-separated) that get an R class of their own
# - copies src/main/java less the files named in src/build/excluded-sources.txt to target/included-sources
# - explodes target/aar/{main,test}/*.aar, copies their classes.jar (and libs/*.jar) contents into
#   target/classes (main) or target/test-classes (test), so javac, kotlinc and surefire see them
# - runs aapt: R.java for the app, the given packages and every AAR package -> target/generated-sources/r,
#   compiled resources -> target/resources.ap_
# - writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail
BASE=$1; OUT=$2; FW=$3; PKG=$4; MORE=${5:-}
EXP=$OUT/aar-exploded
GEN=$OUT/generated-sources/r
SRC=$OUT/included-sources
rm -rf "$EXP" "$GEN" "$SRC"; mkdir -p "$EXP" "$GEN" "$OUT/classes" "$OUT/test-classes"

cp -al "$BASE/src/main/java" "$SRC" 2>/dev/null || { rm -rf "$SRC"; cp -a "$BASE/src/main/java" "$SRC"; }
excluded=0
while IFS= read -r line; do
  f=${line%%#*}; f=$(echo "$f" | xargs)
  if [ -n "$f" ] && [ -e "$SRC/$f" ]; then rm -f "$SRC/$f"; excluded=$((excluded + 1)); fi
done < "$BASE/src/build/excluded-sources.txt"

explode() { # $1 dir with .aar files, $2 class output dir
  shopt -s nullglob
  for f in "$1"/*.aar; do
    n=$(basename "$f" .aar); d=$EXP/$n
    mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
    echo "$d" >> "$EXP/.$(basename "$1")"
  done
}
explode "$OUT/aar/main" "$OUT/classes"
explode "$OUT/aar/test" "$OUT/test-classes"
rm -f "$OUT/classes/META-INF/MANIFEST.MF" "$OUT/test-classes/META-INF/MANIFEST.MF"

# aapt (v1, Android 10) does not know the <id name=".."/> tag that newer AARs use
find "$EXP" -path '*/res/values*' -name '*.xml' -exec \
  sed -i -E 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' {} +

RES_ARGS=(-S "$BASE/src/main/res"); PKGS=()
if [ -n "$MORE" ]; then IFS=: read -r -a PKGS <<< "$MORE"; fi
if [ -f "$EXP/.main" ]; then
  while read -r d; do
    if [ -d "$d/res" ]; then RES_ARGS+=(-S "$d/res"); fi
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -n "$p" ] && [ "$p" != "$PKG" ]; then PKGS+=("$p"); fi
  done < "$EXP/.main"
fi
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$GEN" \
  -F "$OUT/resources.ap_"

mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-prepare: $excluded sources left out; $(wc -l < "$EXP/.main") main AARs exploded; R.java for $PKG + ${#PKGS[@]} packages"
