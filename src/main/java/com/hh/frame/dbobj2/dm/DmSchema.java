/*
 * Lists DM schema names as one column, taken from ALL_OBJECTS rows of type SCH, de-duplicated and
 * sorted.
 */
package com.hh.frame.dbobj2.dm;

import com.hh.frame.common.util.db.SqlQueryUtil;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

/**
 * 达梦模式
 */
public class DmSchema {

	public static List<String> getAllNames(Connection conn) throws SQLException {
		return SqlQueryUtil.selectOneColumn(conn, "select distinct OBJECT_NAME from ALL_OBJECTS where OBJECT_TYPE = 'SCH' order by 1");
	}
}
