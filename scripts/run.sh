#!/usr/bin/env bash
# 编译并运行一个主类：bash scripts/run.sh <main class> [args...]
set -e
cd "$(dirname "$0")/.."
mvn -B -q compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
exec java -Dfile.encoding=UTF-8 -cp "target/classes:$(cat target/cp.txt)" "$@"
