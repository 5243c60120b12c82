/*
 * Runs one update statement on a caller-owned connection and always closes the statement it
 * creates.
 */
package com.hh.frame.common.util.db;

import com.hh.frame.lg.Lg;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * 执行DDL/DML
 */
public class SqlExeUtil extends SqlUtil {

	/**
	 * 执行一条语句，返回更新行数；出错时记录日志后抛出
	 */
	public static int executeUpdate(Connection conn, String sql) throws SQLException {
		debug(sql);
		Statement st = null;
		try {
			st = conn.createStatement();
			return st.executeUpdate(sql);
		} catch (SQLException e) {
			Lg.error(SqlExeUtil.class, e.getMessage() + sql);
			// The original SQLException is rethrown unchanged, so callers still see the driver's
			// error.
			throw e;
		} finally {
			close(null, st);
		}
	}
}
