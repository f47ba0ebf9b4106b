#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml): puts the AARs' classes on the class paths, makes R and the
# resources apk with Debian's aapt from src/main/res and the AARs' res/, and copies the first-commit sources
# that are in the build (all but build-excludes.txt) to target/included-src, the folder kotlinc and javac read.
set -euo pipefail
target=$1 pkg=$2
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
aarwork=$target/aar-unpacked

# 1. Each AAR's classes.jar and libs/*.jar into the class folders; its res/ and manifest into $aarwork.
# Libraries still built on the old support library are rewritten to AndroidX first (tools/Jetify.java).
tools=$target/build-tools
jetify_cp=$tools/classes:$tools/asm.jar:$tools/asm-commons.jar:$tools/asm-tree.jar
if [ ! -f "$tools/classes/Jetify.class" ]; then
  javac -nowarn -d "$tools/classes" -cp "$jetify_cp" "$base/tools/Jetify.java"
fi
unpack() { # aar folder, class folder
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    dir=$aarwork/$(basename "$aar" .aar)
    [ -d "$dir" ] && continue
    mkdir -p "$dir" "$2"
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      case "$(basename "$aar")" in refresh-*|material-calendarview-*|arouter-api-*)
        java -cp "$jetify_cp" Jetify "$jar" "$jar.x" && mv "$jar.x" "$jar" ;;
      esac
      unzip -qq -o "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true
      # Kotlin finds a library's top-level functions (core-ktx's withTranslation, ...) through its module file.
      unzip -qq -o "$jar" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true
    done
    if [ -d "$dir/res" ]; then
      # aapt 1 reads neither API 31+ resources nor some aapt2-only forms: rewrite those.
      find "$dir/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[1-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  done
}
unpack "$target/aars/main" "$target/classes"
unpack "$target/aars/test" "$target/test-classes"

# 2. R classes (compiled here, before kotlinc and javac) and the resources apk.
gen=$target/generated-sources/r
rm -rf "$gen" "$target/aapt-r" && mkdir -p "$gen" "$target/aapt-r"
res_args=(-S "$base/src/main/res")
lib_r=()
for aar in "$target"/aars/main/*.aar; do
  dir=$aarwork/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ]; then
    lib_r+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)=$dir/R.txt")
  fi
done
# The app's own R packages, as its code imports them (com.lantavel.picture_edit.R is a first-commit source).
app_packages=$pkg:com.dravator.basic.core:com.dravator.basic.news:com.dravator.basic.me:com.dravator.basic.rft
app_packages+=:com.dravator.basic.subscribe:com.dravator.basic.common:com.dravator.basic.dao:com.dravator.xinhuasdk
app_packages+=:com.dravator.modle_media_certification:com.drabetro.timedg:com.dravator.pangle:net.dravator.topics
app_packages+=:net.dravator.miniprogram:net.dravator.onelogin:net.dravator.scan
aapt package -f --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -A "$base/src/main/assets" -I "$framework" -m -J "$target/aapt-r" --output-text-symbols "$target" -F "$target/resources.ap_"
python3 "$base/tools/r-classes.py" "$target/R.txt" "$gen" "$app_packages" "${lib_r[@]}"
find "$gen" -name R.java > "$target/r-sources.txt"
mkdir -p "$target/classes"
javac -nowarn -encoding UTF-8 -d "$target/classes" @"$target/r-sources.txt"

# 3. The sources in the build.
all=$target/all-sources.txt excluded=$target/excluded-sources.txt included=$target/included-sources.txt
(cd "$base/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) -printf '%P\n' | sort) > "$all"
{ grep -v -E '^\s*(#|$)' "$base/build-excludes.txt" || true; } | sort > "$excluded"
comm -23 "$all" "$excluded" > "$included"
rm -rf "$target/included-src" && mkdir -p "$target/included-src"
tar -C "$base/src/main/java" -cf - -T "$included" | tar -C "$target/included-src" -xf -
