/*
 * Tests how the driver helper maps a connection spec, a URL or a driver class name to a database
 * type enum, and the reverse mapping from type to driver class and sample URL. Unrecognised input
 * maps to the others type, and a null URL maps to null.
 */
package com.hh.frame.common.util;

import static com.hh.frame.common.base.DBTypeEnum.*;
import static org.junit.jupiter.api.Assertions.*;

import com.eclipsesource.json.Json;
import com.hh.frame.common.base.DBTypeEnum.Version;
import com.hh.frame.common.base.JdbcBean;
import com.hh.frame.common.util.db.DbcoreTestDb;

import org.junit.jupiter.api.Test;

class DriverUtilTest {

	/** The type of a spec, a URL or a driver class name (live connections: ConnUtilTest). */
	@Test
	void typeByPrefix() {
		assertEquals(kingbase, DriverUtil.getDbType(DbcoreTestDb.jdbc("jdbc:kingbase8://h:54321/test")));
		assertEquals(oceanbase, DriverUtil.getDbTypeByUrl("jdbc:oceanbase:oracle://h:2881/SYS"));
		assertEquals(sybase, DriverUtil.getDbTypeByUrl("jdbc:sybase:Tds:h:2638/db"));
		assertEquals(tdsql4pg, DriverUtil.getDbTypeByUrl("jdbc:tdsql-pg://h:5432/p"));
		assertEquals(gbase, DriverUtil.getDbTypeByUrl("jdbc:gbasedbt-sqli://h:9088/s"));
		assertEquals(gbase8a, DriverUtil.getDbTypeByUrl("jdbc:gbase://h:5258/g"));
		// Unknown prefixes and an empty URL both give others, while a null URL gives null.
		assertEquals(others, DriverUtil.getDbTypeByUrl("jdbc:foo://h/x"));
		assertEquals(others, DriverUtil.getDbTypeByUrl(""));
		assertNull(DriverUtil.getDbTypeByUrl(null));
		// A spec without a url yields an empty Optional instead of a type.
		assertFalse(DriverUtil.getDbTypeOp(new JdbcBean(Json.object())).isPresent());
		// An explicit other_db_type wins over the type its URL prefix would give.
		JdbcBean other = new JdbcBean(Json.object().add("url", DbcoreTestDb.PG).add("other_db_type", "x"));
		assertEquals(others, DriverUtil.getDbType(other));
		// These two known driver constants still map to others.
		assertEquals(others, DriverUtil.getDbTypeByDriverClass(DriverUtil.MONGODB_DRIVER));
		assertEquals(others, DriverUtil.getDbTypeByDriverClass(DriverUtil.SYBASE_DRIVER));
		assertEquals(hhdb, DriverUtil.getDbTypeByDriverClass("com.hh.frame.hhdb.HHdbDriver"));
	}

	/** Driver class and sample URL per type. */
	@Test
	void driverAndSampleUrl() {
		// A type name string is accepted as well as the enum.
		assertEquals("org.postgresql.Driver", DriverUtil.getDriverClass("pgsql"));
		assertEquals("com.hh.frame.hhdb.HighgoDriver", DriverUtil.getDriverClass(highgo));
		assertNull(DriverUtil.getDriverClass(others));
		assertEquals("jdbc:mysql://localhost:3306/mysql", DriverUtil.getDriverUrl(mysql, Version.mysql5x));
		// Different versions of one type can share the same sample URL.
		assertEquals("jdbc:mysql://localhost:3306/mysql", DriverUtil.getDriverUrl(mysql, Version.tidb));
		assertTrue(DriverUtil.getDriverUrl(oceanbase, Version.ob4ora).startsWith("jdbc:oceanbase:oracle://"));
		// With a null version, the sample URL includes useSSL=false.
		assertTrue(DriverUtil.getDriverUrl(mysql, null).contains("useSSL=false"));
		assertEquals(DriverUtil.getUrl("derby"), DriverUtil.getDriverUrl(derby));
		// others has neither a driver class nor a sample URL.
		assertNull(DriverUtil.getDriverUrl(others, null));
	}
}
