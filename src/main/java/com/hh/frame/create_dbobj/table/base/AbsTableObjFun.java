/*
 * Base for table-type helpers; supplies the set of upper-case character string type names.
 */
package com.hh.frame.create_dbobj.table.base;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 建表相关的类型处理
 */
public abstract class AbsTableObjFun {
	private static final Set<String> CHAR_TYPES = new HashSet<>(Arrays.asList("CHAR", "VARCHAR", "NCHAR", "NVARCHAR",
			"TEXT", "NTEXT", "LONGVARCHAR", "LONGNVARCHAR", "CLOB", "NCLOB"));

	/**
	 * 字符串类型名(大写)
	 */
	public Set<String> getCharacterStringType() {
		// Returns the one static set, so any change to it is seen by all instances.
		return CHAR_TYPES;
	}
}
