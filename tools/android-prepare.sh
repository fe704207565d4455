#!/usr/bin/env bash
# Android resource + AAR step of the Maven build. Run by exec-maven-plugin in phase
# generate-sources, after maven-dependency-plugin:copy-dependencies has copied every AAR into
#   target/aar/main  (compile + runtime scope)  and  target/aar/test  (test-only scope,
#   e.g. androidx.test:monitor from Robolectric), in repository layout (group/artifact/version/x.aar).
#
#  1. unpacks each x.aar into x/ beside it (jetified first when it is built on the old support
#     library, see JETIFY) and patches its res/ for aapt v1 (see fix_res_for_aapt1);
#  2. copies each AAR's classes.jar (and libs/*.jar) into target/classes (main) or
#     target/test-classes (test-only): Maven never puts an .aar on a class path, but javac and
#     surefire both read the module's own output directories;
#  3. runs aapt (v1, Debian package aapt) over src/main/res plus every AAR's res/, linked against
#     the API 29 framework-res.apk: R.java for the app package, the binary resources apk and R.txt;
#  4. writes R.java for every AAR package (library classes read their own R at run time);
#  5. writes com/android/tools/test_config.properties, which Robolectric reads from the class path.
#
# Usage: android-prepare.sh <project.basedir> <project.build.directory>
# Env:   JAR (default jar on PATH; the pom passes ${java.home}/bin/jar), AAPT (default aapt),
#        FRAMEWORK_RES (default: the apk of Debian's android-framework-res, API 29),
#        ANDROID_PREPARE_VERBOSE=1 prints the aapt command line,
#        R_MODE=rtxt (default: each library R holds only the symbols its own R.txt lists)
#              | extra-packages (aapt --extra-packages: every library R holds every symbol).
set -euo pipefail
basedir=$1
builddir=$2
AAPT=${AAPT:-aapt}
JAR=${JAR:-jar}
JAVA=${JAVA:-java}
# AARs built on android.support.*: rewritten to AndroidX by tools/Jetify.java before unpacking
JETIFY='/io/github/scwang90/|/com/alibaba/android/'

FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
R_MODE=${R_MODE:-rtxt}

manifest="$basedir/src/main/AndroidManifest.xml"
appres="$basedir/src/main/res"
aar_main="$builddir/aar/main"
aar_test="$builddir/aar/test"
gen="$builddir/generated-sources/r"
resdir="$builddir/robolectric"
apk="$resdir/resources.ap_"
cfgdir="$builddir/generated-test-resources/robolectric/com/android/tools"

command -v "$AAPT" >/dev/null || { echo "android-prepare: '$AAPT' not found; run: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prepare: $FRAMEWORK_RES not found; run: apt-get install android-framework-res" >&2; exit 1; }

