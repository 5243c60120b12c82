/*
 * Base for the SQL helper classes, giving subclasses a debug hook for SQL text and quiet resource
 * closing.
 */
package com.hh.frame.common.util.db;

import com.hh.frame.lg.Lg;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * SQL工具的基类：调试输出与资源关闭
 */
public class SqlUtil {

	protected static void debug(String sql) {
		Lg.debug(SqlUtil.class, sql);
	}

	/**
	 * 先关闭结果集再关闭语句，二者都可为null，关闭时的异常忽略
	 */
	public static void close(ResultSet rs, Statement st) {
		// Each close is tried separately, so a failure closing rs still lets st be closed.
		if (rs != null) {
			try {
				rs.close();
			} catch (SQLException e) {
				// 忽略
			}
		}
		if (st != null) {
			try {
				st.close();
			} catch (SQLException e) {
				// 忽略
			}
		}
	}
}
