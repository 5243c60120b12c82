/*
 * Maps database kinds to JDBC driver class names and sample connection URLs, and works backward
 * from a URL, a driver class name or an open connection to a DBTypeEnum. Two static maps keyed by
 * the enum constant's name are filled once in the static initializer and read by getDriverClass,
 * getDriverUrl and getUrl. getDbType tests URL prefixes in a fixed order and falls back to
 * DBTypeEnum.others. getDriverUrl checks for version-specific URLs before it consults the map.
 */
package com.hh.frame.common.util;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.common.base.JdbcBean;
import com.hh.frame.hhdb.HHdbDriver;
import com.hh.frame.hhdb.HighgoDriver;
import com.hh.frame.mongo.jdbc.MongoConnection;
import com.hh.frame.mongo.jdbc.MongoDriver;
import com.hh.frame.redis.jdbc.RedisDriver;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.apache.hive.jdbc.HiveConnection;

/**
 * Holds only static members, so nothing is instantiated; both lookup maps are ready as soon as the
 * class is loaded.
 */
public class DriverUtil {

	public final static String ORA_DRIVER = "oracle.jdbc.driver.OracleDriver";

	/**
	 * The four driver names built with getName() come from classes imported by this project rather
	 * than literal text, so the referenced driver classes must be present when this class is
	 * initialized.
	 */
	public final static String HHDB_DRIVER = HHdbDriver.class.getName();

	public final static String HIGHGO_DRIVER = HighgoDriver.class.getName();

	public final static String HSQL_DRIVER = "org.hsqldb.jdbcDriver";

	public final static String MYSQL_DRIVER = "com.mysql.cj.jdbc.Driver";

	public final static String PG_DRIVER = "org.postgresql.Driver";

	public final static String SQLSERVER_DRIVER = "com.microsoft.sqlserver.jdbc.SQLServerDriver";

	/**
	 * Unlike the other literal names, this one names a class in this project's own package.
	 */
	public final static String DB2_DRIVER = "com.hh.frame.common.driver.db2.HDb2Driver";

	public final static String HIVE_DRIVER = "org.apache.hive.jdbc.HiveDriver";

	public final static String MARIADB_DRIVER = "org.mariadb.jdbc.Driver";

	public final static String OSCAR_DRIVER = "com.oscar.Driver";

	public final static String DM_DRIVER = "dm.jdbc.driver.DmDriver";

	public final static String KINGBASE_DRIVER = "com.kingbase8.Driver";

	public final static String SYBASE_DRIVER = "com.sybase.jdbc4.jdbc.SybDriver";

	public final static String INFORMIX_DRIVER = "com.informix.jdbc.IfxDriver";

	public final static String OCEANBASE_DRIVER = "com.alipay.oceanbase.jdbc.Driver";
	public final static String MAXCOMPUTE_DRIVER = "com.aliyun.odps.jdbc.OdpsDriver";

	public final static String GREENPLUM_DRIVER = "com.pivotal.jdbc.GreenplumDriver";

	public final static String GBASE_DRIVER = "com.gbasedbt.jdbc.Driver";

	public final static String GBASE8A_DRIVER = "com.gbase.jdbc.Driver";

	public final static String DERBY_DRIVER = "org.apache.derby.jdbc.ClientDriver";

	public final static String REDIS_DRIVER = RedisDriver.class.getName();

	public final static String TDSQL4MYSQL_DRIVER = "com.tencentcloud.tdsql.mysql.cj.jdbc.Driver";

	public final static String TDSQL4PG_DRIVER = "com.tencentcloud.tdsql.pg.jdbc.Driver";

	public final static String GAUSSDB_DRIVER = "org.opengauss.Driver";

	public final static String CACHE_DRIVER = "com.intersystems.jdbc.IRISDriver";

	public final static String SQLITE_DRIVER = "org.sqlite.JDBC";

	public final static String HANA_DRIVER = "com.sap.db.jdbc.Driver";

	public final static String MONGODB_DRIVER = MongoDriver.class.getName();

	public final static String CLICKHOUSE_DRIVER = "com.clickhouse.jdbc.ClickHouseDriver";

	public final static String DATABRICKS_DRIVER = "com.databricks.client.jdbc.Driver";


