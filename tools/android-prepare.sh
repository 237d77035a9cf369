#!/bin/bash
# Android build steps that Maven has no plugin for. Run by exec-maven-plugin (generate-sources),
# after maven-dependency-plugin copied the AAR files into target/aar-files/{main,test}.
#  1. unpack every AAR into target/aars/{main,test}/<name>/
#  2. put each AAR's classes.jar (+ libs/*.jar) contents into target/classes (main) or
#     target/test-classes (test-only AARs such as androidx.test:monitor)
#  3. aapt: compile app + library resources into target/resources.ap_ and generate R.java for
#     the app package and every library package that has resource symbols (non-empty R.txt)
# Usage: android-prepare.sh <basedir> <build-dir> <framework-res.apk>
set -euo pipefail
BASE=$1; OUT=$2; FRAMEWORK=$3
GEN=$OUT/generated-sources/r
APK=$OUT/resources.ap_

command -v aapt >/dev/null || { echo "aapt not found: run ./setup.sh" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: run ./setup.sh" >&2; exit 1; }

unpack() { # <scope> <classes-dir>
  local files=$OUT/aar-files/$1 dest=$OUT/aars/$1 f d
  rm -rf "$dest"; mkdir -p "$dest" "$2"
  [ -d "$files" ] || return 0
  for f in "$files"/*.aar; do
    d=$dest/$(basename "$f" .aar)
    unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
  done
}
unpack main "$OUT/classes"
unpack test "$OUT/test-classes"

# aapt2-only syntax in AAR values that aapt v1 rejects:
#  <id name="x"/>                      -> <item type="id" name="x"/>   (savedstate 1.1, lifecycle 2.3)
#  <attr format="f" name="android:x"/> -> <attr name="android:x"/>     (constraintlayout 2.0)
#  ="@id/x" used before its @+id/x     -> ="@+id/x"                    (material 1.4 layouts)
for f in "$OUT"/aars/main/*/res/values*/*.xml; do
  sed -E -i \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    "$f"
done
for f in "$OUT"/aars/main/*/res/*/*.xml; do
  case $f in */res/values*) continue;; esac
  sed -i 's#="@id/#="@+id/#g' "$f"
done

res_args=(-S "$BASE/src/main/res")
pkgs=()
for d in "$OUT"/aars/main/*/; do
  d=${d%/}
  # old support-library AARs: classes only (their resources clash with androidx's)
  case $(basename "$d") in com.android.support.*) continue;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")

rm -rf "$GEN" && mkdir -p "$GEN"
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$APK"
