/*
 * Converts SelectUtil's string-keyed rows into EnumMaps keyed by the constants of a caller's enum,
 * for all rows or just the first.
 */
package com.hh.frame.common.util.db;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 查询工具，另提供以枚举为键的结果
 */
public class SqlQueryUtil extends SelectUtil {

	/**
	 * 每行按枚举常量取值，列名忽略大小写；没有对应列的常量不在结果中
	 */
	public static <E extends Enum<E>> List<Map<E, String>> selectStrMapList(Connection conn, String sql, Class<E> keys) throws SQLException {
		List<Map<E, String>> list = new ArrayList<>();
		for (Map<String, String> row : SelectUtil.selectStrMapList(false, conn, sql)) {
			list.add(toEnumMap(row, keys));
		}
		return list;
	}

	/**
	 * 只取第一行，没有数据时返回空的map
	 */
	public static <E extends Enum<E>> Map<E, String> selectOneStrMap(Connection conn, String sql, Class<E> keys) throws SQLException {
		return toEnumMap(SelectUtil.selectOneStrMap(false, conn, sql), keys);
	}

	private static <E extends Enum<E>> Map<E, String> toEnumMap(Map<String, String> row, Class<E> keys) {
		// EnumMap iterates in constant declaration order.
		Map<E, String> map = new EnumMap<>(keys);
		for (E e : keys.getEnumConstants()) {
			// Lookup uses the lower-cased constant name, so it only finds columns whose row keys
			// are lower case; for example, constant USER_NAME reads key "user_name".
			String k = e.name().toLowerCase();
			if (row.containsKey(k)) {
				map.put(e, row.get(k));
			}
		}
		return map;
	}
}