	/**
	 * Sample URLs, each aimed at localhost on a default-looking port; they are served through
	 * urlMap or getDriverUrl and are not used to connect here.
	 */
	private final static String ORA_URL = "jdbc:oracle:thin:@localhost:1521/orcl";
	private final static String HHDB_URL = "jdbc:hhdbsql://localhost:1432/hhdb";
	private final static String HIGHGO_URL = "jdbc:highgo://localhost:5866/highgo";
	private final static String HSQL_URL = "jdbc:hsqldb:hsql://localhost:9001/testDbName";
	/**
	 * The full MySQL URL carries driver options; the bare MYSQL5X_URL below is what getDriverUrl
	 * returns for the mysql5x and tidb versions.
	 */
	private final static String MYSQL_URL = "jdbc:mysql://localhost:3306/mysql?zeroDateTimeBehavior=CONVERT_TO_NULL&rewriteBatchedStatements=true&useCursorFetch=true&serverTimezone=Asia/Shanghai&useSSL=false&allowPublicKeyRetrieval=true";
	private final static String MYSQL5X_URL = "jdbc:mysql://localhost:3306/mysql";
	private final static String PG_URL = "jdbc:postgresql://localhost:5432/postgres";
	private final static String SQLSERVER_URL = "jdbc:sqlserver://localhost:1433;DatabaseName=master";
	private final static String DB2_URL = "jdbc:db2://localhost:50000/SAMPLE:s_charset=utf-8;c_charset=utf-8;retrieveMessagesFromServerOnGetMessage=true;";
	private final static String MONGODB_URL = "jdbc:mongodb://localhost:27017";
	private final static String HIVE_URL = "jdbc:hive2://localhost:10000/default?mode=simple";
	private final static String MARIADB_URL = "jdbc:mariadb://localhost:3306/test";
	private final static String OSCAR_URL = "jdbc:oscar://localhost:2003/osrdb";
	private final static String DM_URL = "jdbc:dm://localhost:5236/dm";
	private final static String KINGBASE_URL = "jdbc:kingbase8://localhost:54321/test";
	private final static String SYBASE_URL = "jdbc:sybase:Tds:localhost:2638/utility_db";
	/**
	 * Contains the literal words port and xxx where a port number and a server name belong, so it
	 * has to be edited before a driver can use it.
	 */
	private final static String INFORMIX_URL = "jdbc:informix-sqli://localhost:port/sysadmin:informixserver=xxx;DELIMIDENT=Y";
	private final static String OCEANBASE_URL = "jdbc:oceanbase://localhost:2881/mysql";
	/**
	 * Never put into urlMap; it is reachable only through getDriverUrl with version ob4ora.
	 */
	private final static String OCEANBASE4ORA_URL = "jdbc:oceanbase:oracle://localhost:2881/SYS?rewriteBatchedStatements=true&cachePrepStmts=true&executecachePrepStmts=true";

	private final static String GREENPLUM_URL = "jdbc:pivotal:greenplum://localhost:5432;DatabaseName=postgres";
	private final static String GBASE_URL = "jdbc:gbasedbt-sqli://localhost:9088/sysadmin:GBASEDBTSERVER=gbase01;DB_LOCALE=zh_CN.utf8;CLIENT_LOCALE=zh_CN.utf8;IFX_LOCK_MODE_WAIT=30";
	private final static String GBASE8A_URL = "jdbc:gbase://localhost:5258/gbase";
	private final static String REDIS_URL = String.format("jdbc:redis://localhost:6379/db0?%s=false&%s=false&%s=",  "cluster", "sentinel", "sentinel_master_name");

	private final static String DERBY_URL = "jdbc:derby://localhost:1527/test;create=false";


	private final static String TDSQL4MYSQL_URL = "jdbc:tdsql-mysql://localhost:3306/dbname";
	private final static String TDSQL4PG_URL = "jdbc:tdsql-pg://localhost:5432/postgres?oracle_compile=true&clob_as_string=true";
	private final static String GAUSSDB_URL = "jdbc:opengauss://localhost:5432/postgres";

	private final static String CACHE_URL = "jdbc:IRIS://localhost:1972/USER";

	/**
	 * fileName is a literal path segment, so this resolves to a file named fileName.
	 */
	private final static String SQLITE_URL = "jdbc:sqlite:fileName";
	private final static String HANA_URL = "jdbc:sap://localhost:39013/?databaseName=SYSTEMDB";


	public final static String CLICKHOUSE_URL = "jdbc:clickhouse://localhost:8123/default";
	public final static String DATABRICKS_URL = "jdbc:databricks://localhost:443/default;ConnCatalog=test_databricks";

