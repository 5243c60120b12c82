/*
 * Log entry for one SQL statement: its text and its start time.
 */
package com.hh.frame.sqlwin.sqllog;

/**
 * 一条SQL的执行日志
 */
public class SqlLog {
	private String sql;
	private long begin;

	public void setSql(String sql) {
		this.sql = sql;
	}

	/**
	 * 记录开始时间
	 */
	public void setBegin() {
		// Start time, in epoch milliseconds.
		begin = System.currentTimeMillis();
	}
}
