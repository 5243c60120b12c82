/*
 * Builds the WHERE clause text that pins one edited row, from a map of that row's old column
 * values. getWhere chooses a strategy by database type. Row-id engines match on the row-id column
 * alone. sqlserver uses the key columns when there are any and otherwise the row id. Every other
 * engine uses the keys or, without keys, all non-hidden columns. Values go through
 * DataTemplateUtil, so their quoting matches the values in insert and update statements.
 */
package com.hh.frame.db_tabmg.tool;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.common.util.db.SqlStrUtil;
import com.hh.frame.db_sql.OpenTabSqlUtil;
import com.hh.frame.db_tabmg.util.DataTemplateUtil;
import com.hh.frame.db_tabmg.util.HiddenColUtil;
import com.hh.frame.db_tabmg.util.TypeCategoryUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class WhereTool {
	private DBTypeEnum dbType;
	private DBTypeEnum.Version ver;
	private List<String> keys = new ArrayList<>();
	private Map<String, Enum<?>> types;

	public WhereTool(DBTypeEnum dbType, DBTypeEnum.Version ver, Map<String, Enum<?>> types, List<String> keys) {
		this.dbType = dbType;
		this.ver = ver;
		this.types = types;
		this.keys = keys;
	}

	public String getWhere(Map<String, String> oldRowMap, Map<String, String> newRowMap) {

		switch (dbType) {
		/* 有rowid，优先使用rowid */
		case pgsql:
		case tdsql4pg:
		case hhdb:
		case kingbase:
		case oracle:
		case db2:
		case dm:
		case informix:
		case gbase:
		case gaussdb:
		case sqlite:
		case hana:
			return getByRowId(oldRowMap, newRowMap);
		case sqlserver:
			// 有主键使用主键
			if (keys != null && !keys.isEmpty()) {
				return getByPK(oldRowMap, newRowMap);
			}
			// 有虚拟列，则根据虚拟列来定位
			return getByRowId(oldRowMap, newRowMap);
		default:
			// 其他数据库，优先使用主键；没有主键时，全部字段
			if (keys != null && !keys.isEmpty()) {
				return getByPK(oldRowMap, newRowMap);
			} else {
				return getByCol(oldRowMap, newRowMap);
			}
		}
	}

	/**
	 * 1.针对没有keys的情况，若是clob字段则不用=,用is not null <br/>
	 * 2.null值的场合，通过is null来定位
	 */
	private String getByCol(Map<String, String> oldRowMap, Map<String, String> newRowMap) {
		// Hidden columns are collected out first so that the " and " separators count only the
		// columns actually written.
		StringBuffer sql = new StringBuffer();
		List<String> columns = new ArrayList<>();
		for (Map.Entry<String, String> en : oldRowMap.entrySet()) {
			boolean isHiddenCol = HiddenColUtil.isHiddenCol(dbType, ver, en.getKey());
			if (isHiddenCol) {
				continue;
			}
			columns.add(en.getKey());
		}

		for (int i = 0; i < columns.size(); i++) {

			String colName = columns.get(i);
			String colValue = oldRowMap.get(colName);
			// A null old value cannot be matched with "=", so it becomes an "is null" test.
			if (colValue == null) { // 值为空，则使用is null
				sql.append(DataTemplateUtil.getNullTemp(dbType, ver, colName));
			} else {
				String key = SqlStrUtil.addQuote4DDL(columns.get(i), dbType, ver);
				Enum<?> t = types.get(columns.get(i));
				// LOB columns are only required to be non-null, so two rows that differ only in
				// LOB content match alike.
				if (TypeCategoryUtil.isBlobOrClob(t)) {
					sql.append(String.format(" %s is not null ", key));
				} else {
					String value = DataTemplateUtil.getValueTemp(dbType, ver, t, oldRowMap.get(columns.get(i)));
					sql.append(key).append("=").append(value);
				}
			}
			// No separator follows the last column; with no columns left the clause is an empty
			// string.
			if (i < columns.size() - 1) {
				sql.append(" and ");
			}

		}
		return sql.toString();
	}

	private String getByRowId(Map<String, String> oldRowMap, Map<String, String> newRowMap) {
		StringBuffer sql = new StringBuffer();
		// Reads the row id from the old row under "row__id" as adjusted by rmQuote4Sel, and
		// compares it against the database's own row-id expression.
		String rowIdColName = SqlStrUtil.rmQuote4Sel("row__id", dbType, ver);
		String rowIdName = OpenTabSqlUtil.getRowIdColName(dbType, ver);
		// SQL Server series: the stored value is appended as is, without quotes.
		if (DBTypeEnum.isSqlserverSeries(dbType, ver)) {
			return sql.append(rowIdName).append(" = ").append(oldRowMap.get(rowIdColName)).toString();
		}
		// Other engines quote the value and double any single quote inside it.
		return sql.append(rowIdName).append(" = ").append("'")
				.append(StringUtils.replace(oldRowMap.get(rowIdColName), "'", "''")).append("'").toString();

	}

	/**
	 * Example: keys [id, name] with a number id of 5 and a text name of O'Neil give id = 5 and
	 * name = 'O''Neil', with the names quoted by addQuote4DDL.
	 */
	private String getByPK(Map<String, String> oldRowMap, Map<String, String> newRowMap) {
		StringBuffer sql = new StringBuffer();
		String value;
		for (String key : keys) {
			if (sql.length() > 0) {
				sql.append(" and ");
			}
			// The value is rendered before key is overwritten with its quoted form, because types
			// and oldRowMap are keyed by the raw name.
			value = DataTemplateUtil.getValueTemp(dbType, ver, types.get(key), oldRowMap.get(key));
			key = SqlStrUtil.addQuote4DDL(key, dbType, ver);
			sql.append(key).append(" = ").append(value);
		}
		return sql.toString();
	}

}