	/**
	 * Keyed by DBTypeEnum.name(), such as mysql, and holding one driver class name per type;
	 * getDbDriverMap hands out this same mutable instance, so a change made through it affects
	 * every later getDriverClass call.
	 */
	private static final Map<String, String> driverMap = new HashMap<>();

	/**
	 * Keyed the same way as driverMap and filled with the same set of types; getDbUrlMap returns
	 * this very instance.
	 */
	private static final Map<String, String> urlMap = new HashMap<>();

	public static Map<String, String> getDbDriverMap() {
		return driverMap;
	}

	/**
	 * The key must equal an enum constant's name exactly, including case; an unknown name, or
	 * others, returns null.
	 */
	public static String getDriverClass(String dbType) {
		return driverMap.get(dbType);
	}
	/**
	 * Calls name() on the argument, so a null dbType throws NullPointerException.
	 */
	public static String getDriverClass(DBTypeEnum dbType){
		return driverMap.get(dbType.name());
	}

	/**
	 * The version is consulted only when dbType is in hasVerDbType(). Within that set, mysql5x or
	 * tidb returns MYSQL5X_URL and ob4ora returns OCEANBASE4ORA_URL. Any other version, including
	 * null, falls through to the plain map entry, exactly as it does for types outside the set.
	 */
	public static String getDriverUrl(DBTypeEnum dbType, DBTypeEnum.Version version) {
		if (DBTypeEnum.hasVerDbType().contains(dbType)){
			if (version == DBTypeEnum.Version.mysql5x || version == DBTypeEnum.Version.tidb){
				return MYSQL5X_URL;
			} else if (version == DBTypeEnum.Version.ob4ora){
				return OCEANBASE4ORA_URL;
			}
		}
		return urlMap.get(dbType.name());
	}

	public static Map<String, String> getDbUrlMap() {
		return urlMap;
	}

	public static String getUrl(String dbType) {
		return urlMap.get(dbType);
	}

	public static DBTypeEnum getDbType(JdbcBean jdbcBean) {
		if (StringUtils.isNotBlank(jdbcBean.getOtherDbType())){
			return DBTypeEnum.others;
		}
		return getDbType(jdbcBean.getDbUrl());
	}

