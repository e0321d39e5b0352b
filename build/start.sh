#!/usr/bin/env bash
# The start: runs the program under Robolectric (App.onCreate, then MainActivity from the splash to the main tabs)
# against the stand-ins on 127.0.0.1, prints each screen's texts and writes its picture to parts/droid/target/start/.
# Builds droid and every part under it from this checkout (add -o once ~/.m2 holds the libraries). Extra arguments go to
# Maven; `--installed` runs droid alone against the parts installed in ~/.m2 (faster, if they are this checkout's).
set -euo pipefail
cd "$(dirname "$0")/.."
scope=(-pl parts/droid -am)
if [ "${1:-}" = "--installed" ]; then
  scope=(-pl parts/droid); shift
  # the parts' parent (parts/pom.xml) is no module of the reactor, so `mvn install` leaves it out
  mvn -B -q -N install:install-file -Dfile=parts/pom.xml -DpomFile=parts/pom.xml "$@"
fi
mvn -B -q "${scope[@]}" test -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false \
    -Dkotlin.compiler.incremental=false "$@"
echo "Screens: $(ls "$PWD"/parts/droid/target/start/*.png | tr '\n' ' ')"
