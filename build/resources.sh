#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that Maven resolved (their classes onto the
# class path, their res/ into aapt), makes R and the resource package with Debian's aapt, and
# writes the hosts file and the key store that point the app's hosts at the replacement server.
# Arguments: the build directory, the loopback address of the replacement server.
set -euo pipefail
target=$1
ip=${2:-127.0.0.1}
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
mkdir -p "$aars" "$target/classes" "$target/test-classes" "$target/generated-sources/aapt"

# One AAR: unpack once, copy its classes into the given class folder.
unpack() {
  local aar=$1 into=$2 name dir
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$into"
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$into"
  done
  echo "$dir"
}

compile=$(tr ':' '\n' < "$target/aar-compile.txt" | grep -v '^$' || true)
test=$(tr ':' '\n' < "$target/aar-test.txt" | grep -v '^$' || true)
res_args=()
packages=()
for aar in $compile; do
  dir=$(unpack "$aar" "$target/classes")
  if [ -d "$dir/res" ] && { [ -n "$(ls -A "$dir/res")" ] || [ -s "$dir/R.txt" ]; }; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for aar in $test; do
  case " $compile " in *" $aar "*) continue;; esac
  unpack "$aar" "$target/test-classes" > /dev/null
done

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -J "$target/generated-sources/aapt" -F "$target/resources.ap_" \
  --extra-packages "$extra"

# Every host the code names resolves to the replacement server; only this file is consulted.
hosts=$(grep -rhoE 'https?://[a-zA-Z0-9.-]+\.example' "$base/src/main/java" | sed 's|https\?://||' | sort -u)
{ echo "127.0.0.1 localhost"; for h in $hosts; do echo "$ip $h"; done; } > "$target/hosts"

# A certificate for the https hosts, made here and trusted by the test JVM's trust store.
if [ ! -f "$target/stub.jks" ]; then
  san=$(for h in $hosts; do printf 'dns:%s,' "$h"; done)
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub \
    -ext "san=${san%,}" -keystore "$target/stub.jks" -storepass changeit -keypass changeit > /dev/null 2>&1
fi

# The newer release the replacement server offers for download (stub.server.AccountApi).
# 64 KB of stored filler make it long enough for the download to report progress on its way.
mkdir -p "$target/update/assets"
head -c 65536 /dev/zero > "$target/update/assets/filler.bin"
aapt package -f -0 bin -M "$base/stubs/server/data/update/AndroidManifest.xml" -A "$target/update/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/update/emprun-1.1.apk"
