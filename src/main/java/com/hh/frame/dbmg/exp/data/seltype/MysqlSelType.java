package com.hh.frame.dbmg.exp.data.seltype;

/**
 * MySQL 查询结果中需特殊处理的列类型
 */
public enum MysqlSelType {
	BIT
}
