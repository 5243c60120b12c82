/*
 * Looks up the sub-object names of one SQL Server table. Only primary keys are read, from
 * sys.key_constraints; any other type gives an empty list.
 */
package com.hh.frame.dbobj3.sqlserver;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.common.util.db.SqlQueryUtil;
import com.hh.frame.dbobj3.TabObjType;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * SQL Server 表对象
 */
public class SqlserverTabObj {
	private Connection conn;
	private String schema;
	private String table;

	public SqlserverTabObj(DBTypeEnum.Version ver, Connection conn, String schema, String table) {
		this.conn = conn;
		this.schema = schema;
		this.table = table;
	}

	/**
	 * 子对象名称，只支持主键(PK)，其他类型为空
	 */
	public List<String> getTabSubObjNames(TabObjType type) throws SQLException {
		// Any type other than PK returns a new empty list and never touches the connection.
		if (type != TabObjType.PK) {
			return new ArrayList<>();
		}
		// The table is bound in bracketed form, so schema dbo and table t become "[dbo].[t]". For
		// a table that isn't found, OBJECT_ID gives NULL, and the result is an empty list.
		return SqlQueryUtil.selectOneColumn(conn, "select name from sys.key_constraints where type = 'PK' "
				+ "and parent_object_id = OBJECT_ID(?)", "[" + schema + "].[" + table + "]");
	}
}
