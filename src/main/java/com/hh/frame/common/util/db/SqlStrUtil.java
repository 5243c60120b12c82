/*
 * Quotes and unquotes SQL identifiers per database dialect: double quotes by default, backticks
 * for MySQL-like types, square brackets for SQL Server and Sybase; rmQuote4Sel also folds unquoted
 * names to the stored case.
 */
package com.hh.frame.common.util.db;

import com.hh.frame.common.base.DBTypeEnum;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * sql字符串工具：标识符加、去引号
 */
public class SqlStrUtil {
	private static final EnumSet<DBTypeEnum> BACKTICK_TYPES = EnumSet.of(DBTypeEnum.mysql, DBTypeEnum.mariadb,
			DBTypeEnum.tdsql4mysql, DBTypeEnum.clickhouse, DBTypeEnum.gbase8a, DBTypeEnum.databricks, DBTypeEnum.hive);
	private static final String[][] QUOTES = {{"\"", "\""}, {"`", "`"}, {"[", "]"}};

	public static String removeEnd(String s, char c) {
		// Removes at most one trailing c.
		return s != null && s.endsWith(String.valueOf(c)) ? s.substring(0, s.length() - 1) : s;
	}

	/**
	 * 按数据库方言给一个标识符加引号，保留大小写
	 */
	public static String addQuote4DDL(String name, DBTypeEnum t, DBTypeEnum.Version v) {
		if (name == null) {
			return null;
		}
		String[] q = QUOTES[0];
		// OceanBase uses backticks unless its version is ob4ora, including when the version is
		// null.
		if (BACKTICK_TYPES.contains(t) || (t == DBTypeEnum.oceanbase && v != DBTypeEnum.Version.ob4ora)) {
			q = QUOTES[1];
		} else if (t == DBTypeEnum.sqlserver || t == DBTypeEnum.sybase) {
			q = QUOTES[2];
		}
		// Already-quoted names pass through, so "[t]" for sqlserver stays "[t]", while "t" for
		// mysql becomes "`t`".
		if (isQuoted(name, q)) {
			return name;
		}
		return q[0] + name + q[1];
	}

	public static String getQuotedFullName(DBTypeEnum t, DBTypeEnum.Version v, String... names) {
		if (names == null) {
			return null;
		}
		List<String> parts = new ArrayList<>();
		for (String n : names) {
			// Blank parts are skipped, so an empty schema yields just the quoted table name, and
			// an empty array yields an empty string.
			if (StringUtils.isNotBlank(n)) {
				parts.add(addQuote4DDL(n, t, v));
			}
		}
		return String.join(".", parts);
	}

	public static String removeQuote(String name) {
		if (name == null) {
			return null;
		}
		for (String[] q : QUOTES) {
			if (isQuoted(name, q)) {
				return name.substring(1, name.length() - 1);
			}
		}
		return name;
	}

	/**
	 * 数据字典中保存的名称形式
	 */
	public static String rmQuote4Sel(String name, DBTypeEnum t, DBTypeEnum.Version v) {
		if (StringUtils.isBlank(name)) {
			return name;
		}
		String unquoted = removeQuote(name);
		if (!unquoted.equals(name)) {
			return unquoted;
		}
		// Unquoted "emp" becomes "EMP" for Oracle-like types, dm, db2 and hana, and lower case for
		// PostgreSQL-like types; a quoted name keeps its inner case.
		if (DBTypeEnum.isOraSeries(t, v) || t == DBTypeEnum.dm || t == DBTypeEnum.db2 || t == DBTypeEnum.hana) {
			return name.toUpperCase();
		} else if (DBTypeEnum.isPgSeries(t, v)) {
			return name.toLowerCase();
		}
		return name;
	}

	private static boolean isQuoted(String name, String[] q) {
		return name.length() >= 2 && name.startsWith(q[0]) && name.endsWith(q[1]);
	}
}
