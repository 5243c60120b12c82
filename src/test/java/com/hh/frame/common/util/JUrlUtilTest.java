package com.hh.frame.common.util;

import static com.hh.frame.common.base.DBTypeEnum.*;
import static org.junit.jupiter.api.Assertions.*;

import com.hh.frame.common.base.DBTypeEnum.Version;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class JUrlUtilTest {

	/** D3: the self-check prints the two known mismatches, then 40 checks, all true. */
	@Test
	void mainSelfCheck() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			JUrlUtil.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		String text = out.toString(StandardCharsets.UTF_8);
		assertTrue(text.startsWith("old : jdbc:sap://localhost:39013/?databaseName=SYSTEMDB\nnew : jdbc:sap://localhost:39013/SYSTEMDB\n"
				+ "old : jdbc:databricks://"), text);
		assertEquals(40, text.lines().filter(l -> l.endsWith(":true")).count());
		assertFalse(text.contains("false"));
	}

	/** Splitting and building URLs per family; per-type defaults. */
	@Test
	void splitBuildAndDefaults() {
		String ss = "jdbc:sqlserver://localhost:1433;DatabaseName=dbtest;User=u;Password=p";
		assertEquals("localhost", JUrlUtil.getIp(sqlserver, null, ss));
		assertEquals("1433", JUrlUtil.getPort(sqlserver, null, ss));
		assertEquals("dbtest", JUrlUtil.getDbName(sqlserver, null, ss));
		assertEquals("User=u;Password=p", JUrlUtil.getDbParam(sqlserver, null, ss));
		assertEquals("", JUrlUtil.getIp(others, null, ss));
		assertEquals("", JUrlUtil.getDbName(pgsql, null, " "));
		assertEquals("127.0.0.1", JUrlUtil.getIp(oceanbase, Version.ob4ora, "jdbc:oceanbase:oracle://127.0.0.1:2883/SYS"));
		assertEquals("db", JUrlUtil.getDbName(db2, null, "jdbc:db2://h:50000/db:a=1;"));

		assertEquals("jdbc:sqlserver://h:1433;DatabaseName=d;a=1", JUrlUtil.getUrl(sqlserver, null, "h", "1433", "d", "a=1"));
		assertEquals("jdbc:informix-sqli://h:9/d:a=1", JUrlUtil.getUrl(informix, null, "h", "9", "d", "a=1"));
		assertEquals("jdbc:postgresql://h/d", JUrlUtil.getUrl(pgsql, null, "h", null, "d"));
		assertEquals("jdbc:postgresql://h:5432/new?ssl=true", JUrlUtil.replaceDbName(pgsql, "jdbc:postgresql://h:5432/old?ssl=true", "new"));
		assertEquals("jdbc:sqlserver://h:1433;DatabaseName=n;User=u", JUrlUtil.replaceDbName(sqlserver, "jdbc:sqlserver://h:1433;DatabaseName=o;User=u", "n"));
		assertEquals("jdbc:mysql://", JUrlUtil.replaceDbName(mysql, "jdbc:mysql://h:3306/o", "n"));

		assertEquals(1527, JUrlUtil.getDefaultPort(derby));
		assertEquals(54321, JUrlUtil.getDefaultPort(kingbase));
		assertNull(JUrlUtil.getDefaultPort(informix));
		assertEquals("jdbc:sybase:Tds:", JUrlUtil.getPrefix(sybase));
		assertNotNull(JUrlUtil.getDefaultParam(mysql));
		assertNull(JUrlUtil.getDefaultParam(pgsql));
	}
}
