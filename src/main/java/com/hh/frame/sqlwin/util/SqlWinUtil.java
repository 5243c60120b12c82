/*
 * Returns the connection's current schema through Connection.getSchema, for every database type.
 */
package com.hh.frame.sqlwin.util;

import com.hh.frame.common.base.DBTypeEnum;

import java.sql.Connection;
import java.sql.SQLException;

public class SqlWinUtil {

	/**
	 * 连接的当前模式
	 */
	public static String getCurrSchema(DBTypeEnum dbtype, DBTypeEnum.Version ver, Connection conn) throws SQLException {
		return conn.getSchema();
	}
}
