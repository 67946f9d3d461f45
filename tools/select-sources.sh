#!/usr/bin/env bash
# Fills target/app-src, the one source root that kotlinc and javac compile: every .kt/.java file of
# src/main/java except those that README.md lists as left out of the build (the lines "- `path` ..."
# between its "left-out:begin" and "left-out:end" markers; a path ending in / leaves out a folder),
# plus the stand-ins in stubs/android.
set -euo pipefail
BASE=$1 OUT=$2
DEST=$OUT/app-src
LIST=$OUT/app-src.list
rm -rf "$DEST" && mkdir -p "$DEST"
sed -n '/<!-- left-out:begin -->/,/<!-- left-out:end -->/s/^- `\([^`]*\)`.*/\1/p' "$BASE/README.md" > "$OUT/left-out.txt"
while read -r p; do
  [ -e "$BASE/$p" ] || echo "select-sources: README lists $p, which does not exist" >&2
done < "$OUT/left-out.txt"
(cd "$BASE" && find src/main/java -type f \( -name '*.kt' -o -name '*.java' \) | sort) \
  | awk 'FILENAME != "-" { out[++n] = $0; next }
         { for (i = 1; i <= n; i++) { p = out[i]; if ($0 == p || (p ~ /\/$/ && index($0, p) == 1)) next } print }' \
      "$OUT/left-out.txt" - > "$LIST"
(cd "$BASE/src/main/java" && sed 's|^src/main/java/||' "$LIST" | tar -cf - -T -) | tar -xf - -C "$DEST"
if [ -d "$BASE/stubs/android" ]; then cp -r "$BASE/stubs/android/." "$DEST/"; fi
echo "select-sources: $(wc -l < "$LIST") of $(cd "$BASE" && find src/main/java -type f \( -name '*.kt' -o -name '*.java' \) | wc -l) source files in the build"
