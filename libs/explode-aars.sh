#!/bin/bash
# Unpacks each AAR: its classes into classes/, its resources and manifest into aar/<name>/.
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/aar"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf "$target/aar/$name"; mkdir -p "$target/aar/$name"
  unzip -qo "$aar" 'classes.jar' 'AndroidManifest.xml' 'res/*' -d "$target/aar/$name" 2>/dev/null || true
  if [ -f "$target/aar/$name/classes.jar" ]; then
    unzip -qo "$target/aar/$name/classes.jar" -x 'META-INF/*' -d "$target/classes"
    # Kotlin finds an AAR's top-level functions through its module file.
    unzip -qo "$target/aar/$name/classes.jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true
  fi
done
python3 "$(dirname "$0")/fixres.py" "$target/aar"
