#!/usr/bin/env bash
# Starts the program: the stand-in server, then the app from its launcher under Robolectric;
# prints the screen it reaches. (Builds first, like tools/test.sh.)
set -euo pipefail
cd "$(dirname "$0")/.."
exec mvn -B -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false "$@"
