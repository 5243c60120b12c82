/*
 * Wraps a DB2 connection and lists all schema names from syscat.schemata, sorted, through
 * SqlQueryUtil.selectOneColumn.
 */
package com.hh.frame.dbobj2.db2;

import com.hh.frame.common.util.db.SqlQueryUtil;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

/**
 * DB2数据库
 */
public class Db2Database {
	private final Connection conn;

	public Db2Database(Connection conn) {
		this.conn = conn;
	}

	public List<String> getAllSchemaNames() throws SQLException {
		return SqlQueryUtil.selectOneColumn(conn, "select schemaname from syscat.schemata order by 1");
	}
}
