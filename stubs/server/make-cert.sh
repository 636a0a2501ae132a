#!/bin/sh
# Makes the self-signed certificate of the stand-in backend (stubs/server) for the app's backend
# hosts: <outdir>/keystore.p12 (key + certificate, for the server), <outdir>/truststore.p12 (the
# certificate alone, for the app's JVM: javax.net.ssl.trustStore) and <outdir>/cert.pem (for curl).
# Both stores use the password "stubpass" (type PKCS12). Usage: make-cert.sh <outdir>
set -e
out=${1:?usage: make-cert.sh <outdir>}
mkdir -p "$out"
rm -f "$out/keystore.p12" "$out/truststore.p12" "$out/cert.pem"
hosts=$(grep -v '^#' "$(dirname "$0")/hosts" | cut -d' ' -f2- | tr ' ' '\n' | grep . | sed 's/^/dns:/' | paste -sd, -)
keytool -genkeypair -noprompt -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=mobile-api.store.example, O=stand-in backend" -ext "SAN=$hosts" \
  -keystore "$out/keystore.p12" -storetype PKCS12 -storepass stubpass -keypass stubpass
keytool -exportcert -rfc -alias stub -keystore "$out/keystore.p12" -storepass stubpass -file "$out/cert.pem"
keytool -importcert -noprompt -alias stub -file "$out/cert.pem" -keystore "$out/truststore.p12" -storetype PKCS12 -storepass stubpass
