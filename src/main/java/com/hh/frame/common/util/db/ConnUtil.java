/*
 * Opens a plain JDBC connection from a JdbcBean and exposes per-type default ports.
 */
package com.hh.frame.common.util.db;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.common.base.JdbcBean;
import com.hh.frame.common.util.DriverUtil;
import com.hh.frame.common.util.JUrlUtil;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * 根据JdbcBean获取连接
 */
public class ConnUtil {

	/**
	 * 按连接类型加载驱动，再由DriverManager打开连接（不建立SSH隧道）
	 */
	public static Connection getConn(JdbcBean jdbc) throws Exception {
		String driver = DriverUtil.getDriverClass(DriverUtil.getDbType(jdbc));
		// Types without a known driver class skip loading and rely on DriverManager to find a
		// suitable driver itself.
		if (driver != null) {
			Class.forName(driver);
		}
		return DriverManager.getConnection(jdbc.getDbUrl(), jdbc.getUser(), jdbc.getPassword());
	}

	/**
	 * 默认端口；没有默认端口的类型（informix、sqlite、others）会抛出NullPointerException
	 */
	public static int getDefaultPort(DBTypeEnum dbType) {
		return JUrlUtil.getDefaultPort(dbType);
	}
}
