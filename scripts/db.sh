#!/usr/bin/env bash
# Installs MariaDB from Debian's packages where missing, starts it on localhost and creates the
# database and user that config/rt.properties and WEB-INF/jetty-env.xml name (imssrs / imssrs).
# The tables are created by the project's own code: see the README.
set -euo pipefail
if ! command -v mariadbd >/dev/null && [ ! -x /usr/sbin/mariadbd ]; then
  apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi
if ! mariadb-admin ping >/dev/null 2>&1; then
  service mariadb start >/dev/null 2>&1 || (mysqld_safe >/dev/null 2>&1 &)
  for _ in $(seq 1 60); do mariadb-admin ping >/dev/null 2>&1 && break; sleep 1; done
fi
mariadb <<'SQL'
CREATE DATABASE IF NOT EXISTS imssrs CHARACTER SET utf8mb3 COLLATE utf8mb3_unicode_ci;
CREATE USER IF NOT EXISTS 'imssrs'@'localhost' IDENTIFIED BY 'imssrs';
CREATE USER IF NOT EXISTS 'imssrs'@'127.0.0.1' IDENTIFIED BY 'imssrs';
CREATE USER IF NOT EXISTS 'imssrs'@'::1' IDENTIFIED BY 'imssrs';
GRANT ALL PRIVILEGES ON imssrs.* TO 'imssrs'@'localhost';
GRANT ALL PRIVILEGES ON imssrs.* TO 'imssrs'@'127.0.0.1';
GRANT ALL PRIVILEGES ON imssrs.* TO 'imssrs'@'::1';
SQL
