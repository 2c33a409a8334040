#!/bin/bash
# usage: unpack-aars.sh AAR_FILES_DIR OUT_DIR CLASSES_DIR
# Unpacks every *.aar of AAR_FILES_DIR (put there by dependency:copy-dependencies) into
# OUT_DIR/<file name without .aar>/ (res/, AndroidManifest.xml, classes.jar, libs/, ...), and
# merges each one's classes.jar and libs/*.jar into CLASSES_DIR. OUT_DIR and CLASSES_DIR are
# rebuilt from scratch and AAR_FILES_DIR is removed afterwards, so a library dropped from the
# POM leaves nothing behind (the module that runs this has no sources of its own).
set -euo pipefail
src=$1 out=$2 classes=$3
rm -rf "$out" "$classes" && mkdir -p "$out" "$classes"
for aar in "$src"/*.aar; do
  dir=$out/$(basename "$aar" .aar)
  mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
  done
done
rm -f "$classes/META-INF/MANIFEST.MF"
find "$classes" -name module-info.class -delete
rm -rf "$src"
echo "unpack-aars: $(ls "$out" | wc -l) AARs into $out, classes into $classes"
