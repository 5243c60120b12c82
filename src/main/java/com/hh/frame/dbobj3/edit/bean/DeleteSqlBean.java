/*
 * Builds a DELETE against the bean's quoted table name.
 */
package com.hh.frame.dbobj3.edit.bean;

import com.hh.frame.common.base.DBTypeEnum;

import org.apache.commons.lang3.StringUtils;

/**
 * DELETE 语句
 */
public class DeleteSqlBean extends AbstractSqlBean {
	private String where;

	public DeleteSqlBean(DBTypeEnum dbtype, DBTypeEnum.Version ver, String schema, String table, String where) {
		super(dbtype, ver, schema, table);
		this.where = where;
	}

	/**
	 * The where text is inserted verbatim, so it must already be valid SQL for the target
	 * database.
	 */
	@Override
	public String toString() {
		// 没有条件时不生成，避免删除全表
		return StringUtils.isBlank(where) ? "" : "DELETE FROM " + getFullName() + " WHERE " + where;
	}
}
