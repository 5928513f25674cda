#!/usr/bin/env bash
# jdk8.sh: installs JDK 8 from Debian's unstable suite (sid) into a folder of its own on first use,
# with its own newer libc, and prints that JDK's home. Usage: JAVA_HOME=$(./jdk8.sh) mvn -B test
set -euo pipefail
dir=${JDK8_DIR:-$HOME/.cache/jdk8}
home=$dir/usr/lib/jvm/java-8-openjdk-$(dpkg --print-architecture)
if [ ! -x "$home/bin/javadoc" ]; then
	{
		command -v patchelf >/dev/null || { apt-get update && apt-get install -y patchelf; }
		work=$(mktemp -d)
		mirror=$(apt-get indextargets --no-release-info --format '$(REPO_URI)' | grep -v security | head -n 1)
		echo "deb [signed-by=/usr/share/keyrings/debian-archive-keyring.gpg] $mirror sid main" > "$work/sid.list"
		mkdir -p "$work/lists/partial"
		apt=(-o Dir::Etc::sourcelist="$work/sid.list" -o Dir::Etc::sourceparts=- -o Dir::State::Lists="$work/lists" -o APT::Sandbox::User=root)
		apt-get "${apt[@]}" update
		(cd "$work" && apt-get "${apt[@]}" download libc6 openjdk-8-jre-headless openjdk-8-jdk-headless)
		rm -rf "$dir" && mkdir -p "$dir"
		for deb in "$work"/*.deb; do dpkg -x "$deb" "$dir"; done
		rm -rf "$work"
		libc=$(dirname "$(find "$dir" -name libc.so.6 | head -n 1)")
		ld=$(find "$libc" -maxdepth 1 -name 'ld-linux*.so.*' | head -n 1)
		# every ELF launcher takes the folder's loader and libc; --force-rpath reaches libjvm.so's libm too
		for f in "$home"/bin/* "$home"/jre/bin/*; do
			[ -L "$f" ] || [ "$(head -c 4 "$f")" != $'\x7fELF' ] && continue
			patchelf --set-interpreter "$ld" --force-rpath --set-rpath "$(patchelf --print-rpath "$f"):$libc" "$f"
		done
		# links into /etc/java-8-openjdk point at the folder's own copy
		find "$home" -type l -lname '/etc/java-8-openjdk/*' | while read -r link; do
			ln -sfn "$dir$(readlink "$link")" "$link"
		done
	} >&2
fi
echo "$home"
