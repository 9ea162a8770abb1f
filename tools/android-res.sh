#!/usr/bin/env bash
# Android resource/AAR step for a Maven build without Gradle or the Android SDK.
#  main: unzip target/aar-files/*.aar -> target/aars/<name>/, their classes.jar (+libs/*.jar) -> target/classes,
#        aapt (v1, Debian) over src/main/res + every AAR res -> target/generated-sources/r/**/R.java,
#        target/resources.ap_ (Robolectric's android_resource_apk), target/R.txt
#  test: unzip target/aar-files-test/*.aar classes -> target/test-classes, write Robolectric's
#        com/android/tools/test_config.properties
set -euo pipefail
MODE=${1:-main}
: "${AAPT:=/usr/bin/aapt}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}" "${OUT:=target}"
: "${APP_PACKAGE:?APP_PACKAGE must be set}"
OUT=$(cd "$OUT" && pwd); BASE=$(pwd)
# Install the Debian packages on first use (a fresh machine / CI), so `mvn test` alone is enough.
if [ ! -x "$AAPT" ] || [ ! -f "$FRAMEWORK_RES" ] || ! command -v unzip >/dev/null 2>&1; then
  bash "$(dirname "$0")/setup-android-tools.sh"
fi

# AAR res is written for aapt2; rewrite the few aapt2-only forms that aapt v1 rejects.
aapt1_fixups() {
  # Resource dirs for API levels above the framework-res.apk we link against (29) can only fail: drop them.
  find "$1" -mindepth 1 -maxdepth 1 -type d | while read -r dir; do
    v=$(basename "$dir" | grep -oE -- '-v[0-9]+' | tr -dc 0-9 || true)
    if [ -n "$v" ] && [ "$v" -gt "${FRAMEWORK_API:-29}" ]; then rm -rf "$dir"; fi
  done
  # <macro name="x">value</macro> (aapt2 only, material >= 1.6): inline @macro/x, drop the definitions
  local macros; macros=$(grep -rhs '<macro name=' "$1" || true)
  if [ -n "$macros" ]; then
    local sf; sf=$(mktemp)
    printf '%s\n' "$macros" | sed -n 's#.*<macro name="\([^"]*\)">\(.*\)</macro>.*#s|@macro/\1\\b|\2|g#p' > "$sf"
    find "$1" -name '*.xml' -print0 | xargs -0 -r sed -i -f "$sf"
    find "$1" -name '*.xml' -print0 | xargs -0 -r sed -i -f "$sf"   # macros that name macros
    find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i '/<macro name=/d'
    rm -f "$sf"
  fi
  # android: attributes newer than framework-res.apk (e.g. android:lStar, API 31): drop their uses
  local known="$OUT/framework-attrs.txt"
  [ -s "$known" ] || "$AAPT" dump resources "$FRAMEWORK_RES" | sed -n 's#.*spec resource 0x01[0-9a-f]* android:attr/\([A-Za-z0-9_]*\).*#\1#p' | sort -u > "$known"
  local a
  for a in $( { grep -rhoE '<(attr|item) name="android:[A-Za-z0-9_]+"' "$1" | sed -E 's#.*android:([A-Za-z0-9_]+)"#\1#'
                grep -rhoE '[[:space:]]android:[A-Za-z0-9_]+="' "$1" | sed -E 's#.*android:([A-Za-z0-9_]+)="#\1#'; } | sort -u | comm -23 - "$known"); do
    find "$1" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e "/<(attr|item) name=\"android:$a\"[^>]*\/>/d" -e "/<item name=\"android:$a\">.*<\/item>/d" \
      -e "s#[[:space:]]android:$a=\"[^\"]*\"##g"
  done
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
}

