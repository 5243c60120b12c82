/*
 * Holds the key enum that names the single COLUMN_NAME column of Databricks constraint-column
 * results.
 */
package com.hh.frame.db_sql.databricks.info;

/**
 * Databricks约束引用列的查询项
 */
public class DatabricksSelConsRefInfoBean {
	public enum DatabricksConsRefInfo {
		COLUMN_NAME
	}
}
