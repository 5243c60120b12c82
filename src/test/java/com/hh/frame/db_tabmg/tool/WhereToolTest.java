/*
 * Checks the WHERE text that WhereTool builds to locate one row, across several database families
 * given as DBTypeEnum constants. Each case builds a tool from a family, a column-type map and a
 * key list, then calls getWhere on an old-row map. The expected strings show which locator wins
 * for each family: the row id, the key columns, or every column.
 */
package com.hh.frame.db_tabmg.tool;

import static com.hh.frame.common.base.DBTypeEnum.*;
import static org.junit.jupiter.api.Assertions.*;

import java.sql.JDBCType;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

public class WhereToolTest {

	/** where clause per database family: row id, primary key, else every column */
	@Test
	public void wherePerFamily() {
		// Insertion-ordered maps keep the declared column order, so the every-column fallback
		// lists id, name and pic in that sequence.
		Map<String, Enum<?>> types = new LinkedHashMap<>();
		types.put("id", JDBCType.INTEGER);
		types.put("name", JDBCType.VARCHAR);
		types.put("pic", JDBCType.LONGVARBINARY);
		Map<String, String> old = new LinkedHashMap<>();
		old.put("row__id", "(0,1)");
		old.put("id", "1");
		old.put("name", null);
		old.put("pic", "{}");
		// For pgsql the row__id value wins over the id primary key and becomes a ctid match.
		assertEquals("ctid = '(0,1)'", new WhereTool(pgsql, null, types, List.of("id")).getWhere(old, null));
		// The dm case finds the row id under an upper-case ROW__ID key, with a null key list.
		assertEquals("ROWID = '(0,1)'", new WhereTool(dm, null, types, null).getWhere(Map.of("ROW__ID", "(0,1)"), null));
		assertEquals("`id` = 1", new WhereTool(mariadb, null, types, List.of("id")).getWhere(old, null));
		// An empty key list makes every column match: null becomes "is null" and the binary pic
		// column only "is not null".
		assertEquals("`id`=1 and `name` is null  and  `pic` is not null ",
				new WhereTool(mariadb, null, types, List.of()).getWhere(old, null));
		assertEquals("[id] = 1", new WhereTool(sqlserver, null, types, List.of("id")).getWhere(old, null));
		assertEquals("%%physloc%% = 0x01", new WhereTool(sqlserver, null, types, null).getWhere(Map.of("row__id", "0x01"), null));
	}
}
