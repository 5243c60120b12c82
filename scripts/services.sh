#!/bin/bash
# 测试用服务: 装包 (缺才装), 只在 127.0.0.1 上启动没在运行的服务.
# 以 root 运行, 无输入, 可重复运行. 本次启动的服务写入 $HH_STARTED (每行一个 pid, 或 pg / mariadb).
set -e
STARTED=${HH_STARTED:-/tmp/hh-services.started}
: >"$STARTED"
exec 9>/tmp/hh-services.lock
flock -w 900 9
export DEBIAN_FRONTEND=noninteractive

# 1. 装包 (安装时不让包自己启动服务)
PKGS="postgresql mariadb-server openssh-server inetutils-telnetd socat lrzsz xvfb xauth fonts-dejavu-core fonts-wqy-microhei"
MISSING=$(for p in $PKGS; do dpkg-query -W -f='${Status}\n' $p 2>/dev/null | grep -q '^install ok installed' || echo $p; done)
if [ -n "$MISSING" ]; then
	NOPOLICY=; [ -e /usr/sbin/policy-rc.d ] || { NOPOLICY=1; printf '#!/bin/sh\nexit 101\n' >/usr/sbin/policy-rc.d; chmod +x /usr/sbin/policy-rc.d; }
	apt-get update
	apt-get install -y --no-install-recommends $MISSING
	[ -z "$NOPOLICY" ] || rm -f /usr/sbin/policy-rc.d
fi

port_up() { (exec 3<>/dev/tcp/127.0.0.1/$1) 2>/dev/null; }
wait_for() { for i in $(seq 60); do "$@" && return 0; sleep 1; done; echo "not ready: $*" >&2; return 1; }
# 后台启动, 记下 pid (不继承锁的 fd 9)
bg_start() { local log=$1; shift; nohup setsid "$@" >"$log" 2>&1 </dev/null 9>&- & echo $! >>"$STARTED"; }

# 2. PostgreSQL 15
[ -d /etc/postgresql/15/main ] || pg_createcluster 15 main 9>&-
if ! pg_ctlcluster 15 main status >/dev/null 2>&1; then
	pg_ctlcluster 15 main start -- -o "-c listen_addresses=127.0.0.1" 9>&-
	echo pg >>"$STARTED"
fi
wait_for pg_isready -q -h 127.0.0.1 -p 5432
pgsql() { (cd /tmp && runuser -u postgres -- psql -q -tA "$@"); }
pgsql -c "SELECT 1 FROM pg_roles WHERE rolname='hhtest'" | grep -q 1 || pgsql -c "CREATE ROLE hhtest LOGIN PASSWORD 'hhtest_pw'"
pgsql -c "SELECT 1 FROM pg_database WHERE datname='hhtest'" | grep -q 1 || pgsql -c "CREATE DATABASE hhtest OWNER hhtest"

# 3. MariaDB
printf '[mysqld]\nbind-address = 127.0.0.1\n' >/etc/mysql/mariadb.conf.d/99-hhtest.cnf
if ! mariadb-admin ping >/dev/null 2>&1; then
	service mariadb start 9>&-
	echo mariadb >>"$STARTED"
fi
wait_for mariadb-admin ping --silent
mariadb -e "DROP USER IF EXISTS ''@'localhost', ''@'$(hostname)'; CREATE DATABASE IF NOT EXISTS hhtest;
	CREATE USER IF NOT EXISTS 'hhtest'@'%' IDENTIFIED BY 'hhtest_pw'; GRANT ALL ON hhtest.* TO 'hhtest'@'%';"

# 4. 测试用户和密钥
id hhtest >/dev/null 2>&1 || useradd -m -s /bin/bash hhtest
echo 'hhtest:Hh_test_2026' | chpasswd
K=/var/tmp/hhtest-keys
mkdir -p $K
[ -f $K/id_rsa ] || ssh-keygen -q -t rsa -b 3072 -m PEM -N '' -f $K/id_rsa
[ -f $K/id_rsa_pp ] || ssh-keygen -q -t rsa -b 3072 -m PEM -N 'hhkeypass' -f $K/id_rsa_pp
H=$(getent passwd hhtest | cut -d: -f6)
mkdir -p $H/.ssh
cat $K/id_rsa.pub $K/id_rsa_pp.pub >$H/.ssh/authorized_keys
chmod 700 $H/.ssh; chmod 600 $H/.ssh/authorized_keys; chown -R hhtest: $H/.ssh

# 5. sshd :2222
if ! port_up 2222; then
	ssh-keygen -A; mkdir -p /run/sshd
	bg_start /tmp/hh-sshd.log /usr/sbin/sshd -D -e -p 2222 -o ListenAddress=127.0.0.1 -o PasswordAuthentication=yes -o HostKeyAlgorithms=+ssh-rsa
fi
wait_for port_up 2222

# 6. telnetd (socat 充当 inetd) :2323
port_up 2323 || bg_start /tmp/hh-telnetd.log socat TCP-LISTEN:2323,bind=127.0.0.1,reuseaddr,fork EXEC:"/usr/sbin/telnetd -h"
wait_for port_up 2323

# 7. Xvfb :99
x_up() { [ -S /tmp/.X11-unix/X99 ] && kill -0 $(cat /tmp/.X99-lock 2>/dev/null) 2>/dev/null; }
if ! x_up; then
	rm -f /tmp/.X99-lock /tmp/.X11-unix/X99
	bg_start /tmp/hh-xvfb.log Xvfb :99 -screen 0 1280x1024x24 -nolisten tcp
fi
wait_for x_up
echo "services up; started: $(tr '\n' ' ' <"$STARTED")"
