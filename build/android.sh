#!/usr/bin/env bash
# Android build steps Maven has no plugin for: library classes and resources out of the
# unpacked AARs, R classes and the resources apk from Debian's aapt, and the libethink
# stand-in from gcc. Run by the pom at generate-sources; everything it writes is under target/.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-libs $T/test-classes/com/android/tools $T/generated-sources/r $T/native

for f in $T/aar-files/*.aar; do
  d=$T/aars/$(basename "$f" .aar)
  [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$f" -d "$d"; }
done

# library classes; Robolectric's own AARs go to the tests
for d in $T/aars/*/; do
  name=$(basename "$d")
  out=$T/classes; case $name in monitor|espresso-idling-resource) out=$T/test-libs;; esac
  [ -f "$d/classes.jar" ] && [ ! -f "$d/.unzipped" ] && unzip -qo "$d/classes.jar" -d $out && touch "$d/.unzipped"
done

# library resources, with the three things aapt1 rejects mended
rm -rf $T/aar-res; mkdir -p $T/aar-res
resargs=(); pkgs=()
for d in $T/aars/*/; do
  name=$(basename "$d")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  cp -r "$d/res" $T/aar-res/$name
  find $T/aar-res/$name -path '*/values*/*.xml' -exec perl -pi -e \
    's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
     s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
     s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g' {} +
  find $T/aar-res/$name -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  resargs+=(-S $T/aar-res/$name)
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" \
  "${assets[@]}" -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.garrebex.naturephotoeditor
PROPS

# libethink stand-in
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -I"$jdk/include" -I"$jdk/include/linux" stubs/ethink/ethink.c -o $T/native/libethink.so
