/*
 * Base class for Oracle table sub-objects such as columns and constraints. It keeps the version,
 * connection, schema, table name and the object's own name, and it fixes the database type to
 * Oracle.
 */
package com.hh.frame.dbobj3.ora;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.db_sql.ora.info.OraSelColPropBean;

import java.sql.Connection;

/**
 * Oracle 表的子对象(列、约束等)
 */
public abstract class OraTabSubObj {
	protected DBTypeEnum dbtype;
	protected DBTypeEnum.Version ver;
	protected Connection conn;
	protected String schema;
	protected String tabName;
	protected String name;

	public OraTabSubObj(DBTypeEnum.Version ver, Connection conn, String schema, String tabName, String name) {
		this.ver = ver;
		this.conn = conn;
		this.schema = schema;
		this.tabName = tabName;
		this.name = name;
		// dbtype is set here and not passed in, so every subclass always reports Oracle.
		this.dbtype = DBTypeEnum.oracle;
	}

	/**
	 * Implementations only return the SQL text; this class never runs it.
	 */
	protected abstract String getColInfoSql(DBTypeEnum.Version ver, OraSelColPropBean colProp, String colName,
			boolean canAccessDba);
}
