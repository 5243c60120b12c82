/*
 * Exercises JUrlUtil's JDBC URL handling per DBTypeEnum: splitting a URL into host, port, database
 * name and parameters, building one from those parts, replacing the database name, and looking up
 * the prefix, default port and default parameters of each type. mainSelfCheck runs the class's
 * main with System.out redirected into a buffer and inspects the printed report. The other tests
 * call the static methods directly on hand-written URLs. These URLs cover the host:port/name?param
 * layout as well as the semicolon, colon and query-parameter forms.
 */
package com.hh.frame.common.util;

import static com.hh.frame.common.base.DBTypeEnum.*;
import static org.junit.jupiter.api.Assertions.*;

import com.hh.frame.common.base.DBTypeEnum.Version;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class JUrlUtilTest {

	/** The self-check prints the one known mismatch (databricks), then 40 checks, all true. */
	@Test
	void mainSelfCheck() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// The stream autoflushes and encodes as UTF-8, matching the decode below, so the buffer is
		// complete when it is read.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			JUrlUtil.main(new String[0]);
		} finally {
			// Restoring System.out in finally stops a throwing main from leaving later tests
			// printing into the buffer.
			System.setOut(old);
		}
		String text = out.toString(StandardCharsets.UTF_8);
		// The report opens with an old/new pair for databricks, in which the rebuilt URL uses the
		// catalog test_databricks as its database name in place of default; a line starting with
		// "--" follows.
		assertTrue(text.startsWith("old : jdbc:databricks://localhost:443/default;ConnCatalog=test_databricks\n"
				+ "new : jdbc:databricks://localhost:443/test_databricks;ConnCatalog=test_databricks\n--"), text);
		// Exactly 40 report lines end with ":true".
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
		// getDbParam returns the semicolon-separated pairs left after the DatabaseName pair is
		// taken out.
		assertEquals("User=u;Password=p", JUrlUtil.getDbParam(sqlserver, null, ss));
		// For the others type and for a blank pgsql URL, the result is an empty string rather than
		// null.
		assertEquals("", JUrlUtil.getIp(others, null, ss));
		assertEquals("", JUrlUtil.getDbName(pgsql, null, " "));
		assertEquals("127.0.0.1", JUrlUtil.getIp(oceanbase, Version.ob4ora, "jdbc:oceanbase:oracle://127.0.0.1:2883/SYS"));
		// For db2 the name ends at the colon that opens the parameter list "a=1;".
		assertEquals("db", JUrlUtil.getDbName(db2, null, "jdbc:db2://h:50000/db:a=1;"));

		assertEquals("jdbc:sqlserver://h:1433;DatabaseName=d;a=1", JUrlUtil.getUrl(sqlserver, null, "h", "1433", "d", "a=1"));
		assertEquals("jdbc:informix-sqli://h:9/d:a=1", JUrlUtil.getUrl(informix, null, "h", "9", "d", "a=1"));
		// A null port is left out entirely, which gives host/name with no colon.
		assertEquals("jdbc:postgresql://h/d", JUrlUtil.getUrl(pgsql, null, "h", null, "d"));
		// replaceDbName swaps only the name segment and keeps the query string as it was.
		assertEquals("jdbc:postgresql://h:5432/new?ssl=true", JUrlUtil.replaceDbName(pgsql, "jdbc:postgresql://h:5432/old?ssl=true", "new"));
		assertEquals("jdbc:sqlserver://h:1433;DatabaseName=n;User=u", JUrlUtil.replaceDbName(sqlserver, "jdbc:sqlserver://h:1433;DatabaseName=o;User=u", "n"));
		assertEquals("jdbc:mysql://h:3306/n?useSSL=false", JUrlUtil.replaceDbName(mysql, "jdbc:mysql://h:3306/o?useSSL=false", "n"));

		assertEquals(1527, JUrlUtil.getDefaultPort(derby));
		assertEquals(54321, JUrlUtil.getDefaultPort(kingbase));
		// informix has no default port and pgsql has no default parameters; both lookups return
		// null.
		assertNull(JUrlUtil.getDefaultPort(informix));
		assertEquals("jdbc:sybase:Tds:", JUrlUtil.getPrefix(sybase));
		assertNotNull(JUrlUtil.getDefaultParam(mysql));
		assertNull(JUrlUtil.getDefaultParam(pgsql));
	}

	/** Parts that a URL carries away from the usual host:port/name?param form. */
	@Test
	void otherForms() {
		// In the Oracle thin SID form, host, port and SID are joined by colons after "@", so the
		// name is the last colon field.
		String ora = "jdbc:oracle:thin:@h:1521:orcl";
		assertEquals("1521", JUrlUtil.getPort(oracle, null, ora));
		assertEquals("orcl", JUrlUtil.getDbName(oracle, null, ora));
		assertEquals("jdbc:oracle:thin:@h:1521:n", JUrlUtil.replaceDbName(oracle, ora, "n"));
		// When DatabaseName sits between other pairs, it is removed and the pairs on either side
		// are rejoined with one semicolon.
		assertEquals("User=u;Password=p", JUrlUtil.getDbParam(sqlserver, null, "jdbc:sqlserver://h:1433;User=u;DatabaseName=d;Password=p"));
		// A URL with no DatabaseName gets one appended after the existing pairs.
		assertEquals("jdbc:sqlserver://h:1433;User=u;DatabaseName=n", JUrlUtil.replaceDbName(sqlserver, "jdbc:sqlserver://h:1433;User=u", "n"));
		// hana carries the name as a databaseName query parameter after "/?"; when the URL has
		// none, one is added.
		assertEquals("jdbc:sap://h:30013/?databaseName=n", JUrlUtil.replaceDbName(hana, "jdbc:sap://h:30013", "n"));

		String hanaUrl = JUrlUtil.getUrl(hana, null, "h", "30013", "tdb1", "user=u&password=p");
		// Built hana parameters follow databaseName joined by "&", and getDbParam returns them
		// without the databaseName pair.
		assertEquals("jdbc:sap://h:30013/?databaseName=tdb1&user=u&password=p", hanaUrl);
		assertEquals("tdb1", JUrlUtil.getDbName(hana, null, hanaUrl));
		assertEquals("user=u&password=p", JUrlUtil.getDbParam(hana, null, hanaUrl));
		String dbr = JUrlUtil.getUrl(databricks, null, "h", "443", "c", "ConnCatalog=c;ssl=1");
		// databricks puts the name in the path and the parameters after a semicolon.
		assertEquals("jdbc:databricks://h:443/c;ConnCatalog=c;ssl=1", dbr);
		assertEquals("ConnCatalog=c;ssl=1", JUrlUtil.getDbParam(databricks, null, dbr));
	}
}
