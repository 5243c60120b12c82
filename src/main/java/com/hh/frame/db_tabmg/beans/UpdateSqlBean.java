/*
 * Builds the SET list of an UPDATE from parallel column and value lists and skips hidden columns.
 */
package com.hh.frame.db_tabmg.beans;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.common.util.db.SqlStrUtil;
import com.hh.frame.db_tabmg.util.HiddenColUtil;

import java.util.List;

/**
 * UPDATE 语句，隐藏列不写入SET
 */
public class UpdateSqlBean extends com.hh.frame.dbobj3.edit.bean.UpdateSqlBean implements AbstractSqlBean {

	public UpdateSqlBean(DBTypeEnum dbtype, DBTypeEnum.Version ver, String schema, String table, List<String> cols,
			List<String> values, String where) {
		super(dbtype, ver, schema, table, where);
		StringBuilder set = new StringBuilder();
		// Each kept column adds the quoted name, then = value, joined by commas, e.g. A = 1, B =
		// NULL; if every column is hidden the SET text is empty and the base bean produces no
		// statement.
		for (int i = 0; i < cols.size(); i++) {
			if (HiddenColUtil.isHiddenCol(dbtype, ver, cols.get(i))) {
				continue;
			}
			set.append(set.length() > 0 ? ", " : "").append(SqlStrUtil.addQuote4DDL(cols.get(i), dbtype, ver));
			set.append(" = ").append(values.get(i) == null ? "NULL" : values.get(i));
		}
		setSetColNameValueSql(set.toString());
	}

	public void setLobs(List<LobBean> lobs) {
		// Unlike the INSERT bean, which replaces its list, this appends each lob to the existing
		// list.
		for (LobBean lob : lobs) {
			addAddLobs(lob);
		}
	}
}
