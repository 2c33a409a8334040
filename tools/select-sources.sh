#!/bin/bash
# usage: select-sources.sh EXCLUDED_LIST OUT_DIR SRC_DIR...
# Copies the .java and .kt files of every SRC_DIR into OUT_DIR (rebuilt from scratch), leaving out
# the files named in EXCLUDED_LIST (paths relative to their SRC_DIR, one a line; '#' starts a
# comment): the library copies that the build leaves out. The compilers read OUT_DIR.
set -euo pipefail
list=$(realpath "$1") out=$(realpath -m "$2"); shift 2
rm -rf "$out" && mkdir -p "$out"
excluded=$(sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$list" | grep -v '^$' | sort -u || true)
for src in "$@"; do
  [ -d "$src" ] || continue
  files=$(cd "$src" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' |
    grep -vxF -f <(printf '%s\n' "$excluded") || true)
  for f in $files; do
    mkdir -p "$out/$(dirname "$f")" && cp "$src/$f" "$out/$f"
  done
done
echo "select-sources: $(find "$out" -type f | wc -l) files compiled, $(printf '%s\n' "$excluded" | grep -c . || true) excluded"
