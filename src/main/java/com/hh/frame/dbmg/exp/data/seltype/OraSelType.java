/*
 * Enumerates Oracle result column types; TypeCategoryUtil classifies them by constant name.
 */
package com.hh.frame.dbmg.exp.data.seltype;

/**
 * Oracle 查询结果的列类型
 */
public enum OraSelType {
	NUMBER, DATE, TIMESTAMP, RAW, BLOB, CLOB, NCLOB, OTHER
}
