/*
 * Wraps a one-constant enum, COLUMN_NAME, naming the queried column of constraint references.
 */
package com.hh.frame.db_sql.mysql.info;

/**
 * MySQL约束引用列的查询项
 */
public class MysqlSelConsRefInfoBean {
	public enum MysqlConsRefInfo {
		COLUMN_NAME
	}
}
