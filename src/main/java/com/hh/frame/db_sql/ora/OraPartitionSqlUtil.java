/*
 * Builds the Oracle query for a table's partitioning type and interval.
 */
package com.hh.frame.db_sql.ora;

import com.hh.frame.db_sql.ora.info.OraSelPartTabInfoBean;

/**
 * Oracle 分区相关查询SQL
 */
public class OraPartitionSqlUtil {

	/**
	 * 分区表信息：PARTITIONING_TYPE, INTERVAL
	 */
	public static String getSelPartTabInfoSql(OraSelPartTabInfoBean info, boolean canAccessDba) {
		// With DBA access DBA_PART_TABLES is queried, otherwise ALL_PART_TABLES; both are filtered
		// by owner and table name.
		return "select PARTITIONING_TYPE, INTERVAL from " + (canAccessDba ? "DBA_PART_TABLES" : "ALL_PART_TABLES")
				+ " where OWNER = '" + esc(info.getSchemaName()) + "' and TABLE_NAME = '" + esc(info.getTableName()) + "'";
	}

	private static String esc(String s) {
		return s == null ? "" : s.replace("'", "''");
	}
}
