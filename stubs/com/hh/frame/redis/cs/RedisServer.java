// Stand-in for the maker's own Redis server client (not available): there is no Redis host here,
// so listing the databases fails.
package com.hh.frame.redis.cs;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

public class RedisServer {

	public RedisServer(Connection conn) {
	}

	public List<String> getDbList() throws SQLException {
		throw new SQLException("no Redis host");
	}
}
