/*
 * Carries the table for a PostgreSQL index query, with the schema set separately; PgIdxInfo names
 * the five columns the query aliases.
 */
package com.hh.frame.db_sql.pg.info;

/**
 * 查询PG表索引信息的参数
 */
public class PgSelIdxInfoBean {
	public enum PgIdxInfo {
		INDEX_NAME, IS_PRIMARY, IS_UNIQUE, INDEX_FUNCTION, OID
	}

	/**
	 * Stays null until setSchemaName is called; esc then turns null into an empty literal.
	 */
	private String schemaName;
	private String tableName;

	public PgSelIdxInfoBean(String tableName) {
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
