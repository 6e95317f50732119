#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) right after maven-dependency-plugin has
# copied every AAR to target/aars/{main,test}/<group path>/<artifact>/<version>/<artifact>-<version>.aar
#   0. explode each .aar next to itself (<artifact>-<version>.aar -> <artifact>-<version>/)
#   1. AAR classes.jar (+ libs/*.jar) -> target/classes (main AARs) or target/test-classes (test-only AARs)
#   2. aapt: R.java for the app package and for every library package that has resources
#      (library classes.jar files carry no R classes), plus target/resources.ap_ (resources + assets)
# usage: android-build.sh <basedir> <builddir> <aapt> <framework-res.apk>
set -euo pipefail
base=$1 out=$2 aapt=$3 framework=$4
gen=$out/generated-sources/r

command -v "$aapt" >/dev/null && [ -f "$framework" ] ||
  { echo "need aapt and $framework: apt-get install aapt android-framework-res" >&2; exit 1; }
mkdir -p "$out/classes" "$out/test-classes" "$gen"

while IFS= read -r aar; do
  rm -rf "${aar%.aar}" && unzip -qo "$aar" -d "${aar%.aar}"
done < <(find "$out/aars" -name '*.aar' -type f)

extract_jars() { # <aar root> <destination class dir>
  local jar
  while IFS= read -r jar; do
    unzip -qo "$jar" -d "$2" -x 'META-INF/*' 2> >(grep -v 'excluded filename not matched' >&2 || true)
  done < <(find "$1" \( -path '*/libs/*.jar' -o -name classes.jar \) -type f | sort)
}
extract_jars "$out/aars/main" "$out/classes"
[ -d "$out/aars/test" ] && extract_jars "$out/aars/test" "$out/test-classes"

# Library res dirs (app res first = highest precedence) and package names from each AAR manifest
res_args=() pkgs=()
while IFS= read -r manifest; do
  dir=$(dirname "$manifest")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  pkg=$(tr '\n' ' ' < "$manifest" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] || { echo "no package in $manifest" >&2; exit 1; }
  res_args+=(-S "$dir/res") pkgs+=("$pkg")
done < <(find "$out/aars/main" -name AndroidManifest.xml | sort)

extra=() assets=()
[ ${#pkgs[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

"$aapt" package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" \
  "${assets[@]}" "${extra[@]}" \
  -J "$gen" \
  -F "$out/resources.ap_"

