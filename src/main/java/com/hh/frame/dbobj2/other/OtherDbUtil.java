/*
 * Lists schema names through JDBC metadata and falls back to catalog names when the driver reports
 * no schemas.
 */
package com.hh.frame.dbobj2.other;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 其他数据库：通过元数据获取模式名，没有模式时取catalog
 */
public class OtherDbUtil {

	public static List<String> getSchemaNames(Connection conn) throws SQLException {
		DatabaseMetaData md = conn.getMetaData();
		List<String> names = new ArrayList<>();
		try (ResultSet rs = md.getSchemas()) {
			while (rs.next()) {
				names.add(rs.getString("TABLE_SCHEM"));
			}
		}
		// Catalogs are read only when getSchemas returned no rows, so the result holds one kind of
		// name and never both.
		if (names.isEmpty()) {
			try (ResultSet rs = md.getCatalogs()) {
				while (rs.next()) {
					names.add(rs.getString("TABLE_CAT"));
				}
			}
		}
		return names;
	}
}
