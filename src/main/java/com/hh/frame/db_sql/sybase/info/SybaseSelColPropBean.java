/*
 * Carries the table name and a separately set schema for a Sybase column-information query.
 */
package com.hh.frame.db_sql.sybase.info;

/**
 * 查询Sybase列信息的参数
 */
public class SybaseSelColPropBean {
	/**
	 * Stays null until set, and the query then matches an empty creator.
	 */
	private String schemaName;
	private String tableName;

	public SybaseSelColPropBean(String tableName) {
		this.tableName = tableName;
	}

	public String getSchemaName() {
		return schemaName;
	}

	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}

	public String getTableName() {
		return tableName;
	}
}