unpack_aars() { # $1 = dir of .aar files, $2 = unpack root, $3 = classes dir
  # If the set of AARs changed (a version bump), stale classes would stay in $3: start it over.
  local fp; fp=$(cd "$1" 2>/dev/null && md5sum -- *.aar 2>/dev/null | md5sum | cut -c1-32)
  if [ "$(cat "$2.fingerprint" 2>/dev/null)" != "$fp" ]; then
    rm -rf "$2" "$3"; AARS_CHANGED=1
  fi
  mkdir -p "$2" "$3"; echo "$fp" > "$2.fingerprint"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    local name; name=$(basename "$aar" .aar); local d="$2/$name"
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
      [ -d "$d/res" ] && aapt1_fixups "$d/res"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qq -o "$j" -d "$3" || [ $? -eq 1 ]; fi  # 1: a warning (agora/bugly ship an empty classes.jar)
      done
      touch "$d"
    fi
  done
  rm -rf "$3/META-INF/MANIFEST.MF" "$3"/META-INF/*.SF "$3"/META-INF/*.RSA "$3"/META-INF/*.DSA "$3/module-info.class" "$3/META-INF/versions"
}

if [ "$MODE" = test ]; then
  unpack_aars "$OUT/aar-files-test" "$OUT/aars-test" "$OUT/test-classes"
  mkdir -p "$OUT/test-classes/com/android/tools"
  cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
  exit 0
fi

[ -x "$AAPT" ] || { echo "aapt missing: apt-get install -y aapt" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "framework-res.apk missing: apt-get install -y android-framework-res" >&2; exit 1; }
unpack_aars "$OUT/aar-files" "$OUT/aars" "$OUT/classes"

APP_RES=src/main/res; APP_ASSETS=src/main/assets; MANIFEST=src/main/AndroidManifest.xml
stamp="$OUT/aapt.stamp"; [ -n "${AARS_CHANGED:-}" ] && rm -f "$stamp"
if [ -f "$stamp" ] && [ -f "$OUT/resources.ap_" ] && [ -d "$OUT/generated-sources/r" ] && \
   [ -z "$(find "$APP_RES" "$MANIFEST" "$OUT/aars" $( [ -d "$APP_ASSETS" ] && echo "$APP_ASSETS") -newer "$stamp" -print -quit 2>/dev/null)" ]; then
  echo "aapt: up to date"; exit 0
fi

res_args=(-S "$APP_RES"); pkgs=()
for d in "$OUT"/aars/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && pkgs+=("$pkg")
done
# aapt v1 rejects forward references to ids (@id/x before any @+id/x); aapt2 accepts them.
# Declare every id used anywhere (app + AARs) up front in a generated values file, added as the last overlay.
ids_dir="$OUT/aapt1-ids/res/values"; rm -rf "$OUT/aapt1-ids"; mkdir -p "$ids_dir"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$APP_RES" "$OUT"/aars/*/res 2>/dev/null | sed -E 's#@\+?id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$ids_dir/aapt1_ids.xml"
res_args+=(-S "$OUT/aapt1-ids/res")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
asset_args=(); [ -d "$APP_ASSETS" ] && asset_args=(-A "$APP_ASSETS")

rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
# EXTRA_PACKAGES: more packages (colon-separated) that need an R class, e.g. in-tree library code.
[ -n "${EXTRA_PACKAGES:-}" ] && extra="$extra:$EXTRA_PACKAGES"
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs; R classes for $APP_PACKAGE + $(echo "$extra" | tr ':' '\n' | grep -c .) library packages"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${res_args[@]}" "${asset_args[@]}" \
  --custom-package "$APP_PACKAGE" \
  -J "$OUT/generated-sources/r" --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"

# Library R classes: instead of aapt --extra-packages (a full 2 MB copy of R.java per package, ~100 MB
# for 47 AARs), make each library R.<type> a subclass of the app's R.<type>: the JVM resolves
# getstatic androidx/appcompat/R$attr.x through the superclass, and javac/kotlinc accept it.
app_r="$OUT/generated-sources/r/${APP_PACKAGE//.//}/R.java"
sed -i 's/public static final class /public static class /' "$app_r"
types=$(sed -n 's/.*public static class \([A-Za-z_]*\) {.*/\1/p' "$app_r")
# pkg -> its R.txt (what the library's bytecode expects)
declare -A rtxt
for d in "$OUT"/aars/*/; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  [ -n "$p" ] && [ -f "$d/R.txt" ] && rtxt[$p]="$d/R.txt"
done
for pkg in $(echo "$extra" | tr ':' ' '); do
  [ "$pkg" = "$APP_PACKAGE" ] && continue
  f="$OUT/generated-sources/r/${pkg//.//}/R.java"; mkdir -p "$(dirname "$f")"
  # Symbols the library expects but the merged table lacks (resources dropped by aapt1_fixups, e.g.
  # styleable ColorStateListItem_android_lStar, or -v31-only colors): stub fields, so only code that
  # really uses them fails. X_android_Y styleable indexes alias X_Y when that exists.
  stubs=$(awk -v app="$OUT/R.txt" 'BEGIN{ while ((getline l < app) > 0) { split(l, a, " "); have[a[2]" "a[3]]=1; val[a[2]" "a[3]]=a[4] } }
    { k=$2" "$3; if (k in have) next
      v="0"; if ($1=="int[]") v="{}"
      else if ($2=="styleable" && match($3, /_android_/)) { alt="styleable " substr($3,1,RSTART-1) "_" substr($3,RSTART+9); if (alt in have) v=val[alt] }
      printf "%s %s %s %s\n", $2, $1, $3, v }' "${rtxt[$pkg]:-/dev/null}")
  { echo "package $pkg;"; echo "public final class R {"; echo "  private R() {}"
    for t in $(printf '%s\n' $types $(printf '%s\n' "$stubs" | awk 'NF{print $1}') | sort -u); do
      if printf '%s\n' $types | grep -qx "$t"; then ext=" extends $APP_PACKAGE.R.$t"; else ext=""; fi
      echo "  public static final class $t$ext { private $t() {}"
      printf '%s\n' "$stubs" | awk -v t="$t" '$1==t { printf "    public static final %s %s = %s;\n", $2, $3, $4 }'
      echo "  }"
    done
    echo "}"; } > "$f"
done
touch "$stamp"
