/*
 * Collects quoted column names and value literals and joins them into an INSERT.
 */
package com.hh.frame.dbobj3.edit.bean;

import com.hh.frame.common.base.DBTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * INSERT 语句
 */
public class InsertSqlBean extends AbstractSqlBean {
	private List<String> colNames = new ArrayList<>();
	private List<String> values = new ArrayList<>();

	public InsertSqlBean(DBTypeEnum dbtype, DBTypeEnum.Version ver, String schema, String table) {
		super(dbtype, ver, schema, table);
	}

	/**
	 * @param quotedCol 已加引号的列名
	 */
	public void addColNames(String quotedCol) {
		// Columns and values are paired by position, so each addColNames call needs a matching
		// addValues call.
		colNames.add(quotedCol);
	}

	public void addValues(String literal) {
		values.add(literal);
	}

	public void setAddLobs(List<AddLobBean> addLobs) {
		// Replaces the inherited lob list instead of adding to it.
		this.addLobs = addLobs;
	}

	@Override
	public String toString() {
		// With no columns, for example when every column was hidden, no statement is produced.
		if (colNames.isEmpty()) {
			return "";
		}
		return "INSERT INTO " + getFullName() + " (" + String.join(",", colNames) + ") VALUES ("
				+ String.join(",", values) + ")";
	}
}
