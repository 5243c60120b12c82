/*
 * Builds a SQL Server query that lists the columns of a named key constraint in key order, and
 * holds the esc quote-doubling helper that TableSqlUtil also uses.
 */
package com.hh.frame.db_sql;

import com.hh.frame.common.base.DBTypeEnum;

/**
 * 表上键(约束)相关的查询SQL
 */
public class TabKeySqlUtil {

	/**
	 * 键的列名(按键中的顺序)，一列；SQL Server 写法
	 */
	public static String getSelRelatedColNamesSql(DBTypeEnum dbtype, DBTypeEnum.Version ver, String schema,
			String table, String keyName) {
		// The key's columns are reached through its unique index, key_ordinal gives their order,
		// and the table is resolved by OBJECT_ID on the bracketed schema and table.
		return "select c.name from sys.key_constraints k\n"
				+ " join sys.index_columns ic on ic.object_id = k.parent_object_id and ic.index_id = k.unique_index_id\n"
				+ " join sys.columns c on c.object_id = ic.object_id and c.column_id = ic.column_id\n"
				+ "where k.name = '" + esc(keyName) + "' and k.parent_object_id = OBJECT_ID('[" + esc(schema) + "].["
				+ esc(table) + "]')\norder by ic.key_ordinal";
	}

	/**
	 * Doubles single quotes so a value fits inside a SQL string literal, e.g. O'Neil becomes
	 * O''Neil; null becomes an empty literal.
	 */
	static String esc(String s) {
		return s == null ? "" : s.replace("'", "''");
	}
}
