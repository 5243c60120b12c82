/*
 * Builds an UPDATE from a prepared SET text and a where text, both inserted as given.
 */
package com.hh.frame.dbobj3.edit.bean;

import com.hh.frame.common.base.DBTypeEnum;

import org.apache.commons.lang3.StringUtils;

/**
 * UPDATE 语句
 */
public class UpdateSqlBean extends AbstractSqlBean {
	private String where;
	private String setColNameValueSql;

	public UpdateSqlBean(DBTypeEnum dbtype, DBTypeEnum.Version ver, String schema, String table, String where) {
		super(dbtype, ver, schema, table);
		this.where = where;
	}

	public void setSetColNameValueSql(String setColNameValueSql) {
		this.setColNameValueSql = setColNameValueSql;
	}

	public void addAddLobs(AddLobBean lob) {
		addLobs.add(lob);
	}

	@Override
	public String toString() {
		// Both parts must be non-blank; a missing SET text or where text yields no statement, so a
		// full-table update is never built.
		if (StringUtils.isBlank(setColNameValueSql) || StringUtils.isBlank(where)) {
			return "";
		}
		return "UPDATE " + getFullName() + " SET " + setColNameValueSql + " WHERE " + where;
	}
}
