#!/bin/sh
# Starts the program from the project's root: builds it, makes the folders it reads and writes,
# puts the stand-ins of stubs/ first on PATH and points the Shooshx page at the stand-in page.
cd "$(dirname "$0")" || exit 1
mvn -B -q -DskipTests compile || exit 1
mkdir -p codes/survivors codes/zombies res/corewars8086/survivors res/corewars8086/zombies
PATH="$PWD/stubs:$PATH" exec java -Dshooshx.link="file://$PWD/stubs/shooshx/page.html" \
	-cp "target/classes:$(cat target/classpath)" Visual.MainWindow
