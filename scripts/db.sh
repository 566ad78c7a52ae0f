#!/usr/bin/env bash
# 安装（缺少时）并启动 Debian 的 MariaDB，建好 application.properties 所用的数据库 car 和用户 car；可重复运行
set -eu
SUDO=""
[ "$(id -u)" = 0 ] || SUDO=sudo
if ! command -v mariadbd >/dev/null && [ ! -x /usr/sbin/mariadbd ]; then
    $SUDO apt-get update -q
    $SUDO env DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi
if ! $SUDO mariadb-admin ping >/dev/null 2>&1; then
    $SUDO service mariadb start
fi
$SUDO mariadb -e "CREATE DATABASE IF NOT EXISTS car CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'car'@'localhost' IDENTIFIED BY 'car';
GRANT ALL PRIVILEGES ON car.* TO 'car'@'localhost';"
