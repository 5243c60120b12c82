/*
 * Adapts the table-editing DELETE bean to the AbstractSqlBean marker interface and passes every
 * argument to the base bean unchanged.
 */
package com.hh.frame.db_tabmg.beans;

import com.hh.frame.common.base.DBTypeEnum;

/**
 * DELETE 语句
 */
public class DeleteSqlBean extends com.hh.frame.dbobj3.edit.bean.DeleteSqlBean implements AbstractSqlBean {

	public DeleteSqlBean(DBTypeEnum dbtype, DBTypeEnum.Version ver, String schema, String table, String where) {
		super(dbtype, ver, schema, table, where);
	}
}
