/*
 * Enumerates SQL Server result column types; TypeCategoryUtil groups them by constant name.
 */
package com.hh.frame.dbmg.exp.data.seltype;

/**
 * SQL Server 查询结果的列类型
 */
public enum SqlserverSelType {
	NUMBER, CHAR, VARCHAR, NCHAR, NVARCHAR, TEXT, NTEXT, BLOB, OTHER
}