	/**
	 * Returns the first matching prefix, so order matters where one prefix contains another. Most
	 * checks lower-case the URL first; the tdsql-pg, postgresql and oceanbase checks compare the
	 * string as given. Only a null URL returns null.
	 */
	private static DBTypeEnum getDbType(String url) {
		if (url == null) {
			return null;
		}
		if (url.toLowerCase().startsWith("jdbc:oracle:")) {
			return DBTypeEnum.oracle;
		}
		if (url.toLowerCase().startsWith("jdbc:hhdbsql:")) {
			return DBTypeEnum.hhdb;
		}
		if (url.toLowerCase().startsWith("jdbc:highgo:")) {
			return DBTypeEnum.highgo;
		}
		if (url.toLowerCase().startsWith("jdbc:mysql:")) {
			return DBTypeEnum.mysql;
		}
		if (url.toLowerCase().startsWith("jdbc:sqlserver:")) {
			return DBTypeEnum.sqlserver;
		}
		if (url.startsWith("jdbc:tdsql-pg:")) {
			return DBTypeEnum.tdsql4pg;
		}
		// This prefix has no trailing colon, so any URL starting with jdbc:tdsql-mysql matches.
		if(url.toLowerCase().startsWith("jdbc:tdsql-mysql")){
			return DBTypeEnum.tdsql4mysql;
		}
		if (url.startsWith("jdbc:postgresql:")) {
			return DBTypeEnum.pgsql;
		}
		if (url.toLowerCase().startsWith("jdbc:db2:")) {
			return DBTypeEnum.db2;
		}
		if (url.toLowerCase().startsWith("jdbc:hsqldb:")) {
			return DBTypeEnum.hsql;
		}
		if (url.toLowerCase().startsWith("jdbc:mongodb:")) {
			return DBTypeEnum.mongodb;
		}
		if (url.toLowerCase().startsWith("jdbc:hive2:")) {
			return DBTypeEnum.hive;
		}
		if (url.toLowerCase().startsWith("jdbc:mariadb:")) {
			return DBTypeEnum.mariadb;
		}
		if (url.toLowerCase().startsWith("jdbc:oscar:")) {
			return DBTypeEnum.oscar;
		}
		if (url.toLowerCase().startsWith("jdbc:dm:")) {
			return DBTypeEnum.dm;
		}
		if (url.toLowerCase().startsWith("jdbc:kingbase8:")) {
			return DBTypeEnum.kingbase;
		}
		if (url.toLowerCase().startsWith("jdbc:informix-sqli:")) {
			return DBTypeEnum.informix;
		}
		if (url.toLowerCase().startsWith("jdbc:sybase:tds:")) {
			return DBTypeEnum.sybase;
		}
		if (url.startsWith("jdbc:oceanbase")) {
			return DBTypeEnum.oceanbase;
		}
		if (url.toLowerCase().startsWith("jdbc:pivotal:greenplum")) {
			return DBTypeEnum.greenplum;
		}
		if (url.toLowerCase().startsWith("jdbc:redis")) {
			return DBTypeEnum.redis;
		}
		if (url.toLowerCase().startsWith("jdbc:gbasedbt-sqli")) {
			return DBTypeEnum.gbase;
		}
		if (url.toLowerCase().startsWith("jdbc:gbase")) {
			return DBTypeEnum.gbase8a;
		}
		if (url.toLowerCase().startsWith("jdbc:derby")) {
			return DBTypeEnum.derby;
		}
		if (url.toLowerCase().startsWith("jdbc:opengauss:")) {
			return DBTypeEnum.gaussdb;
		}


		if (url.toLowerCase().startsWith("jdbc:iris:")) {
			return DBTypeEnum.cache;
		}

		if (url.toLowerCase().startsWith("jdbc:sqlite:")) {
			return DBTypeEnum.sqlite;
		}

		if (url.toLowerCase().startsWith("jdbc:sap:")) {
			return DBTypeEnum.hana;
		}

		if (url.toLowerCase().startsWith("jdbc:clickhouse:")) {
			return DBTypeEnum.clickhouse;
		}

		if (url.toLowerCase().startsWith("jdbc:databricks:")) {
			return DBTypeEnum.databricks;
		}

		// Any URL that no prefix matches ends up here, including an empty string.
		return DBTypeEnum.others;
	}


