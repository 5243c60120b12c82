/*
 * Classifies a column type by its enum constant name alone, so a constant named BLOB in any type
 * enum falls into the same group; a null type belongs to no group.
 */
package com.hh.frame.db_tabmg.util;

import com.hh.frame.dbmg.exp.data.seltype.OraSelType;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 按列类型(枚举常量名)分类
 */
public class TypeCategoryUtil {
	private static final Set<String> NUMBER = new HashSet<>(Arrays.asList("NUMBER", "NUMERIC", "DECIMAL", "INTEGER",
			"SMALLINT", "TINYINT", "BIGINT", "FLOAT", "REAL", "DOUBLE"));
	/**
	 * BINARY and VARBINARY count as blobs, so LobBean marks them as binary data.
	 */
	private static final Set<String> BLOB = new HashSet<>(Arrays.asList("BLOB", "BINARY", "VARBINARY", "LONGVARBINARY"));
	private static final Set<String> CLOB = new HashSet<>(Arrays.asList("CLOB", "NCLOB", "LONGVARCHAR", "LONGNVARCHAR",
			"TEXT", "NTEXT"));

	public static boolean isNumber(Enum<?> t) {
		return t != null && NUMBER.contains(t.name());
	}

	public static boolean isBlob(Enum<?> t) {
		return t != null && BLOB.contains(t.name());
	}

	public static boolean isClob(Enum<?> t) {
		return t != null && CLOB.contains(t.name());
	}

	public static boolean isBlobOrClob(Enum<?> t) {
		return isBlob(t) || isClob(t);
	}

	/**
	 * Unlike the other checks this compares by identity with OraSelType, so a DATE constant from
	 * another enum does not match.
	 */
	public static boolean isOraDate(Enum<?> t) {
		return t == OraSelType.DATE || t == OraSelType.TIMESTAMP;
	}
}
