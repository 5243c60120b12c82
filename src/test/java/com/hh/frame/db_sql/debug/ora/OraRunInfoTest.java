/*
 * Checks OraRunInfo, which holds the runtime values of one debug step. registerParameters and read
 * map the eleven OUT parameters of a CallableStatement onto its fields, and getDebugExp turns the
 * reason code into an exception whose message names the line. The first test calls
 * registerParameters, execute and read in that order on one statement; the second sets the fields
 * directly.
 */
package com.hh.frame.db_sql.debug.ora;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

public class OraRunInfoTest {

	/** The 11 values of a debug step, read from a CallableStatement (MariaDB stands in for DBMS_DEBUG) */
	@Test
	public void readsDebugStep() throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/hhtest", "hhtest", "hhtest_pw");
				Statement st = c.createStatement()) {
			st.execute("drop procedure if exists dbtools_dbg_info");
			st.execute("create procedure dbtools_dbg_info(out o varchar(30), out p varchar(30), out ns decimal, out ln decimal,"
					+ " out te decimal, out bp decimal, out re decimal, out er varchar(30), out rs decimal, out ru decimal,"
					+ " out ty varchar(30)) begin select 'SCOTT','P1',1,7,0,2,11,null,0,1,'PROCEDURE'"
					+ " into o,p,ns,ln,te,bp,re,er,rs,ru,ty; end");
			OraRunInfo info = new OraRunInfo();
			try (CallableStatement cs = c.prepareCall("{call dbtools_dbg_info(?,?,?,?,?,?,?,?,?,?,?)}")) {
				info.registerParameters(cs);
				cs.execute();
				info.read(cs);
			} finally {
				st.execute("drop procedure dbtools_dbg_info");
			}
			assertEquals("SCOTT", info.getOwnerName());
			assertEquals(7, info.getLineNumber());
			assertEquals(11, info.getReason());
			assertEquals(2, info.getBreakpointId());
			assertTrue(info.isRunning());
			assertFalse(info.isTerminated());
			assertEquals("PROCEDURE", info.getType());
			// Reason 11 yields an exception whose message puts the line number 7 before the
			// reason's text.
			assertEquals("第7行发生异常：an exception was raised", info.getDebugExp().getMessage());
		}
	}

	/** reason codes: below reason_interrupt no error, knl_exit reads like exit */
	@Test
	public void reasonToMessage() {
		OraRunInfo info = new OraRunInfo();
		info.setReason(9);
		// Reason 9 gives no exception.
		assertNull(info.getDebugExp());
		info.setLineNumber(3);
		info.setReason(25);
		assertEquals("第3行发生异常：interpreter is exiting", info.getDebugExp().getMessage());
		// Reason 10 already yields an exception, where 9 gave none.
		info.setReason(10);
		assertEquals("第3行发生异常：an interrupt occurred", info.getDebugExp().getMessage());
	}
}
