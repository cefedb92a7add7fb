#!/bin/bash
# Generates the binder interfaces from src/main/aidl (Debian's aidl) and R.java with the
# resource apk that Robolectric reads (Debian's aapt). Run by Maven before compiling.
set -e
cd "$(dirname "$0")/.."
gen=target/generated-sources
rm -rf "$gen/aidl" "$gen/r"
mkdir -p "$gen/aidl" "$gen/r"
for f in $(find src/main/aidl/com -name '*.aidl' 2>/dev/null); do
    aidl --lang=java -I src/main/aidl -I stubs -o "$gen/aidl" "$f"
done
aapt package -f -m -J "$gen/r" -M src/main/AndroidManifest.xml -S src/main/res \
    -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
