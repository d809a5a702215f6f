#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt, run by Maven in generate-sources after the AARs
# are copied to target/aar: unpacks each AAR, puts its classes on the class path (target/classes),
# links the app's and the AARs' resources into target/resources.ap_, writes R.java for every
# library package (the app's own R.java is committed; res/values/public.xml keeps its ids), and
# tells Robolectric where the linked resources are.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
UNPACKED=$T/aar-unpacked
GEN=$T/generated-sources/r
rm -rf "$UNPACKED" "$GEN"
mkdir -p "$UNPACKED" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
res=()
packages=()
for aar in "$T"/aar/*.aar; do
    dir=$UNPACKED/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt1 reads neither <id name=".."/> nor a format on a redeclared android: attribute,
        # and wants "@+id/" where a layout first names an id.
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
            -e 's/<id name=/<item type="id" name=/g' \
            -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
        find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$GEN" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$T/resources.ap_"
rm "$GEN/solvarel/fabina/app/R.java"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=solvarel.fabina.app
PROPS
