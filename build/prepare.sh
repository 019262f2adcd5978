#!/usr/bin/env bash
# Unpacks the aar dependencies onto the class paths and runs aapt for R and the resource apk.
set -euo pipefail
B=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$B/classes" "$B/test-classes/com/android/tools" "$B/generated-sources/r" "$B/aarx" "$ROOT/src/main/assets"
unpack() { # $1 aar dir, $2 classes dir
  for aar in $(find "$1" -name '*.aar' 2>/dev/null | sort); do
    d="$B/aarx/$(basename "$aar" .aar)"
    if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -qo "$aar" -d "$d"; fi
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  done
  return 0
}
unpack "$B/aar/main" "$B/classes"
unpack "$B/aar/test" "$B/test-classes"
RES=(-S "$ROOT/src/main/res"); PKGS=()
for aar in $(find "$B/aar/main" -name '*.aar' | sort); do
  d="$B/aarx/$(basename "$aar" .aar)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m -J "$B/generated-sources/r" -M "$ROOT/src/main/AndroidManifest.xml" "${RES[@]}" \
  --auto-add-overlay --extra-packages "$EXTRA" -A "$ROOT/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$B/resources.ap_"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=com.dataoke.shoppingguide.app686700
P
# the API stand-in's certificate, and a trust store for the app's JVM
K="$B/apiserver"
if [ ! -f "$K/trust.p12" ]; then
  mkdir -p "$K"; rm -f "$K"/*.p12 "$K"/api.pem
  keytool -genkeypair -alias api -keyalg RSA -keysize 2048 -validity 3650 -dname CN=apiserver \
    -ext SAN=dns:mapi.orders.example,dns:mapi.pointshop.example,dns:localhost \
    -keystore "$K/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
  keytool -exportcert -rfc -alias api -keystore "$K/server.p12" -storepass changeit -file "$K/api.pem" >/dev/null 2>&1
  keytool -importcert -noprompt -alias api -file "$K/api.pem" -keystore "$K/trust.p12" -storetype PKCS12 -storepass changeit >/dev/null 2>&1
fi
