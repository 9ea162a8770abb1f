#!/usr/bin/env bash
# Debian packages the Android build needs: aapt (v1, Android 10), framework-res.apk (API 29), unzip.
set -euo pipefail
need=()
[ -x /usr/bin/aapt ] || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v unzip >/dev/null 2>&1 || need+=(unzip)
[ ${#need[@]} -eq 0 ] && exit 0
SUDO=; [ "$(id -u)" -ne 0 ] && SUDO=sudo
$SUDO apt-get update -q
DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -q --no-install-recommends "${need[@]}"
