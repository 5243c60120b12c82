/*
 * Executes one SQL statement, usually a procedure call, and returns the messages the server
 * reported as JDBC warnings.
 */
package com.hh.frame.sqlwin;

import com.hh.frame.common.base.DBTypeEnum;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

/**
 * 执行过程调用，收集服务端输出的消息
 */
public class ProcRunTool {
	private Connection conn;
	private String sql;

	public ProcRunTool(DBTypeEnum dbtype, DBTypeEnum.Version ver, Connection conn, String sql) {
		this.conn = conn;
		this.sql = sql;
	}

	/**
	 * 执行，返回各条警告(如 RAISE NOTICE)的消息，每条一行；没有时为""
	 */
	public String procRun() throws SQLException {
		try (Statement st = conn.createStatement()) {
			st.execute(sql);
			StringBuilder sb = new StringBuilder();
			// The warning chain is read before the statement closes. Two notices give
			// "first\nsecond", and no warnings give "".
			for (SQLWarning w = st.getWarnings(); w != null; w = w.getNextWarning()) {
				sb.append(sb.length() > 0 ? "\n" : "").append(w.getMessage());
			}
			return sb.toString();
		}
	}
}
