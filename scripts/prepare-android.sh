#!/bin/bash
# Build step run by Maven (generate-sources): unpacks every AAR's classes onto the class path,
# rewrites SmartRefreshLayout's support-library references to androidx, and runs Debian's aapt
# over the app's, the stand-ins' and the AARs' resources into R.java and resources.ap_.
set -euo pipefail
TARGET="$1"
FRAMEWORK="$2"
BASE="$(cd "$(dirname "$0")/.." && pwd)"
WORK="$TARGET/aar-unpacked"
mkdir -p "$WORK" "$TARGET/classes" "$TARGET/test-classes" "$TARGET/generated-sources/r"

unpack_classes() { # aar, destination
    local aar="$1" dest="$2" name dir
    name="$(basename "$aar" .aar)"
    dir="$WORK/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
    fi
    local jars=()
    [ -f "$dir/classes.jar" ] && jars+=("$dir/classes.jar")
    [ -d "$dir/libs" ] && for j in "$dir"/libs/*.jar; do [ -f "$j" ] && jars+=("$j"); done
    for j in "${jars[@]}"; do
        if [[ "$name" == io.github.scwang90.* ]]; then
            local out="$WORK/$name.jetified.jar"
            [ -f "$out" ] || java --add-exports java.base/jdk.internal.org.objectweb.asm=ALL-UNNAMED \
                --add-exports java.base/jdk.internal.org.objectweb.asm.commons=ALL-UNNAMED \
                "$BASE/scripts/Jetify.java" "$j" "$out"
            j="$out"
        fi
        unzip -q -o "$j" -d "$dest" -x 'META-INF/*' > /dev/null 2>&1 || [ $? -eq 11 ]
    done
}

RES_ARGS=()
PACKAGES="com.valrarel.baselib:com.valrarel.uikit"
for aar in "$TARGET"/aars/main/*.aar; do
    unpack_classes "$aar" "$TARGET/classes"
    dir="$WORK/$(basename "$aar" .aar)"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        fixed="$dir/res-aapt1"
        if [ ! -d "$fixed" ]; then
            cp -r "$dir/res" "$fixed"
            # aapt 1 does not read the aapt2-era forms of ids and of redeclared android attrs
            find "$fixed" -path '*values*' -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
                -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
            # aapt 1 wants an id declared before a layout names it with @id/ ahead of its @+id/
            declared="$({ grep -rhoE '<item type="id" name="[^"]*"' "$fixed" || true; } | sed -E 's/.*name="([^"]*)".*/\1/' | sort -u)"
            ids="$({ grep -rhoE '@\+?id/[A-Za-z0-9_]+' "$fixed" --include='*.xml' || true; } | sed 's#.*/##' | sort -u | comm -23 - <(echo "$declared"))"
            if [ -n "$ids" ]; then
                mkdir -p "$fixed/values"
                { echo '<resources>'; for i in $ids; do echo "<item type=\"id\" name=\"$i\"/>"; done; echo '</resources>'; } > "$fixed/values/aapt1_ids.xml"
            fi
        fi
        RES_ARGS+=(-S "$fixed")
    fi
    if [ -s "$dir/R.txt" ]; then
        pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
        [ -n "$pkg" ] && PACKAGES="$PACKAGES:$pkg"
    fi
done
for aar in "$TARGET"/aars/test/*.aar; do
    [ -f "$TARGET/aars/main/$(basename "$aar")" ] || unpack_classes "$aar" "$TARGET/test-classes"
done

APP_RES=(-S "$BASE/src/main/res")
[ -d "$BASE/stubs/res" ] && APP_RES+=(-S "$BASE/stubs/res")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$BASE/src/main/AndroidManifest.xml" "${APP_RES[@]}" "${RES_ARGS[@]}" \
    -I "$FRAMEWORK" -J "$TARGET/generated-sources/r" -F "$TARGET/resources.ap_" \
    --extra-packages "$PACKAGES"

mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=com.valrarel.xiaotuan
PROPS
