/*
 * Builds an INSERT from parallel lists of column names and value literals and leaves hidden
 * columns out.
 */
package com.hh.frame.db_tabmg.beans;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.common.util.db.SqlStrUtil;
import com.hh.frame.db_tabmg.util.HiddenColUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * INSERT 语句，隐藏列连同其值一起去掉
 */
public class InsertSqlBean extends com.hh.frame.dbobj3.edit.bean.InsertSqlBean implements AbstractSqlBean {

	public InsertSqlBean(DBTypeEnum dbtype, DBTypeEnum.Version ver, String schema, String table, List<String> cols,
			List<String> values) {
		super(dbtype, ver, schema, table);
		// cols and values are paired by index, so values must be at least as long as cols; a
		// hidden column is skipped together with its value, which keeps the pairs aligned.
		for (int i = 0; i < cols.size(); i++) {
			if (HiddenColUtil.isHiddenCol(dbtype, ver, cols.get(i))) {
				continue;
			}
			addColNames(SqlStrUtil.addQuote4DDL(cols.get(i), dbtype, ver));
			// A null value becomes the literal NULL; any other value is used as given.
			addValues(values.get(i) == null ? "NULL" : values.get(i));
		}
	}

	public void setLobs(List<LobBean> lobs) {
		// The list is copied, so later changes to the caller's list do not reach the bean.
		setAddLobs(new ArrayList<>(lobs));
	}
}
