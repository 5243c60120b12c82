/*
 * Fixes the per-dialect identifier handling of SqlStrUtil and the family checks of DBTypeEnum,
 * without needing a database. quotesPerDialect covers the quote characters used in DDL, and
 * dictionaryCasePerDialect covers the case a name takes for dictionary lookups. seriesAndVersions
 * covers which types count as PostgreSQL, Oracle or SQL Server family and which versions each type
 * lists.
 */
package com.hh.frame.common.util.db;

import static com.hh.frame.common.base.DBTypeEnum.*;
import static org.junit.jupiter.api.Assertions.*;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.common.base.DBTypeEnum.Version;

import java.util.EnumSet;

import org.junit.jupiter.api.Test;

public class SqlStrUtilTest {

	@Test
	public void quotesPerDialect() {
		assertEquals("`a`", SqlStrUtil.addQuote4DDL("a", mysql, null));
		assertEquals("`a`", SqlStrUtil.addQuote4DDL("a", oceanbase, null));
		// oceanbase quotes with backticks unless Version.ob4ora switches it to Oracle-style double
		// quotes.
		assertEquals("\"a\"", SqlStrUtil.addQuote4DDL("a", oceanbase, Version.ob4ora));
		assertEquals("[a]", SqlStrUtil.addQuote4DDL("a", sqlserver, null));
		assertEquals("\"a\"", SqlStrUtil.addQuote4DDL("a", oracle, null));
		// A name that is already quoted is not quoted twice.
		assertEquals("\"a\"", SqlStrUtil.addQuote4DDL("\"a\"", pgsql, null));
		assertEquals("\"s\".\"t\"", SqlStrUtil.getQuotedFullName(pgsql, null, "s", "t"));
		assertEquals("x", SqlStrUtil.removeQuote("[x]"));
		assertEquals("import a", SqlStrUtil.removeEnd("import a;", ';'));
	}

	@Test
	public void dictionaryCasePerDialect() {
		// Oracle folds an unquoted name to upper case but keeps a quoted name's case once the
		// quotes are stripped; pgsql folds to lower case and mysql leaves the name as it is.
		assertEquals("SCOTT", SqlStrUtil.rmQuote4Sel("scott", oracle, null));
		assertEquals("Mixed", SqlStrUtil.rmQuote4Sel("\"Mixed\"", oracle, null));
		assertEquals("abc", SqlStrUtil.rmQuote4Sel("Abc", pgsql, null));
		assertEquals("Abc", SqlStrUtil.rmQuote4Sel("Abc", mysql, null));
	}

	@Test
	public void seriesAndVersions() {
		assertTrue(DBTypeEnum.isPgSeries(kingbase, null));
		// greenplum is not counted in the PostgreSQL series, although kingbase is.
		assertFalse(DBTypeEnum.isPgSeries(greenplum, null));
		assertTrue(DBTypeEnum.isOraSeries(oceanbase, Version.ob4ora));
		assertFalse(DBTypeEnum.isOraSeries(oceanbase, null));
		assertTrue(DBTypeEnum.isSqlserverSeries(sqlserver, null));
		assertEquals(EnumSet.of(Version.mysql5x, Version.tidb), DBTypeEnum.getVersions(mysql));
		// A type without versions returns an empty set, not null.
		assertTrue(DBTypeEnum.getVersions(pgsql).isEmpty());
	}
}
