#!/usr/bin/env bash
# Builds the app and runs every test: installs Debian's aapt and android-framework-res when
# missing, then runs Maven (which fetches the libraries, links the resources and runs Robolectric).
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res
fi
# -B, not -q: -q hides Surefire's "Tests run:" summary lines
exec mvn -B test "$@"
