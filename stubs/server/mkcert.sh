#!/bin/sh
# Backend stand-in (not the real backend): makes its self-signed certificate at build time.
# target/stub-keystore.p12 holds the key, with every host of stubs/hosts as a subject alternative name;
# target/stub-truststore.p12 holds only the certificate, for -Djavax.net.ssl.trustStore.
set -e
cd "$(dirname "$0")/../.."
mkdir -p target
rm -f target/stub-keystore.p12 target/stub-truststore.p12 target/stub.cer
SAN=$(awk '$1 !~ /^#/ && NF > 1 { for (i = 2; i <= NF; i++) printf "dns:%s,", $i }' stubs/hosts)ip:127.0.0.1
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=backend-stand-in \
  -ext "SAN=$SAN" -keystore target/stub-keystore.p12 -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias stub -keystore target/stub-keystore.p12 -storepass changeit -file target/stub.cer
keytool -importcert -noprompt -alias stub -file target/stub.cer -keystore target/stub-truststore.p12 \
  -storetype PKCS12 -storepass changeit
