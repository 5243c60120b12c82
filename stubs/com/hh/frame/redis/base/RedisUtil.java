// Stand-in for the maker's own Redis helper (not available): only the cast TreeMrUtil calls.
package com.hh.frame.redis.base;

import com.hh.frame.redis.jdbc.RedisConnection;

import java.sql.Connection;

public class RedisUtil {

	public static RedisConnection toRedisConn(Connection conn) {
		return (RedisConnection) conn;
	}
}
