/*
 * Carries the schema and table for an Oracle partitioned-table query, plus a version set after
 * construction; OraPartTabInfo names the two result columns PARTITIONING_TYPE and INTERVAL, which
 * serve as result-map keys.
 */
package com.hh.frame.db_sql.ora.info;

import com.hh.frame.common.base.DBTypeEnum;

/**
 * 查询Oracle分区表信息的参数
 */
public class OraSelPartTabInfoBean {
	public enum OraPartTabInfo {
		PARTITIONING_TYPE, INTERVAL
	}

	private String schemaName;
	private String tableName;
	private DBTypeEnum.Version ver;

	public OraSelPartTabInfoBean(String schemaName, String tableName) {
		this.schemaName = schemaName;
		this.tableName = tableName;
	}

	public String getSchemaName() {
		return schemaName;
	}

	public String getTableName() {
		return tableName;
	}

	public void setVer(DBTypeEnum.Version ver) {
		this.ver = ver;
	}
}
