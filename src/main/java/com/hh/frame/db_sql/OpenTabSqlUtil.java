/*
 * Maps a database type to the pseudo-column that addresses one physical row; null means the type
 * has no such column.
 */
package com.hh.frame.db_sql;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.common.util.db.SelectTableSqlUtil;

/**
 * 打开表时用到的SQL相关
 */
public class OpenTabSqlUtil {

	/**
	 * 定位一行数据的行号列名，没有时返回null
	 */
	public static String getRowIdColName(DBTypeEnum dbtype, DBTypeEnum.Version ver) {
		// The SQL Server series is tested before the switch and uses a shared hidden id column
		// name.
		if (DBTypeEnum.isSqlserverSeries(dbtype, ver)) {
			return SelectTableSqlUtil.SQLSERVER_HIDE_PHY_ID;
		}
		switch (dbtype) {
		case pgsql:
		case tdsql4pg:
		case hhdb:
		case kingbase:
		case gaussdb:
			return "ctid";
		case oracle:
		case dm:
			return "ROWID";
		case db2:
			return "RID()";
		case informix:
		case gbase:
		case sqlite:
			return "rowid";
		case hana:
			// HANA's name is returned already double-quoted because it contains $ characters.
			return "\"$rowid$\"";
		default:
			return null;
		}
	}
}