	static {
		// Runs once at class initialization. Each type registered here also gets an entry in
		// urlMap below; for a new type to be found both ways, it needs entries in both maps and a
		// prefix test in getDbType.
		driverMap.put(DBTypeEnum.db2.name(), DB2_DRIVER);
		driverMap.put(DBTypeEnum.hhdb.name(), HHDB_DRIVER);
		driverMap.put(DBTypeEnum.highgo.name(), HIGHGO_DRIVER);
		driverMap.put(DBTypeEnum.hsql.name(), HSQL_DRIVER);
		driverMap.put(DBTypeEnum.mysql.name(), MYSQL_DRIVER);
		driverMap.put(DBTypeEnum.oracle.name(), ORA_DRIVER);
		driverMap.put(DBTypeEnum.pgsql.name(), PG_DRIVER);
		driverMap.put(DBTypeEnum.sqlserver.name(), SQLSERVER_DRIVER);
		driverMap.put(DBTypeEnum.hive.name(), HIVE_DRIVER);
		driverMap.put(DBTypeEnum.mariadb.name(), MARIADB_DRIVER);
		driverMap.put(DBTypeEnum.oscar.name(), OSCAR_DRIVER);
		driverMap.put(DBTypeEnum.dm.name(), DM_DRIVER);
		driverMap.put(DBTypeEnum.kingbase.name(), KINGBASE_DRIVER);
		// Same value as MONGODB_DRIVER, written out through the class reference instead.
		driverMap.put(DBTypeEnum.mongodb.name(), MongoDriver.class.getName());
		driverMap.put(DBTypeEnum.sybase.name(), SYBASE_DRIVER);
		driverMap.put(DBTypeEnum.informix.name(), INFORMIX_DRIVER);
		driverMap.put(DBTypeEnum.oceanbase.name(), OCEANBASE_DRIVER);
		driverMap.put(DBTypeEnum.greenplum.name(), GREENPLUM_DRIVER);
		driverMap.put(DBTypeEnum.redis.name(), REDIS_DRIVER);
		driverMap.put(DBTypeEnum.gbase.name(), GBASE_DRIVER);
		driverMap.put(DBTypeEnum.gbase8a.name(), GBASE8A_DRIVER);
		driverMap.put(DBTypeEnum.derby.name(), DERBY_DRIVER);

		driverMap.put(DBTypeEnum.tdsql4mysql.name(), TDSQL4MYSQL_DRIVER);
		driverMap.put(DBTypeEnum.tdsql4pg.name(), TDSQL4PG_DRIVER);
		driverMap.put(DBTypeEnum.gaussdb.name(), GAUSSDB_DRIVER);

		driverMap.put(DBTypeEnum.cache.name(), CACHE_DRIVER);
		driverMap.put(DBTypeEnum.sqlite.name(), SQLITE_DRIVER);
		driverMap.put(DBTypeEnum.hana.name(), HANA_DRIVER);
		driverMap.put(DBTypeEnum.clickhouse.name(), CLICKHOUSE_DRIVER);
		driverMap.put(DBTypeEnum.databricks.name(), DATABRICKS_DRIVER);


		// Registers the same types as driverMap. The ob4ora and MySQL 5.x URLs are left out
		// because getDriverUrl handles them by version.
		urlMap.put(DBTypeEnum.db2.name(), DB2_URL);
		urlMap.put(DBTypeEnum.hhdb.name(), HHDB_URL);
		urlMap.put(DBTypeEnum.highgo.name(), HIGHGO_URL);
		urlMap.put(DBTypeEnum.hsql.name(), HSQL_URL);
		urlMap.put(DBTypeEnum.mysql.name(), MYSQL_URL);
		urlMap.put(DBTypeEnum.oracle.name(), ORA_URL);
		urlMap.put(DBTypeEnum.pgsql.name(), PG_URL);
		urlMap.put(DBTypeEnum.sqlserver.name(), SQLSERVER_URL);
		urlMap.put(DBTypeEnum.hive.name(), HIVE_URL);
		urlMap.put(DBTypeEnum.mariadb.name(), MARIADB_URL);
		urlMap.put(DBTypeEnum.oscar.name(), OSCAR_URL);
		urlMap.put(DBTypeEnum.dm.name(), DM_URL);
		urlMap.put(DBTypeEnum.kingbase.name(), KINGBASE_URL);
		urlMap.put(DBTypeEnum.mongodb.name(), MONGODB_URL);
		urlMap.put(DBTypeEnum.sybase.name(), SYBASE_URL);
		urlMap.put(DBTypeEnum.informix.name(), INFORMIX_URL);
		urlMap.put(DBTypeEnum.oceanbase.name(), OCEANBASE_URL);
		urlMap.put(DBTypeEnum.greenplum.name(), GREENPLUM_URL);
		urlMap.put(DBTypeEnum.redis.name(), REDIS_URL);
		urlMap.put(DBTypeEnum.gbase.name(), GBASE_URL);
		urlMap.put(DBTypeEnum.gbase8a.name(), GBASE8A_URL);
		urlMap.put(DBTypeEnum.derby.name(), DERBY_URL);


		urlMap.put(DBTypeEnum.tdsql4mysql.name(), TDSQL4MYSQL_URL);
		urlMap.put(DBTypeEnum.tdsql4pg.name(), TDSQL4PG_URL);
		urlMap.put(DBTypeEnum.gaussdb.name(), GAUSSDB_URL);

		urlMap.put(DBTypeEnum.cache.name(), CACHE_URL);
		urlMap.put(DBTypeEnum.sqlite.name(), SQLITE_URL);
		urlMap.put(DBTypeEnum.hana.name(), HANA_URL);

		urlMap.put(DBTypeEnum.clickhouse.name(), CLICKHOUSE_URL);
		urlMap.put(DBTypeEnum.databricks.name(), DATABRICKS_URL);
	}


	//以下是旧方法 勿删
	@Deprecated
	public static String getDriverUrl(DBTypeEnum dbType) {
		// Ignores versions, so mysql always gets the full MYSQL_URL and oceanbase the MySQL-mode
		// URL.
		return urlMap.get(dbType.name());
	}

	@Deprecated
	public static DBTypeEnum getDbTypeByUrl(String url) {
		// Exposes the private URL parser directly, skipping the otherDbType override applied by
		// the JdbcBean overload.
		return getDbType(url);
	}

