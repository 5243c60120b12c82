/*
 * Holds the key enum that names the three ALL_TABLES columns read for an Oracle table.
 */
package com.hh.frame.db_sql.ora.info;

/**
 * Oracle表信息的查询项
 */
public class OraSelTabInfoBean {
	public enum OraTabInfo {
		TEMPORARY, DURATION, TABLESPACE_NAME
	}
}
