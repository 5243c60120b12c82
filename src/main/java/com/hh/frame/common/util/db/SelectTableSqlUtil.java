/*
 * Helpers for editing query results in a table grid: hidden row-id column names, LOB and Oracle
 * time checks, value formatting through DataTemplateUtil, and byte-to-hex conversion.
 */
package com.hh.frame.common.util.db;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.create_dbobj.table.base.AbsTableObjFun;
import com.hh.frame.db_sql.ora.OraFormatUtil;
import com.hh.frame.db_tabmg.util.DataTemplateUtil;
import com.hh.frame.db_tabmg.util.TypeCategoryUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 表格编辑（查询结果编辑）用到的列判断与取值格式化
 */
public class SelectTableSqlUtil {
	/** SQL Server 行定位列 */
	public static final String SQLSERVER_HIDE_PHY_ID = "%%physloc%%";
	/** SQL Server 2005 的行定位列 */
	public static final String SQLSERVER_HIDE_LOCKRES_ID = "%%lockres%%";

	/**
	 * 查询时附加的隐藏行ID列，区分大小写
	 */
	public static Set<String> getHideColNames() {
		// A new mutable set per call; lookups are case-sensitive, which is why both cases of the
		// row-id name are listed.
		return new HashSet<>(Arrays.asList("HH_TMP_HIDE_ROW_ID", "hh_tmp_hide_row_id",
				"HH_TMP_HIDE_SQLSERVER_PHYSLOC", "HH_TMP_HIDE_DB2_RID", "ctid", "$rowid$"));
	}

	public static boolean isLob(DBTypeEnum dbtype, DBTypeEnum.Version ver, Enum<?> selType) {
		// A null selType returns false before TypeCategoryUtil is consulted.
		return selType != null && TypeCategoryUtil.isBlobOrClob(selType);
	}

	public static boolean isBlob(DBTypeEnum dbtype, DBTypeEnum.Version ver, Enum<?> selType, AbsTableObjFun fun) {
		return TypeCategoryUtil.isBlob(selType);
	}

	public static String formatVal(DBTypeEnum dbtype, Enum<?> selType, String colName, String value, String lobFilePath) {
		// selType must be non-null, since its name() is passed as the type name.
		return DataTemplateUtil.getFormat(dbtype, null, selType.name(), colName, value, lobFilePath);
	}

	public static boolean isOraTime(DBTypeEnum dbtype, String typeName) {
		// Matching is case-sensitive: "DATE", and any name starting with "TIMESTAMP" such as
		// "TIMESTAMP(6)", match only for oracle.
		return dbtype == DBTypeEnum.oracle && typeName != null && (typeName.equals("DATE") || typeName.startsWith("TIMESTAMP"));
	}

	public static String valToOraDate(String typeName, String value) {
		return OraFormatUtil.formatDate(typeName, value);
	}

	/**
	 * 每个字节两位小写十六进制；null或空数组返回null
	 */
	public static String bytesToHexString(byte[] src) {
		if (src == null || src.length == 0) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (byte b : src) {
			// Masking turns byte -1 into int 255, printed as "ff"; for example {0x0A, -1} gives
			// "0aff".
			sb.append(String.format("%02x", b & 0xFF));
		}
		return sb.toString();
	}
}