# AARs are built with AAPT2, whose resource XML aapt v1 rejects in three ways:
#  - <id name="x"/> in values          -> aapt1 wants <item type="id" name="x"/>
#  - <attr format="float" name="android:alpha"/> in a declare-styleable
#                                      -> 'Attribute "android:alpha" has already been defined'
#                                         (a format re-declares the android attr: drop the format)
#  - "@id/x" in a layout before the "@+id/x" that declares it
#                                      -> 'No resource found that matches the given name'
#                                         ("@+id/x" is legal in any attribute)
fix_res_for_aapt1() {
  find "$1" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
  find "$1" -name '*.xml' -type f -not -path '*/values*/*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}

# Unpacked AAR dirs under $1 (x.aar -> x), sorted by path, i.e. by groupId/artifactId.
aar_dirs() { [ -d "$1" ] && find "$1" -name '*.aar' | sed 's/\.aar$//' | sort; true; }

# Unpacks new AARs; drops dirs whose .aar is gone (the pom's clean execution deletes the copies
# before each build, so a changed version leaves no stale res/ behind).
unpack_aars() {
  local d
  [ -d "$1" ] || return 0
  find "$1" -name AndroidManifest.xml -not -path '*/aapt/*' -printf '%h\n' | while read -r d; do
    [ -f "$d.aar" ] || rm -rf "$d"
  done
  for d in $(aar_dirs "$1"); do
    if [ ! -d "$d" ]; then
      if [[ "$d" =~ $JETIFY ]]; then
        "$JAVA" -cp "$builddir/jetifier/*" "$basedir/tools/Jetify.java" "$d.aar" "$d.jetified.aar"
        mv "$d.jetified.aar" "$d.aar"
      fi
      mkdir -p "$d"
      (cd "$d" && "$JAR" xf "$d.aar")
      if [ -d "$d/res" ]; then fix_res_for_aapt1 "$d/res"; fi
    fi
  done
}

# Copies every classes.jar / libs/*.jar of the AARs under $1 into the class dir $2; skipped when
# the same AAR set was already copied there (a removed AAR's classes stay until mvn clean).
copy_classes() {
  local list="$2/.aar-classes.list" d j
  mkdir -p "$2"
  if [ -f "$list" ] && [ "$(aar_dirs "$1")" = "$(cat "$list")" ]; then return 0; fi
  for d in $(aar_dirs "$1"); do
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$2" && "$JAR" xf "$j"); fi
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
  aar_dirs "$1" > "$list"
}

pkg_of() { grep -o 'package="[^"]*"' "$1" | head -n1 | sed 's/package="\(.*\)"/\1/'; }

unpack_aars "$aar_main"
unpack_aars "$aar_test"
copy_classes "$aar_main" "$builddir/classes"
copy_classes "$aar_test" "$builddir/test-classes"

# the manifest's package is the application id; R stays in the code's namespace, and the
# project's other modules (own_pkgs) get the same R under their own package
app_pkg=com.dalveza.blswlm
own_pkgs="com.belratro.common com.bl.live"
res_args=(-S "$appres")        # first -S wins when two dirs define the same resource
asset_args=()
if [ -d "$basedir/src/main/assets" ]; then asset_args=(-A "$basedir/src/main/assets"); fi
declare -A lib_rtxt=()         # library package -> its R.txt files (NONE for an AAR without one)
for d in $(aar_dirs "$aar_main"); do
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
  p=$(pkg_of "$d/AndroidManifest.xml")
  if [ -z "$p" ] || [ "$p" = "$app_pkg" ]; then continue; fi
  if [ -f "$d/R.txt" ]; then lib_rtxt[$p]="${lib_rtxt[$p]:-} $d/R.txt"; else lib_rtxt[$p]="${lib_rtxt[$p]:-} NONE"; fi
done

rm -rf "$gen" "$resdir"
mkdir -p "$gen" "$resdir" "$cfgdir"
extra=()
if [ "$R_MODE" = extra-packages ]; then
  extra=(--extra-packages "$(printf '%s\n' "${!lib_rtxt[@]}" | sort | paste -sd: -)")
fi
aapt_cmd=("$AAPT" package -f -m --auto-add-overlay --no-version-vectors
  -M "$manifest" --custom-package "$app_pkg" "${res_args[@]}" "${asset_args[@]}" -I "$FRAMEWORK_RES"
  -J "$gen" "${extra[@]}" --output-text-symbols "$resdir" -F "$apk")
if [ -n "${ANDROID_PREPARE_VERBOSE:-}" ]; then echo "android-prepare: ${aapt_cmd[*]}"; fi
"${aapt_cmd[@]}"

app_r="$gen/${app_pkg//.//}/R.java"
nlib=0
if [ "$R_MODE" != extra-packages ]; then
  for p in "${!lib_rtxt[@]}"; do
    out="$gen/${p//.//}/R.java"
    mkdir -p "$(dirname "$out")"
    if [[ " ${lib_rtxt[$p]} " == *" NONE "* ]]; then
      # an AAR without R.txt: give its package the app's whole R
      sed "s/^package $app_pkg;/package $p;/" "$app_r" > "$out"
    else
      # only the symbols the library lists, with the ids and styleable arrays of this link
      # shellcheck disable=SC2086
      awk -v pkg="$p" -f "$basedir/tools/rtxt2java.awk" "$resdir/R.txt" ${lib_rtxt[$p]} > "$out"
    fi
    nlib=$((nlib + 1))
  done
else
  nlib=${#lib_rtxt[@]}
fi
for p in $own_pkgs; do
  mkdir -p "$gen/${p//.//}"
  sed "s/^package $app_pkg;/package $p;/" "$app_r" > "$gen/${p//.//}/R.java"
done

cat > "$cfgdir/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=$app_pkg
PROPS
echo "android-prepare: $(( ${#res_args[@]} / 2 )) res dirs, R.java for $app_pkg + $nlib library packages ($R_MODE), $apk"
