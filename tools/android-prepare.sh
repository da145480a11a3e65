#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after maven-dependency-plugin has
# copied every AAR to target/aar/{main,test}/<group>.<artifact>-<version>.aar; unpacks each
# next to it (unzip: the dependency plugin has no 'aar' unarchiver).
#  1. puts the classes of the AARs (classes.jar, libs/*.jar) into target/classes (main AARs) and
#     target/test-classes (test AARs such as androidx.test:monitor): Maven puts no AAR on a class
#     path, but target/classes is on every class path (kotlinc, javac, surefire);
#  2. copies each AAR's res/ (minus what aapt 1 with API-29 framework-res cannot read, see
#     filter_res) and runs aapt: R.java for the app and for every library package, and the
#     binary resources target/resources.ap_ that Robolectric loads;
#  3. writes com/android/tools/test_config.properties, which tells Robolectric where the
#     manifest and the resources are (what the Android Gradle plugin writes for
#     unitTests.includeAndroidResources).
# usage: android-prepare.sh BASEDIR BUILD_DIR FRAMEWORK_RES_APK
set -euo pipefail
BASE=$1 OUT=$2 FW=$3
MANIFEST=$BASE/src/main/AndroidManifest.xml
[ -f "$FW" ] || { echo "android-prepare: $FW missing: apt-get install android-framework-res aapt" >&2; exit 1; }
command -v aapt >/dev/null || { echo "android-prepare: aapt missing: apt-get install aapt" >&2; exit 1; }

extract() {  # extract JAR into DIR (unzip is faster than jar; both keep META-INF/*.kotlin_module)
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2" -x 'META-INF/MANIFEST.MF'
  else (cd "$2" && jar xf "$1"); fi
}

# --- source staging: src/main/java and stubs/, less the files build-excludes.txt lists ---------
STAGE=$OUT/staged-sources
rm -rf "$STAGE"; mkdir -p "$STAGE"
for root in "$BASE/src/main/java" "$BASE/stubs"; do [ -d "$root" ] && cp -a "$root/." "$STAGE/"; done
if [ -f "$BASE/build-excludes.txt" ]; then
  grep -v '^\s*\(#\|$\)' "$BASE/build-excludes.txt" | sed 's|^src/main/java/||; s|^stubs/||' |
    while IFS= read -r f; do rm -rf "${STAGE:?}/$f"; done
fi
find "$STAGE" -type f ! -name '*.kt' ! -name '*.java' -delete

# --- 0. unpack the AARs that maven-dependency-plugin copied ------------------------------------
for kind in main test; do
  [ -d "$OUT/aar/$kind" ] || continue
  for a in "$OUT/aar/$kind"/*.aar; do
    [ -e "$a" ] || continue
    d=${a%.aar}
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    fi
  done
done

# --- 1. classes -------------------------------------------------------------------------------
mkdir -p "$OUT/classes" "$OUT/test-classes"
stamp=$OUT/aar/.classes-extracted
extracted=$OUT/aar/extracted-classes.txt
if [ ! -f "$stamp" ] || [ ! -f "$extracted" ] || [ -n "$(find "$OUT/aar" -name '*.jar' -newer "$stamp" -print -quit)" ]; then
  : > "$extracted"
  for kind in main test; do
    dest=$OUT/classes; [ $kind = test ] && dest=$OUT/test-classes
    [ -d "$OUT/aar/$kind" ] || continue
    find "$OUT/aar/$kind" \( -name classes.jar -o -path '*/libs/*.jar' \) -print0 | sort -z |
      while IFS= read -r -d '' j; do
        extract "$j" "$dest"
        if [ $kind = main ]; then unzip -Z1 "$j" >> "$extracted"; fi
      done
  done
  touch "$stamp"
fi
# The project's own classes of an earlier build go, so that no class of a source now left out (or
# deleted) stays visible to the compilers: target/classes keeps only what the AARs brought.
python3 - "$OUT/classes" "$extracted" <<'PY'
import os, sys
root, listed = sys.argv[1], set(open(sys.argv[2]).read().split('\n'))
for d, _, files in os.walk(root):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), root)
        if rel not in listed and (f.endswith('.class') or f.endswith('.kotlin_module')):
            os.remove(os.path.join(d, f))
PY

# --- 2. resources -----------------------------------------------------------------------------
RES=$OUT/aapt-res
rm -rf "$RES" "$OUT/generated-sources/aapt"
mkdir -p "$RES" "$OUT/generated-sources/aapt"

# aapt 1 links against Debian's framework-res.apk, i.e. API 29. Library resources written for
# newer platforms are dropped here: configuration folders for API 30 and up (values-v31,
# color-v31, ...), which the runtime only picks on those API levels anyway. Attributes of API
# 30+ in base folders are handled in fix_values below.
filter_res() {  # SRC DEST
  mkdir -p "$2"
  for d in "$1"/*/; do
    name=$(basename "$d")
    if [[ $name =~ -v([0-9]+)($|-) ]] && (( BASH_REMATCH[1] > 29 )); then continue; fi
    cp -r "$d" "$2/$name"
  done
}

