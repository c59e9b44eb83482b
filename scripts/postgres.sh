#!/usr/bin/env bash
# Makes PostgreSQL ready for the back end on this machine: installs Debian's postgresql where it is
# absent, starts its cluster, and creates the role and database that application.properties names.
# Safe to run again: each step is skipped when already done.
set -euo pipefail
DB_NAME=velmetec
DB_USER=velmetec
DB_PASSWORD=velmetec

if ! command -v pg_lsclusters >/dev/null 2>&1; then
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y postgresql
fi
read -r version cluster _ < <(pg_lsclusters -h | head -n 1) || true
if [ -z "${version:-}" ]; then
	version=$(ls /usr/lib/postgresql | sort -V | tail -n 1)
	cluster=main
	pg_createcluster "$version" "$cluster"
fi
pg_ctlcluster "$version" "$cluster" status >/dev/null 2>&1 || pg_ctlcluster "$version" "$cluster" start
until pg_isready -q; do sleep 1; done

su postgres -c "psql -q -v ON_ERROR_STOP=1 -v db=$DB_NAME -v user=$DB_USER -v password=$DB_PASSWORD" <<'SQL'
SELECT format('CREATE ROLE %I LOGIN PASSWORD %L', :'user', :'password')
WHERE NOT EXISTS (SELECT 1 FROM pg_roles WHERE rolname = :'user') \gexec
SELECT format('CREATE DATABASE %I OWNER %I', :'db', :'user')
WHERE NOT EXISTS (SELECT 1 FROM pg_database WHERE datname = :'db') \gexec
SQL
