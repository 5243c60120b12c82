/*
 * Reads the column and constraint descriptions of a Kingbase table from the PostgreSQL-style
 * pg_catalog and binds the schema and table as query parameters. Each method returns one string
 * map per row, keyed by the aliases in its query. The connection, schema and table are fixed at
 * construction and shared by both queries.
 */
package com.hh.frame.dbobj2.kingbase.tab;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.common.util.db.SqlQueryUtil;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * Kingbase(PG兼容)表的列与约束
 */
public class KingbaseTable {
	private Connection conn;
	private String schema;
	private String table;

	public KingbaseTable(DBTypeEnum.Version ver, Connection conn, String schema, String table) {
		this.conn = conn;
		this.schema = schema;
		this.table = table;
	}

	/**
	 * 列：column_name, type, collation, nullable, default
	 */
	public List<Map<String, String>> getAllColumn() throws SQLException {
		// attnum > 0 drops system columns and attisdropped drops removed ones; collation is shown
		// only when it differs from the type's default collation, and the left join leaves default
		// null for columns without a default.
		String sql = "SELECT a.attname as column_name,\n"
				+ "       pg_catalog.format_type(a.atttypid, a.atttypmod) as type,\n"
				+ "       (SELECT co.collname FROM pg_catalog.pg_collation co, pg_catalog.pg_type t\n"
				+ "        WHERE co.oid = a.attcollation AND t.oid = a.atttypid AND a.attcollation <> t.typcollation) as collation,\n"
				+ "       CASE WHEN a.attnotnull THEN 'not null' ELSE '' END as nullable,\n"
				+ "       pg_catalog.pg_get_expr(d.adbin, d.adrelid) as \"default\"\n"
				+ "FROM pg_catalog.pg_attribute a\n"
				+ "     JOIN pg_catalog.pg_class c ON c.oid = a.attrelid\n"
				+ "     JOIN pg_catalog.pg_namespace n ON n.oid = c.relnamespace\n"
				+ "     LEFT JOIN pg_catalog.pg_attrdef d ON d.adrelid = a.attrelid AND d.adnum = a.attnum\n"
				+ "WHERE n.nspname = ? AND c.relname = ? AND a.attnum > 0 AND NOT a.attisdropped\n"
				+ "ORDER BY a.attnum";
		return SqlQueryUtil.selectStrMapList(conn, sql, schema, table);
	}

	/**
	 * 约束：constraint_name, contype, constraint_definition
	 */
	public List<Map<String, String>> getAllConstraint() throws SQLException {
		// contype is the single-letter constraint kind from pg_constraint, and
		// pg_get_constraintdef renders each constraint as DDL text; rows are ordered by constraint
		// name.
		String sql = "SELECT r.conname as constraint_name, r.contype as contype,\n"
				+ "       pg_catalog.pg_get_constraintdef(r.oid) as constraint_definition\n"
				+ "FROM pg_catalog.pg_constraint r\n"
				+ "     JOIN pg_catalog.pg_class c ON c.oid = r.conrelid\n"
				+ "     JOIN pg_catalog.pg_namespace n ON n.oid = c.relnamespace\n"
				+ "WHERE n.nspname = ? AND c.relname = ?\n"
				+ "ORDER BY 1";
		return SqlQueryUtil.selectStrMapList(conn, sql, schema, table);
	}
}
