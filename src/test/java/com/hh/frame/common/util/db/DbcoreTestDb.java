/*
 * Holds the JDBC URLs of the local PostgreSQL and MariaDB test databases and builds a JdbcBean or
 * an open Connection for any URL with the shared test account.
 */
package com.hh.frame.common.util.db;

import com.eclipsesource.json.Json;
import com.hh.frame.common.base.JdbcBean;

import java.sql.Connection;

/**
 * The local test services (scripts/services.sh).
 */
public class DbcoreTestDb {
	public static final String PG = "jdbc:postgresql://127.0.0.1:5432/hhtest";
	public static final String MARIA = "jdbc:mariadb://127.0.0.1:3306/hhtest";

	public static JdbcBean jdbc(String url) {
		// Every bean built here carries the same user and password whatever the URL, so all
		// services are reached with one account.
		return new JdbcBean(Json.object().add("url", url).add("user", "hhtest").add("password", "hhtest_pw"));
	}

	public static Connection conn(String url) throws Exception {
		return ConnUtil.getConn(jdbc(url));
	}
}
