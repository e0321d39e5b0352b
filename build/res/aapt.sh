#!/usr/bin/env bash
# Compiles the project's resources with Debian's aapt (v1) together with the AARs' resources:
#  - R.java (non-final ids) for the manifest's package; trim-r.py writes from it the R of every R package the code
#    uses (build/res/r-packages.txt) and of every AAR package (an AAR's R keeps only the symbols of its R.txt)
#  - resources.ap_ (resources.arsc + manifest) and the manifest, which Robolectric reads in the tests
# usage: aapt.sh <project root> <target> <aar-dir>...
set -euo pipefail
ROOT=$1; OUT=$2; shift 2
SRC=$ROOT/src/main
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "aapt.sh: needs 'apt-get install aapt android-framework-res'" >&2; exit 1; }
W=$OUT/aapt
stamp=$( (cd "$ROOT" && find src/main/res src/main/assets src/main/web-reader src/main/AndroidManifest.xml build/res -path build/res/target -prune -o -type f -print 2>/dev/null | sort | xargs md5sum; find "$@" -maxdepth 3 | sort; grep -rhoE '\bR\.\w+\.\w+' "$ROOT/src" | sort -u) | md5sum)
if [ -f "$OUT/aapt.stamp" ] && [ "$stamp" = "$(cat "$OUT/aapt.stamp")" ] && [ -f "$W/resources.ap_" ]; then
  echo "aapt.sh: resources unchanged"; exit 0
fi
rm -rf "$W" "$OUT/generated-sources/r"; mkdir -p "$W/res" "$W/assets" "$OUT/generated-sources/r"
res_args=(); pkgs=(); : > "$W/aar-rtxt.list"
while read -r man; do
  d=$(dirname "$man")
  pkg=$(grep -o 'package="[^"]*"' "$man" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && pkgs+=("$pkg") && [ -f "$d/R.txt" ] && echo "$pkg $d/R.txt" >> "$W/aar-rtxt.list"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$W/res/$pkg"
    res_args+=(-S "$W/res/$pkg")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$W/assets/"
done < <(find "$@" -name AndroidManifest.xml 2>/dev/null | sort)
[ -d "$SRC/assets" ] && cp -r "$SRC/assets/." "$W/assets/"
# The EPUB reader's web core: WebReaderRepository unzips this asset into filesDir/web-reader
[ -d "$SRC/web-reader" ] && (cd "$SRC/web-reader" && python3 -m zipfile -c "$W/assets/web-reader-android.zip" $(ls -A))
python3 "$(dirname "$0")/filter-res.py" "$W/res"
cp "$SRC/AndroidManifest.xml" "$W/AndroidManifest.xml"
for try in 1 2 3 4 5; do
  if aapt package -f -m --auto-add-overlay --non-constant-id --no-crunch \
       -M "$W/AndroidManifest.xml" -S "$SRC/res" "${res_args[@]}" -A "$W/assets" \
       -I "$FRAMEWORK" -J "$OUT/generated-sources/r" \
       -F "$W/resources.ap_" 2> "$W/aapt-errors.txt"; then
    break
  fi
  cat "$W/aapt-errors.txt" >&2
  [ $try -lt 5 ] && python3 "$(dirname "$0")/filter-res.py" --fix-errors "$W/aapt-errors.txt" || exit 1
done
python3 "$(dirname "$0")/trim-r.py" "$OUT/generated-sources/r" "$W/aar-rtxt.list" "$ROOT" "$(grep -o 'package="[^"]*"' "$SRC/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
echo "$stamp" > "$OUT/aapt.stamp"
echo "aapt.sh: $((${#res_args[@]} / 2)) AAR res dirs, $(find "$OUT/generated-sources/r" -name R.java | wc -l) R packages"