pkgs=()
sargs=()
n=0
# app resources first: aapt lets the first -S win
[ -d "$BASE/src/main/res" ] && sargs+=(-S "$BASE/src/main/res")
while IFS= read -r m; do
  dir=$(dirname "$m")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  [ -d "$dir/res" ] || continue
  [ -n "$(ls -A "$dir/res")" ] || continue
  n=$((n+1))
  filter_res "$dir/res" "$RES/$n"
  sargs+=(-S "$RES/$n")
  [ -n "$pkg" ] && pkgs+=("$pkg")
done < <(find "$OUT/aar/main" -mindepth 2 -maxdepth 2 -name AndroidManifest.xml | sort)

# What aapt 1 cannot read in aapt2-era library resources is rewritten by aapt1-compat.py
# (macros, <id> tags, duplicate styleable attrs, android: attributes newer than API 29).
attrs=$OUT/framework-attrs.txt
[ -s "$attrs" ] || aapt dump resources "$FW" | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$attrs"
DROPPED_OUT=$OUT/styleable-dropped.txt python3 "$BASE/tools/aapt1-compat.py" "$attrs" "$RES"/*

# androidx.fragment and androidx.cardview keep their hand-kept R classes in src/main/java (their ids
# are pinned in res/values/public.xml): aapt writes no second R for them.
# fr.zalsarel.core was a library module of its own: its code reads fr.zalsarel.core.R from the same res/.
extra=$( (printf '%s\n' "${pkgs[@]}"; echo fr.zalsarel.core) | grep -vxE 'androidx\.(fragment|cardview)' | sort -u | paste -sd: -)
# assets: the app's own, then those of the AARs (ThreeTenABP's time-zone data)
ASSETS=$OUT/merged-assets
rm -rf "$ASSETS"; mkdir -p "$ASSETS"
for d in "$OUT"/aar/main/*/assets; do [ -d "$d" ] && cp -a "$d/." "$ASSETS/"; done
[ -d "$BASE/src/main/assets" ] && cp -a "$BASE/src/main/assets/." "$ASSETS/"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" "${sargs[@]}" \
  -A "$ASSETS" \
  -I "$FW" \
  -J "$OUT/generated-sources/aapt" \
  --extra-packages "$extra" \
  -F "$OUT/resources.ap_"
python3 "$BASE/tools/patch-r.py" "$OUT/styleable-dropped.txt" "$OUT/generated-sources/aapt"

# --- 3. Robolectric ---------------------------------------------------------------------------
appPkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$appPkg
PROPS
echo "android-prepare: $n resource dirs, $(printf '%s\n' "${pkgs[@]}" | sort -u | wc -l) library packages"
