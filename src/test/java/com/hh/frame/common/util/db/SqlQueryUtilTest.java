/*
 * Runs every SqlQueryUtil query form against a two-row table dbcore_q on both PostgreSQL and
 * MariaDB. The table is dropped and recreated at the start and dropped again in finally. Each
 * assertion fixes a result shape: lower-case column labels, header rows in the list forms, nulls
 * kept as null, row limits, and maps keyed by the Col enum.
 */
package com.hh.frame.common.util.db;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class SqlQueryUtilTest {
	/**
	 * MISSING matches no column and shows that unmatched constants are left out of enum-keyed
	 * rows.
	 */
	enum Col { ID, NAME, MISSING }

	/** On both servers: every query form, the enum-keyed rows, and DDL/DML through SqlExeUtil. */
	@ParameterizedTest
	@ValueSource(strings = {DbcoreTestDb.PG, DbcoreTestDb.MARIA})
	void everyQueryForm(String url) throws Exception {
		try (Connection conn = DbcoreTestDb.conn(url)) {
			// Dropping first clears a table left over from an aborted run, so the create does not
			// fail.
			SqlExeUtil.executeUpdate(conn, "drop table if exists dbcore_q");
			SqlExeUtil.executeUpdate(conn, "create table dbcore_q (id int, name varchar(10))");
			try {
				assertEquals(2, SqlExeUtil.executeUpdate(conn, "insert into dbcore_q values (1, 'a'), (2, null)"));
				String sql = "select ID, NAME from dbcore_q order by id";
				// none binds one parameter, which the calls passing 5 or 1 supply; with 5 no row
				// matches.
				String none = "select ID, NAME from dbcore_q where id > ?";

				// Keys come back in lower case and in select order, even though the SQL names ID
				// and NAME in upper case.
				assertEquals(Arrays.asList("id", "name"), List.copyOf(SqlQueryUtil.selectStrMapList(conn, sql).get(0).keySet()));
				assertEquals("[{id=1, name=a}, {id=2, name=null}]", SqlQueryUtil.selectStrMapList(conn, sql).toString());
				assertEquals(2, ((Number) SqlQueryUtil.select(conn, sql).get(1).get("id")).intValue());
				// With no matching row, the result still holds the header list followed by an
				// empty data list.
				assertEquals("[[id, name], []]", SqlQueryUtil.selectColumnNameAndOneRowData(false, conn, none, 5).toString());
				// The last argument caps the data rows: 1 gives the header plus one row, and 0
				// gives the header alone.
				assertEquals("[[id, name], [1, a]]", SqlQueryUtil.selectLinesStrList(false, conn, sql, 1).toString());
				assertEquals("[[id, name]]", SqlQueryUtil.selectLinesStrList(false, conn, sql, 0).toString());
				assertEquals("[[id, name], [1, a], [2, null]]", SqlQueryUtil.selectStrList(conn, sql).toString());
				assertEquals(4, SqlQueryUtil.selectStrListWithType(conn, sql).size());
				assertEquals(3, SqlQueryUtil.selectList(conn, sql).size());
				assertEquals(4, SqlQueryUtil.selectColumnAndDataList(conn, sql).size());
				assertEquals("a", SqlQueryUtil.selectOne(conn, sql).get("name"));
				// No match yields an empty map, not null.
				assertEquals(Collections.emptyMap(), SqlQueryUtil.selectOneStrMap(conn, none, 5));
				assertEquals("1", SqlQueryUtil.selectOneStrMapByStat(false, conn, sql).get("id"));
				assertEquals(Arrays.asList("a", null), SqlQueryUtil.selectOneColumn(conn, "select name from dbcore_q order by id"));
				// With parameter 1, getCountSql counts the rows where id > 1, which gives 1;
				// getLongCountSql counts both rows and returns a long.
				assertEquals(1, SqlQueryUtil.getCountSql(conn, none, 1));
				assertEquals(2L, SqlQueryUtil.getLongCountSql(conn, sql));
				assertFalse(SqlQueryUtil.existData(conn, none, 5));

				// rows keyed by an enum: labels match constants whatever their case
				List<Map<Col, String>> rows = SqlQueryUtil.selectStrMapList(conn, sql, Col.class);
				// The upper-case constants match the lower-case labels, and the map keeps column
				// order.
				assertEquals("{ID=1, NAME=a}", rows.get(0).toString());
				assertFalse(rows.get(0).containsKey(Col.MISSING));
				assertEquals("2", SqlQueryUtil.selectOneStrMap(conn, "select id from dbcore_q where id = 2", Col.class).get(Col.ID));
				// With no row, the enum-keyed map is empty rather than null.
				assertTrue(SqlQueryUtil.selectOneStrMap(conn, "select id from dbcore_q where id = 3", Col.class).isEmpty());

				// Driver errors reach the caller as SQLException for both update and query.
				assertThrows(SQLException.class, () -> SqlExeUtil.executeUpdate(conn, "insert into dbcore_nosuch values (1)"));
				assertThrows(SQLException.class, () -> SqlQueryUtil.selectOneColumn(conn, "select nosuch from dbcore_q"));
			} finally {
				// Dropping in finally removes the table even when an assertion fails.
				SqlExeUtil.executeUpdate(conn, "drop table dbcore_q");
			}
		}
	}
}
