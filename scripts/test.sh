#!/bin/bash
# 一条命令跑全部测试 (在仓库根目录, root): bash scripts/test.sh
# 起服务, mvn -B verify, 再只停本次起的服务; 退出码取 mvn 的.
cd "$(dirname "$0")/.."
export HH_STARTED=$(mktemp /tmp/hh-services.started.XXXXXX)
stop_started() {
	tac "$HH_STARTED" | while read -r s; do
		case $s in
			pg) pg_ctlcluster 15 main stop ;;
			mariadb) service mariadb stop ;;
			*) kill "$s" ;;
		esac
	done
	rm -f "$HH_STARTED"
}
trap stop_started EXIT
bash scripts/services.sh || exit 1
export DISPLAY=:99
mvn -B verify
