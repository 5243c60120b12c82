/*
 * Lists the pseudo-column names added to result sets and filters them out, so they stay out of
 * column lists and WHERE clauses. "row__id" and "r__n" are hidden for every database. The extra
 * name "Row__" applies only to the SQL Server series, hive and db2.
 */
package com.hh.frame.db_tabmg.util;

import com.hh.frame.common.base.DBTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class HiddenColUtil {

	public static List<String> getHiddenColName(DBTypeEnum dbtype, DBTypeEnum.Version ver) {
		List<String> list = new ArrayList<>();
		list.add("row__id");
		list.add("r__n");
		if (DBTypeEnum.isSqlserverSeries(dbtype, ver) || dbtype == DBTypeEnum.hive || dbtype == DBTypeEnum.db2) {
			list.add("Row__");
		}

		return list;
	}

	public static List<String> rmHiddenCols(DBTypeEnum dbType, DBTypeEnum.Version ver, List<String> cols) {
		List<String> colNames = new ArrayList<>();
		for (String col : cols) {
			if (!isHiddenCol(dbType, ver, col)) {
				colNames.add(col);
			}
		}
		return colNames;
	}

	public static boolean isHiddenCol(DBTypeEnum dbtype, DBTypeEnum.Version ver, String colName) {

		for (String s : getHiddenColName(dbtype, ver)) {
			// Matching ignores case, so ROW__ID counts as hidden.
			if (s.equalsIgnoreCase(colName)) {
				return true;
			}
		}
		return false;
	}
}
