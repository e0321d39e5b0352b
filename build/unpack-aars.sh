#!/usr/bin/env bash
# Unpacks every AAR copied by dependency:copy-dependencies (repository layout) into
#   <target>/aar/<g>/<a>/<v>/   (classes.jar, res/, AndroidManifest.xml, R.txt, libs/)
# and merges all classes.jar + libs/*.jar into <target>/classes (this module's artifact).
# Skips the work when the set of AARs is unchanged since the last run.
# usage: unpack-aars.sh <target-dir>     (uses only the JDK's jar tool)
set -euo pipefail
T=$(cd "$1" && pwd)
list=$(cd "$T/aar-files" && find . -name '*.aar' | sort)
if [ -f "$T/aar.stamp" ] && [ "$list" = "$(cat "$T/aar.stamp")" ] && [ -d "$T/classes" ]; then
  echo "unpack-aars: up to date"; exit 0
fi
rm -rf "$T/aar" "$T/classes" && mkdir -p "$T/aar" "$T/classes"
n=0
while read -r f; do
  rel=$(dirname "${f#$T/aar-files/}")
  d="$T/aar/$rel"; mkdir -p "$d"
  (cd "$d" && jar xf "$f")
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$T/classes" && jar xf "$j")
  done
  n=$((n+1))
done < <(find "$T/aar-files" -name '*.aar' | sort)
rm -rf "$T/classes/META-INF/MANIFEST.MF"
echo "$list" > "$T/aar.stamp"
echo "unpack-aars: $n AARs -> $T/classes"
