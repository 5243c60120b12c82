/*
 * Lists the column names of a MySQL constraint from information_schema.KEY_COLUMN_USAGE as maps
 * keyed by MysqlConsRefInfo.
 */
package com.hh.frame.dbobj3.mysql;

import com.hh.frame.common.util.db.SqlQueryUtil;
import com.hh.frame.db_sql.mysql.info.MysqlSelConsRefInfoBean.MysqlConsRefInfo;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * MySQL 表的子对象(约束)
 */
public class MysqlTabSubObj {

	/**
	 * 约束的列名，按列在约束中的顺序
	 */
	public static List<Map<MysqlConsRefInfo, String>> getConsRefMapList(Connection conn, String schema, String table,
			String consName) throws SQLException {
		// Schema, table and constraint name must all match; a null consName becomes an empty
		// literal, which matches only an empty constraint name.
		String sql = "select COLUMN_NAME from information_schema.KEY_COLUMN_USAGE where TABLE_SCHEMA = '" + esc(schema)
				+ "' and TABLE_NAME = '" + esc(table) + "' and CONSTRAINT_NAME = '" + esc(consName)
				+ "' order by ORDINAL_POSITION";
		return SqlQueryUtil.selectStrMapList(conn, sql, MysqlConsRefInfo.class);
	}

	/**
	 * Backslashes are doubled before single quotes, because MySQL string literals treat backslash
	 * as an escape by default.
	 */
	private static String esc(String s) {
		return s == null ? "" : s.replace("\\", "\\\\").replace("'", "''");
	}
}
