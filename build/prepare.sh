#!/usr/bin/env bash
# The Android steps of the Maven build, run by exec-maven-plugin in generate-sources:
#  1. target/src: src/main/java less the files named in build/excluded.txt (files that don't compile yet)
#  2. the AARs' classes (target/aars, copied by maven-dependency-plugin) into target/classes, test AARs
#     into target/test-classes; refresh-layout-kernel is rewritten from android.support onto AndroidX
#  3. the resources compiled with Debian's aapt into target/resources.ap_, ids pinned to R.java
#  4. an R class per library package (target/generated-sources/r), with the app's values
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
PY="python3 build/android.py"

rm -rf $T/src && mkdir -p $T/src && cp -r src/main/java/. $T/src/
if [ -f build/excluded.txt ]; then
  grep -v '^#' build/excluded.txt | while read -r f; do [ -z "$f" ] || rm -f "$T/src/$f"; done
fi

mkdir -p $T/aar $T/classes $T/test-classes
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar/$n
  [ -f "$d/.done" ] && continue
  rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$a" -d "$d"
  dest=$T/classes; case $n in androidx.test.*) dest=$T/test-classes;; esac
  jar=$d/classes.jar
  if [[ $n == io.github.scwang90.refresh-layout-kernel* ]]; then
    java -cp "$(echo $T/jetifier/*.jar | tr ' ' :)" build/Jetify.java "$jar" "$d/jetified.jar"
    jar=$d/jetified.jar
  fi
  for j in "$jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -d "$dest" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]  # 11: no META-INF
  done
  touch "$d/.done"
done

# Library res, in the order aapt needs: each library before those it depends on.
rm -rf $T/res && mkdir -p $T/res/lib
S_ARGS=()
while read -r n; do
  for d in $T/aar/$n-*/; do
    [[ $(basename "$d") =~ ^$n-[0-9] ]] || continue
    [ -d "$d/res" ] || continue
    $PY libres "$d/res" "$T/res/lib/$n"
    S_ARGS+=(-S "$T/res/lib/$n")
  done
done < build/aar-order.txt
$PY ids $T/res/ids $T/res/lib/*
# App res first, with public.xml pinning its ids to R.java
cp -r src/main/res $T/res/app
$PY public src/main/java/com/model/sketch3d/R.java src/main/res $T/res/app

# Framework resources newer than the framework-res.apk that aapt has (API 29), with android.R's ids
mkdir -p $T/aapt
aapt package -f -x -M build/android-res/AndroidManifest.xml -S build/android-res/res -I $FW -F $T/android.apk 2>/dev/null
aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S $T/res/app "${S_ARGS[@]}" -S $T/res/ids -A src/main/assets \
  -I $FW -I $T/android.apk \
  -J $T/aapt --output-text-symbols $T/aapt -F $T/resources.ap_ 2>&1 \
  | { grep -vE 'ResourceType W|Package not found for resource #01010647|skipping file .\.keep' || true; }
cp src/main/AndroidManifest.xml $T/AndroidManifest.xml

rm -rf $T/generated-sources/r
$PY rclasses $T/aapt/R.txt $T/generated-sources/r $T/aar/*/
rm -rf $T/generated-sources/r/com/model/sketch3d
