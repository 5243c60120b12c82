/*
 * Chooses a one-column instance-level query for a database type: user names only for the Oracle
 * series, database names for the PG-family, MySQL-family and SQL Server types, and null when no
 * query is known, so callers must check for null before running the result.
 */
package com.hh.frame.db_sql;

import com.hh.frame.common.base.DBTypeEnum;

/**
 * 实例级别的查询SQL（用户名、数据库名），结果只有一列
 */
public class InstanceSqlUtil {

	/**
	 * 用户名列表的SQL，没有时返回null
	 */
	public static String getUserNamesSql(DBTypeEnum dbtype, DBTypeEnum.Version ver) {
		if (DBTypeEnum.isOraSeries(dbtype, ver)) {
			return "select username from all_users order by username";
		}
		return null;
	}

	/**
	 * 数据库名列表的SQL，没有时返回null
	 */
	public static String getDbNamesSql(DBTypeEnum dbtype, DBTypeEnum.Version ver) {
		// A null type gets null here instead of failing in the switch.
		if (dbtype == null) {
			return null;
		}
		// PG-family databases leave out template databases, and the MySQL-family ones use show
		// databases.
		switch (dbtype) {
			case pgsql:
			case hhdb:
			case highgo:
			case kingbase:
			case gaussdb:
			case tdsql4pg:
				return "select datname from pg_database where not datistemplate order by datname";
			case mysql:
			case mariadb:
			case oceanbase:
			case tdsql4mysql:
			case clickhouse:
			case gbase8a:
				return "show databases";
			case sqlserver:
				return "select name from sys.databases order by name";
			default:
				return null;
		}
	}
}
