#!/bin/bash
# Starts the app under Robolectric (its host here) through the launcher in src/test/java:
#   bash build/start.sh [BODIES-FOLDER [CHAT-ID]] < actions
# BODIES-FOLDER holds the server stand-in's answers (one file a path). With CHAT-ID it runs the IM
# example instead (ChatExample: the app's sign-in screen, then the chat with CHAT-ID). Actions, one
# a line: tap TEXT | hold TEXT | type ID [#N] [TEXT] | enter ID | rate ID N | scroll ID | back |
# pick FILE [FILE ...] | shot FILE.png | server DIR (the stand-in answers from DIR from now on).
# With no input it prints the first screen and ends.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target/start; mkdir -p $T
mvn -B -q -ntp -Dbuild.dir=$PWD/$T test-compile dependency:build-classpath -Dmdep.outputFile=$PWD/$T/cp.txt < /dev/null > $T.log 2>&1 || { cat $T.log; exit 1; }
BODIES=${1:-}
[ -n "$BODIES" ] && BODIES=$(cd "$BODIES" && pwd)
MAIN=com.obnotor.golf.host.Launcher
[ -n "${2:-}" ] && MAIN=com.obnotor.golf.host.ChatExample
exec java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -cp "$T/test-classes:$T/classes:$(cat $T/cp.txt)" \
  $MAIN $BODIES ${2:-}
