/*
 * Turns a date or timestamp string into an Oracle conversion-function literal.
 */
package com.hh.frame.db_sql.ora;

/**
 * Oracle 值的格式化
 */
public class OraFormatUtil {

	/**
	 * DATE → to_date(...)，TIMESTAMP → to_timestamp(...)；null值为 NULL
	 */
	public static String formatDate(String oraTypeName, String value) {
		if (value == null) {
			return "NULL";
		}
		String v = value.replace("'", "''");
		if ("DATE".equals(oraTypeName)) {
			// DATE keeps at most 19 characters, the length of the yyyy-mm-dd hh24:mi:ss form,
			// which drops any fractional part.
			return "to_date('" + (v.length() > 19 ? v.substring(0, 19) : v) + "','yyyy-mm-dd hh24:mi:ss')";
		}
		// Any type name other than DATE gets to_timestamp.
		return "to_timestamp('" + v + "','yyyy-mm-dd hh24:mi:ss.ff')";
	}
}
