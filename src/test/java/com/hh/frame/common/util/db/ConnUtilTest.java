/*
 * Opens connections through DbcoreTestDb to the local PostgreSQL and MariaDB services and checks
 * that DriverUtil.getDbType names the DBTypeEnum of each one.
 */
package com.hh.frame.common.util.db;

import static org.junit.jupiter.api.Assertions.*;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.common.util.DriverUtil;

import java.sql.Connection;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;

class ConnUtilTest {

	/** On a live connection: the URL's driver opens it, DriverUtil names its type. */
	@Test
	void openAndTellType() throws Exception {
		// Each pair is a URL and the expected type name. The highgo and hhdbsql URLs reach the
		// same PostgreSQL server, yet only the highgo prefix is reported as highgo, while hhdbsql
		// is reported as pgsql.
		String[][] cases = {{DbcoreTestDb.PG, "pgsql"}, {"jdbc:highgo://127.0.0.1:5432/hhtest", "highgo"},
				{"jdbc:hhdbsql://127.0.0.1:5432/hhtest", "pgsql"}, {DbcoreTestDb.MARIA, "mariadb"}};
		for (String[] c : cases) {
			try (Connection conn = DbcoreTestDb.conn(c[0])) {
				assertTrue(conn.isValid(5), c[0]);
				assertEquals(DBTypeEnum.valueOf(c[1]), DriverUtil.getDbType(conn), c[0]);
			}
		}
		// A null connection is classified as others instead of throwing.
		assertEquals(DBTypeEnum.others, DriverUtil.getDbType((Connection) null));
	}

	@Test
	void standInDriversRefuse() {
		// The mongodb and redis URLs fail with SQLException when the connection is opened.
		assertThrows(SQLException.class, () -> DbcoreTestDb.conn("jdbc:mongodb://127.0.0.1:27017"));
		assertThrows(SQLException.class, () -> DbcoreTestDb.conn("jdbc:redis://127.0.0.1:6379/db0?cluster=false"));
	}
}
