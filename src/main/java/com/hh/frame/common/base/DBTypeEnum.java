/*
 * Lists database types plus per-type compatibility versions, with static helpers that group types
 * into Oracle-like, PostgreSQL-like and SQL Server-like families.
 */
package com.hh.frame.common.base;

import java.util.EnumSet;
import java.util.Set;

/**
 * 数据库类型
 */
public enum DBTypeEnum {
	oracle, hhdb, highgo, hsql, mysql, pgsql, sqlserver, db2, mongodb, hive, mariadb, oscar, dm, kingbase, sybase,
	informix, oceanbase, greenplum, redis, gbase, gbase8a, derby, tdsql4mysql, tdsql4pg, gaussdb, cache, sqlite, hana,
	clickhouse, databricks, others;

	/**
	 * 数据库版本（兼容模式）
	 */
	public enum Version {
		mysql5x, tidb, ob4ora, sqlserver2005
	}

	/**
	 * 有版本区分的数据库类型
	 */
	public static Set<DBTypeEnum> hasVerDbType() {
		// Returns a new mutable set on each call, listing exactly the types for which getVersions
		// gives a non-empty set.
		return EnumSet.of(mysql, oceanbase, sqlserver);
	}

	public static Set<Version> getVersions(DBTypeEnum t) {
		if (t == mysql) {
			return EnumSet.of(Version.mysql5x, Version.tidb);
		} else if (t == oceanbase) {
			return EnumSet.of(Version.ob4ora);
		} else if (t == sqlserver) {
			return EnumSet.of(Version.sqlserver2005);
		}
		// Any other type, including null, gets an empty set rather than null.
		return EnumSet.noneOf(Version.class);
	}

	public static boolean isPgSeries(DBTypeEnum t, Version v) {
		return t != null && EnumSet.of(pgsql, hhdb, highgo, kingbase, gaussdb, tdsql4pg).contains(t);
	}

	public static boolean isOraSeries(DBTypeEnum t, Version v) {
		// OceanBase counts as Oracle-like only with the ob4ora version.
		return t == oracle || (t == oceanbase && v == Version.ob4ora);
	}

	public static boolean isSqlserverSeries(DBTypeEnum t, Version v) {
		return t == sqlserver;
	}
}
