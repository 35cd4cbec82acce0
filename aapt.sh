#!/bin/bash
# Unpacks the AARs that Maven resolved, puts their classes beside the app's, and runs aapt to
# make R for the app and every AAR, and the resource package that Robolectric loads.
set -e
cd "$(dirname "$0")"
T=target
mkdir -p $T/generated-sources/r $T/classes $T/aar
S=(-S src/main/res)
P=()
for a in $(tr ':' ' ' < $T/aars.txt); do
  d=$T/aar/$(basename "$a" .aar)
  if [ ! -d "$d" ]; then
    unzip -qo "$a" -d "$d"
    # aapt knows ids declared as <item type="id">, not the newer <id> tag, and Android 10's
    # framework has no android:lStar, so a local attr of the same R field name stands in.
    [ -d "$d/res/values" ] && sed -i -e 's/<id name=/<item type="id" name=/' \
      -e 's#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#' "$d"/res/values/*.xml
  fi
  [ -d "$d/res" ] && S+=(-S "$d/res")
  P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
done
EXTRA=$(IFS=:; echo "${P[*]}")
# src/main/assets (the face fonts FontProvider loads) go into the package, where Robolectric reads them.
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml "${S[@]}" "${A[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$EXTRA" -F $T/resources.ap_
