// Stand-in for the connection type of the maker's own Redis JDBC driver (not available): only the
// type and the cluster flag that TreeMrUtil reads.
package com.hh.frame.redis.jdbc;

public abstract class RedisConnection implements java.sql.Connection {

	public abstract boolean isCluster();
}
