#!/usr/bin/env bash
# Build step run by Maven (generate-sources): app sources without the files still out of the build,
# AAR classes and resources, jetified vlayout, R classes from Debian's aapt v1, Robolectric's test config.
set -euo pipefail
: "${AAPT:?}" "${FRAMEWORK_RES:?}" "${APP_PACKAGE:?}" "${BASEDIR:?}" "${TARGET:?}" "${CLASSES:?}" "${TEST_CLASSES:?}" "${APP_SRC:?}"
R_MODE=${R_MODE:-forward}

# 1. the app's sources, less build-tools/out-of-build.txt (one path under src/main/java per line, # comments)
rm -rf "$APP_SRC"; mkdir -p "$APP_SRC"
cp -as "$BASEDIR/src/main/java/." "$APP_SRC/"
grep -v '^\s*\(#\|$\)' "$BASEDIR/build-tools/out-of-build.txt" | sed 's/\s.*//' | while read -r f; do rm -f "$APP_SRC/$f"; done

# 2. vlayout is built against android.support: rewrite it to androidx with jetifier
mkdir -p "$TARGET/aar-files"
for a in "$TARGET"/aar-jetify/*.aar; do
  [ -e "$a" ] || continue
  java -cp "$TARGET/jetifier/*" "$BASEDIR/build-tools/Jetify.java" "$a" "$TARGET/aar-files/$(basename "$a")"
done

# 3. unpack the AARs: classes onto the class path, resources patched for aapt v1
unpack() { # $1 aar dir, $2 classes dir
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d="$TARGET/aar/$(basename "$a" .aar)"
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$2"; done
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e '/<declare-styleable/,/<\/declare-styleable>/ { s#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g; s#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g }' \
        -e 's#"@id/#"@+id/#g'
      RES_DIRS+=("$d/res")
      PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
}
RES_DIRS=(); PKGS=()
mkdir -p "$CLASSES" "$TEST_CLASSES"
rm -rf "$TARGET/aar"
unpack "$TARGET/aar-files" "$CLASSES"
unpack "$TARGET/aar-test-files" "$TEST_CLASSES"

# 4. aapt: app resources first (first -S wins), libraries as overlays
GEN="$TARGET/generated-sources/aapt"; rm -rf "$GEN"; mkdir -p "$GEN"
args=(package -f -m --auto-add-overlay --no-version-vectors -M "$BASEDIR/src/main/AndroidManifest.xml"
      -I "$FRAMEWORK_RES" -S "$BASEDIR/src/main/res")
for r in "${RES_DIRS[@]}"; do args+=(-S "$r"); done
[ -d "$BASEDIR/src/main/assets" ] && args+=(-A "$BASEDIR/src/main/assets")
if [ "$R_MODE" = copy ]; then args+=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")"); fi
"$AAPT" "${args[@]}" -J "$GEN" -F "$TARGET/resources.ap_"

# 5. library R classes forward to the app's R
APP_R="$GEN/${APP_PACKAGE//.//}/R.java"
if [ "$R_MODE" = forward ]; then
  sed -i -E 's/public static final class ([a-z_]+) \{/public static class \1 {/' "$APP_R"
  for p in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
    [ "$p" = "$APP_PACKAGE" ] && continue
    out="$GEN/${p//.//}/R.java"; mkdir -p "$(dirname "$out")"
    { echo "package $p;"; echo "public final class R {"
      grep -oE 'public static class [a-z_]+ \{' "$APP_R" | awk '{print $4}' | while read -r t; do
        echo "  public static final class $t extends $APP_PACKAGE.R.$t {}"; done
      echo "}"; } > "$out"
  done
fi

# 6. Robolectric reads the merged manifest and the resource package from here
mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<P
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PACKAGE
P