	/**
	 * Compares with equals against each constant in turn, so the match is exact and
	 * case-sensitive. A null or unrecognised name returns others rather than null.
	 */
	@Deprecated
	public static DBTypeEnum getDbTypeByDriverClass(String drvName) {
		if (ORA_DRIVER.equals(drvName)) {
			return DBTypeEnum.oracle;
		}
		if (HHDB_DRIVER.equals(drvName)) {
			return DBTypeEnum.hhdb;
		}
		if (HIGHGO_DRIVER.equals(drvName)) {
			return DBTypeEnum.highgo;
		}
		if (MYSQL_DRIVER.equals(drvName)) {
			return DBTypeEnum.mysql;
		}
		if (SQLSERVER_DRIVER.equals(drvName)) {
			return DBTypeEnum.sqlserver;
		}
		if (PG_DRIVER.equals(drvName)) {
			return DBTypeEnum.pgsql;
		}
		if (DB2_DRIVER.equals(drvName)) {
			return DBTypeEnum.db2;
		}
		if (HSQL_DRIVER.equals(drvName)) {
			return DBTypeEnum.hsql;
		}
		if (HIVE_DRIVER.equals(drvName)) {
			return DBTypeEnum.hive;
		}
		if (MARIADB_DRIVER.equals(drvName)) {
			return DBTypeEnum.mariadb;
		}
		if (OSCAR_DRIVER.equals(drvName)) {
			return DBTypeEnum.oscar;
		}
		if (DM_DRIVER.equals(drvName)) {
			return DBTypeEnum.dm;
		}
		if (KINGBASE_DRIVER.equals(drvName)) {
			return DBTypeEnum.kingbase;
		}
		if (INFORMIX_DRIVER.equals(drvName)) {
			return DBTypeEnum.informix;
		}
		if (OCEANBASE_DRIVER.equals(drvName)) {
			return DBTypeEnum.oceanbase;
		}
		if (GREENPLUM_DRIVER.equals(drvName)) {
			return DBTypeEnum.greenplum;
		}
		if (REDIS_DRIVER.equals(drvName)) {
			return DBTypeEnum.redis;
		}
		if (GBASE_DRIVER.equals(drvName)) {
			return DBTypeEnum.gbase;
		}
		if (GBASE8A_DRIVER.equals(drvName)) {
			return DBTypeEnum.gbase8a;
		}
		if (DERBY_DRIVER.equals(drvName)) {
			return DBTypeEnum.derby;
		}

		if (TDSQL4MYSQL_DRIVER.equals(drvName)) {
			return DBTypeEnum.tdsql4mysql;
		}
		if (TDSQL4PG_DRIVER.equals(drvName)) {
			return DBTypeEnum.tdsql4pg;
		}
		if (GAUSSDB_DRIVER.equals(drvName)) {
			return DBTypeEnum.gaussdb;
		}

		if (CACHE_DRIVER.equals(drvName)) {
			return DBTypeEnum.cache;
		}

		if (SQLITE_DRIVER.equals(drvName)) {
			return DBTypeEnum.sqlite;
		}

		if (HANA_DRIVER.equals(drvName)) {
			return DBTypeEnum.hana;
		}

		if (CLICKHOUSE_DRIVER.equals(drvName)) {
			return DBTypeEnum.clickhouse;
		}

		if (DATABRICKS_DRIVER.equals(drvName)) {
			return DBTypeEnum.databricks;
		}


		return DBTypeEnum.others;
	}

	@Deprecated
	public static Optional<DBTypeEnum> getDbTypeOp(JdbcBean jdbcBean) {
		// The Optional is empty only when otherDbType is blank and the bean's URL is null, because
		// every other path returns a constant.
		return Optional.<DBTypeEnum>ofNullable(getDbType(jdbcBean));
	}

	/**
	 * Hive and Mongo connections are recognised by their class, so their metadata is never
	 * queried. For any other connection the URL from metadata is parsed. Any exception thrown
	 * there, including the NullPointerException from a null conn, gives others, while a null URL
	 * from metadata gives null.
	 */
	@Deprecated
	public static DBTypeEnum getDbType(Connection conn) throws SQLException {
		if (conn instanceof HiveConnection) {
			return DBTypeEnum.hive;
		}
		if (conn instanceof MongoConnection){
			return DBTypeEnum.mongodb;
		}
		try {
			String url = conn.getMetaData().getURL();
			return getDbTypeByUrl(url);
		} catch (Exception e) {
			return DBTypeEnum.others;
		}
	}
}
