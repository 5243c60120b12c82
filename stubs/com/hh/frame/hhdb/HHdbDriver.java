// Stand-in for the maker's own hhdb JDBC driver (a PostgreSQL-based database that is not available
// here): it accepts jdbc:hhdbsql: URLs and hands them on, as jdbc:postgresql:, to the PostgreSQL
// driver through DriverManager.
package com.hh.frame.hhdb;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class HHdbDriver implements Driver {
	private static final String PREFIX = "jdbc:hhdbsql:";

	static {
		try {
			DriverManager.registerDriver(new HHdbDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		return DriverManager.getConnection("jdbc:postgresql:" + url.substring(PREFIX.length()), info);
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
