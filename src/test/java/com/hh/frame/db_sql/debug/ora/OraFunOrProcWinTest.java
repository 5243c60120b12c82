/*
 * Drives OraFunOrProcWin against PostgreSQL and MariaDB; the window runs call statements and
 * gathers return values, OUT parameters, cursors and server output into a WinRs. The win helper
 * builds a window on a new JdbcBean with a map naming the return or OUT parameter and its JDBC
 * type. The run helper executes one SQL text, requires execution to have ended without an error,
 * and returns the multi-result bean. Each test creates its functions or procedures on the server
 * and drops them in finally.
 */
package com.hh.frame.db_sql.debug.ora;

import static org.junit.jupiter.api.Assertions.*;

import com.eclipsesource.json.JsonObject;
import com.hh.frame.common.base.JdbcBean;
import com.hh.frame.sqlwin.rs.MultiRsBean;
import com.hh.frame.sqlwin.rs.WinRs;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.sql.Types;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class OraFunOrProcWinTest {
	private static final String PG = "jdbc:postgresql://127.0.0.1:5432/hhtest";
	@TempDir
	File dir;

	private OraFunOrProcWin win(String url, String name, Integer type) throws Exception {
		JdbcBean jdbc = new JdbcBean(new JsonObject().add("url", url).add("user", "hhtest").add("password", "hhtest_pw"));
		OraFunOrProcWin win = new OraFunOrProcWin(jdbc, "w", dir);
		LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
		// A null name leaves the map empty, which is how calls without a return or OUT value are
		// run.
		if (name != null) {
			map.put(name, type);
		}
		win.setRetOrOutParamTypeMap(map);
		return win;
	}

	private MultiRsBean run(String url, String sql, String name, Integer type) throws Exception {
		OraFunOrProcWin win = win(url, name, type);
		WinRs rs = win.runSql(sql, null);
		// isExeEnd is already true when runSql returns.
		assertTrue(win.isExeEnd());
		assertNull(rs.getErr(null));
		return rs.getMultiRs(null);
	}

	/** Return value, returned cursor and server output on PostgreSQL; an OUT parameter on MariaDB */
	@Test
	public void runsCalls() throws Exception {
		try (Connection c = DriverManager.getConnection(PG, "hhtest", "hhtest_pw"); Statement st = c.createStatement()) {
			// Single quotes inside the quoted bodies are doubled, as SQL string literals require.
			st.execute("create or replace function dbtools_f_add(a int, b int) returns int language sql as 'select a + b'");
			st.execute("create or replace function dbtools_f_cur() returns refcursor language plpgsql as "
					+ "'declare c refcursor; begin open c for select 1 as n union all select 2; return c; end'");
			st.execute("create or replace procedure dbtools_p_hello() language plpgsql as "
					+ "'begin raise notice ''hello from proc''; end'");
			try {
				// Each result map is keyed by the registered name, and its value is a header row
				// holding that name followed by data rows as strings.
				assertEquals(Map.of("ret", List.of(List.of("ret"), List.of("3"))),
						run(PG, "{? = call dbtools_f_add(1,2)}", "ret", Types.INTEGER).getRsMap());
				// For a refcursor registered as Types.OTHER, the result holds the cursor's rows,
				// here n = 1 and 2, under the cursor's column name.
				assertEquals(Map.of("cur", List.of(List.of("n"), List.of("1"), List.of("2"))),
						run(PG, "{? = call dbtools_f_cur()}", "cur", Types.OTHER).getRsMap());
				// The notice raised by the procedure comes back as the result's output text.
				assertEquals("hello from proc", run(PG, "call dbtools_p_hello()", null, null).getOutput());
			} finally {
				// All three drops are sent as one statement string.
				st.execute("drop function dbtools_f_add; drop function dbtools_f_cur; drop procedure dbtools_p_hello");
			}
		}
		String maria = "jdbc:mariadb://127.0.0.1:3306/hhtest";
		try (Connection c = DriverManager.getConnection(maria, "hhtest", "hhtest_pw"); Statement st = c.createStatement()) {
			st.execute("create or replace procedure dbtools_p_out(out r int) begin set r = 42; end");
			try {
				// MariaDB's OUT parameter r is returned under its registered name with the value
				// 42.
				assertEquals(Map.of("r", List.of(List.of("r"), List.of("42"))),
						run(maria, "{call dbtools_p_out(?)}", "r", Types.INTEGER).getRsMap());
			} finally {
				st.execute("drop procedure dbtools_p_out");
			}
		}
	}

	/** a failing call is stored in the WinRs, not thrown; blank SQL is refused */
	@Test
	public void errorsStayInResult() throws Exception {
		OraFunOrProcWin win = win(PG, "ret", Types.INTEGER);
		// A call to a missing function does not throw; the error is recorded in the WinRs, and
		// execution still counts as ended.
		assertNotNull(win.runSql("{? = call dbtools_no_such_fn()}", null).getErr(null));
		assertTrue(win.isExeEnd());
		assertThrows(RuntimeException.class, () -> win.runSql(" ", null));
	}
}
