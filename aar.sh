#!/bin/sh
# Build step run by pom.xml: unpacks the AARs that Maven copied to target/aar (classes into
# target/classes or target/test-classes), makes R with Debian's aapt and tells Robolectric where
# the manifest and the resource package are.
set -e
T=target
for aar in $T/aar/main/*.aar $T/aar/test/*.aar; do
    d=${aar%.aar}
    unzip -qo "$aar" -d "$d"
    case $aar in */main/*) out=$T/classes ;; *) out=$T/test-classes ;; esac
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d $out -x 'META-INF/*'; fi
    done
done
# aapt v1 takes <item type="id" name="x"/> where aapt2's libraries write <id name="x"/>.
sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' $T/aar/main/*/res/values*/*.xml
res=$(for r in $T/aar/main/*/res; do echo "-S $r"; done)
packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/main/*/AndroidManifest.xml | sort -u | paste -sd:)
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res \
    --extra-packages "$packages" -J $T/generated-sources/r -F $T/app.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/app.ap_" > $T/test-classes/com/android/tools/test_config.properties
