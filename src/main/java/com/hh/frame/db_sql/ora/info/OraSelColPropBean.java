/*
 * Carries the schema and table for a column-property query; OraCloProp names the dictionary
 * columns selected and also serves as the result-map keys.
 */
package com.hh.frame.db_sql.ora.info;

/**
 * 查询Oracle列属性的参数
 */
public class OraSelColPropBean {
	/**
	 * DmColSqlUtil builds its select list from these names in this order.
	 */
	public enum OraCloProp {
		COLUMN_NAME, DATA_TYPE, DATA_LENGTH, DATA_PRECISION, DATA_DEFAULT, DATA_SCALE, DATA_TYPE_OWNER, CHAR_LENGTH,
		CHAR_USED, NULLABLE
	}

	private String schemaName;
	private String tableName;

	public OraSelColPropBean(String schemaName, String tableName) {
		this.schemaName = schemaName;
		this.tableName = tableName;
	}

	public String getSchemaName() {
		return schemaName;
	}

	public String getTableName() {
		return tableName;
	}
}
