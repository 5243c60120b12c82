/*
 * Lists the columns of a Databricks table constraint from information_schema as maps keyed by
 * DatabricksConsRefInfo.
 */
package com.hh.frame.dbobj3.databricks;

import com.hh.frame.common.util.db.SqlQueryUtil;
import com.hh.frame.db_sql.databricks.info.DatabricksSelConsRefInfoBean.DatabricksConsRefInfo;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * Databricks 表的子对象(约束)
 */
public class DatabricksTabSubObj {

	/**
	 * 约束的列名；consName 为null时取主键
	 */
	public static List<Map<DatabricksConsRefInfo, String>> getConsRefMapList2(Connection conn, String schema,
			String table, String consName) throws SQLException {
		// key_column_usage is joined to table_constraints on catalog, schema and name so the
		// constraint type can be tested; a null consName filters on PRIMARY KEY, and
		// ordinal_position keeps the key order.
		String sql = "select k.column_name as COLUMN_NAME from information_schema.key_column_usage k\n"
				+ " join information_schema.table_constraints c on c.constraint_catalog = k.constraint_catalog\n"
				+ "  and c.constraint_schema = k.constraint_schema and c.constraint_name = k.constraint_name\n"
				+ "where k.table_schema = '" + esc(schema) + "' and k.table_name = '" + esc(table) + "' and "
				+ (consName == null ? "c.constraint_type = 'PRIMARY KEY'" : "c.constraint_name = '" + esc(consName) + "'")
				+ "\norder by k.ordinal_position";
		return SqlQueryUtil.selectStrMapList(conn, sql, DatabricksConsRefInfo.class);
	}

	/**
	 * Backslashes are doubled first and single quotes after, so a\b'c becomes a\\b''c.
	 */
	private static String esc(String s) {
		return s == null ? "" : s.replace("\\", "\\\\").replace("'", "''");
	}
}
