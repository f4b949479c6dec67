#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) with BASEDIR, TARGET, AAPT, FRAMEWORK_RES and EXCLUDED set.
# 1. copies src/main/java but the EXCLUDED paths (folders or files under it) into target/src-main, the source root
#    of both compilers;
# 2. unzips the AARs that copy-dependencies put in target/aars/{main,test}: their jars go into
#    target/classes or target/test-classes (META-INF kept), their res is made readable for aapt1;
# 3. runs aapt over src/main/res (first, so it wins) and every AAR's res into target/resources.ap_, and
#    generates R for the app and each library package;
# 4. swaps the attr and anim type ids back (see build/ResTypeRemap.java).
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}" "${AAPT:=aapt}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
cd "$BASEDIR"

# 1. sources
rm -rf "$TARGET/src-main"
mkdir -p "$TARGET/src-main"
cp -r src/main/java/. "$TARGET/src-main/"
for path in ${EXCLUDED:-}; do
  rm -rf "${TARGET:?}/src-main/$path"
done

# 2. AARs
EXPLODED="$TARGET/aars/exploded"
rm -rf "$EXPLODED"
for scope in main test; do
  out="$TARGET/classes"; [ "$scope" = test ] && out="$TARGET/test-classes"
  mkdir -p "$out"
  for aar in "$TARGET/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    [ "$scope" = test ] && [ -e "$TARGET/aars/main/$(basename "$aar")" ] && continue
    dir="$EXPLODED/$scope/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    if [ -d "$dir/res" ]; then
      # aapt1 reads neither <id name="x"/> in values nor a format on a redefined android: attr
      find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e \
        's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g; s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g'
    fi
  done
done

# 3. aapt
rm -rf "$TARGET/res-app" "$TARGET/generated-sources/aapt"
mkdir -p "$TARGET/res-app" "$TARGET/generated-sources/aapt"
cp -r src/main/res/. "$TARGET/res-app/"
# aapt1 requires attr to be type 0x01: pin it there and anim at 0x04 in the copy, swap back after aapt
# aapt2 creates the ids that AAR layouts name as @id/x without a +; aapt1 needs them declared
{ echo '<resources>'
  cat "$EXPLODED"/main/*/res/layout*/*.xml 2>/dev/null | grep -o '"@id/[A-Za-z0-9_]*"' | sort -u | sed 's/"@id\/\(.*\)"/  <item type="id" name="\1"\/>/'
  echo '</resources>'; } > "$TARGET/res-app/values/library_ids.xml"
PUBLIC="$TARGET/res-app/values/public.xml"
if [ -f "$PUBLIC" ]; then
  perl -pi -e 's/id="0x7f(01|04)/"id=\"0x7f".($1 eq "01" ? "04" : "01")/e' "$PUBLIC"
fi
args=(-S "$TARGET/res-app")
packages=()
for dir in "$EXPLODED"/main/*; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 21 --target-sdk-version 29 \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" "${args[@]}" "${assets[@]}" \
  -J "$TARGET/generated-sources/aapt" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  --output-text-symbols "$TARGET" -F "$TARGET/resources.ap_"

# 4. type ids back to anim=0x7f01, attr=0x7f04
if [ -f "$PUBLIC" ]; then
  java "$BASEDIR/build/ResTypeRemap.java" 01 04 "$TARGET/resources.ap_" "$TARGET/generated-sources/aapt" "$TARGET/R.txt"
fi
