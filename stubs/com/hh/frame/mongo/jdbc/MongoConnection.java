// Stand-in for the connection type of the maker's own MongoDB JDBC driver (not available): only the
// type, so that DriverUtil.getDbType(Connection) can test instanceof.
package com.hh.frame.mongo.jdbc;

public abstract class MongoConnection implements java.sql.Connection {
}
