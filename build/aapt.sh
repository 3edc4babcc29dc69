#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (main) and target/aar-test (test only), puts
# their classes into target/classes and target/test-classes, and links src/main/res with every
# AAR's res/ using aapt v1: target/resources.ap_ (Robolectric's android_resource_apk) and an
# R.java for every AAR's package (never for the app's package: its R.java is committed).
set -euo pipefail
src=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "${1:-$src/target}" && cd "${1:-$src/target}"

unpack() { # $1 = dir of .aar files, $2 = where their classes go
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    d=${aar%.aar}
    [ "$d/.done" -nt "$aar" ] && continue
    rm -rf "$d" && unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
    # aapt v1 does not know aapt2's <id name=".."/>, nor a format on an android: attr in a
    # declare-styleable, nor a layout's @id/x before its @+id/x
    [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
    [ -d "$d/res" ] && find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
    touch "$d/.done"
  done
}
unpack aar classes
[ -d aar-test ] && unpack aar-test test-classes

apk=resources.ap_
gen=generated-sources/r
rjava=$(find $src/src/main/java -name R.java | sort)
# nothing changed since the last link: keep it
if [ -f "$apk" ] && [ -z "$(find $src/src/main/res $src/src/main/AndroidManifest.xml $rjava aar -newer "$apk" -print -quit)" ]; then
  exit 0
fi
# the app's res, plus a public.xml pinning every id of the committed R.java files (attr type swapped to 1)
rm -rf res-app && cp -r $src/src/main/res res-app
java $src/build/ResIds.java public res-app/values/public.xml $rjava
res=(-S res-app)   # first -S wins over the later ones
pkgs=()
for d in aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
done
rm -rf "$gen" && mkdir -p "$gen"
# framework-res.apk is API 29: drop the manifest attributes it does not know (Robolectric reads the full manifest)
mkdir -p aapt-manifest && sed -e 's| android:dataExtractionRules="[^"]*"||' -e 's| android:foregroundServiceType="[^"]*"||' \
  $src/src/main/AndroidManifest.xml > aapt-manifest/AndroidManifest.xml
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M aapt-manifest/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  -J "$gen" --custom-package "${pkgs[0]}" --extra-packages "$(IFS=:; echo "${pkgs[*]:1}")" \
  -F "$apk"
# swap the attr type id back to the committed one, in the apk and in the generated R.java files
java $src/build/ResIds.java swap $rjava -- "$apk" "$gen"
