package com.hh.frame.sqlwin;

/**
 * SQL 的执行方式：查询、过程、多结果集
 */
public enum SqlType {
	QUERY, PROC, MULTI_RS
}
