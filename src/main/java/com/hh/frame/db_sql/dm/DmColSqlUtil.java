/*
 * Builds a DM query over ALL_TAB_COLUMNS that selects every OraCloProp column for one table, or
 * for one column of it, ordered by COLUMN_ID.
 */
package com.hh.frame.db_sql.dm;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.db_sql.ora.info.OraSelColPropBean;
import com.hh.frame.db_sql.ora.info.OraSelColPropBean.OraCloProp;

/**
 * DM 列信息查询SQL
 */
public class DmColSqlUtil {

	/**
	 * 查询 OraCloProp 各列，colName 为null时查全部列
	 */
	public static String getColInfoSql(DBTypeEnum.Version ver, OraSelColPropBean bean, String colName) {
		StringBuilder sql = new StringBuilder("select ");
		// The select list follows OraCloProp declaration order, so a new enum constant adds a
		// selected column; ordinal 0 gets no leading comma.
		for (OraCloProp p : OraCloProp.values()) {
			sql.append(p.ordinal() > 0 ? ", " : "").append(p.name());
		}
		sql.append(" from ALL_TAB_COLUMNS where OWNER = '").append(esc(bean.getSchemaName()));
		sql.append("' and TABLE_NAME = '").append(esc(bean.getTableName())).append("'");
		if (colName != null) {
			sql.append(" and COLUMN_NAME = '").append(esc(colName)).append("'");
		}
		return sql.append(" order by COLUMN_ID").toString();
	}

	/**
	 * Doubles single quotes; null becomes an empty literal.
	 */
	private static String esc(String s) {
		return s == null ? "" : s.replace("'", "''");
	}
}
