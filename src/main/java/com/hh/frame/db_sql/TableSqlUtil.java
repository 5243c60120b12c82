/*
 * Builds catalog queries for a table's index list from the PostgreSQL catalogs, and for
 * primary-key names, unique-constraint names and column information from the Sybase SQL Anywhere
 * system tables. Each query puts the schema and table in string literals escaped with
 * TabKeySqlUtil.esc.
 */
package com.hh.frame.db_sql;

import static com.hh.frame.db_sql.TabKeySqlUtil.esc;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.db_sql.pg.info.PgSelIdxInfoBean;
import com.hh.frame.db_sql.sybase.info.SybaseSelColPropBean;

/**
 * 表相关的查询SQL
 */
public class TableSqlUtil {

	/**
	 * 表的索引信息(PG系)：INDEX_NAME, IS_PRIMARY, IS_UNIQUE, INDEX_FUNCTION, OID
	 */
	public static String getSelIndexsInfoSql(DBTypeEnum dbtype, DBTypeEnum.Version ver, PgSelIdxInfoBean info) {
		// pg_index is joined to pg_class twice, once for the index and once for the table, then to
		// pg_namespace for the schema and to pg_am for the access method, so INDEX_FUNCTION holds
		// a name such as btree.
		return "select ic.relname as INDEX_NAME, i.indisprimary as IS_PRIMARY, i.indisunique as IS_UNIQUE,\n"
				+ " am.amname as INDEX_FUNCTION, ic.oid as OID\n"
				+ "from pg_index i\n"
				+ " join pg_class ic on ic.oid = i.indexrelid\n"
				+ " join pg_class tc on tc.oid = i.indrelid\n"
				+ " join pg_namespace n on n.oid = tc.relnamespace\n"
				+ " join pg_am am on am.oid = ic.relam\n"
				+ "where n.nspname = '" + esc(info.getSchemaName()) + "' and tc.relname = '" + esc(info.getTableName())
				+ "'\norder by ic.relname";
	}

	/**
	 * 主键名(Sybase SQL Anywhere)，一列
	 */
	public static String getSelPriKeyNamesSql(DBTypeEnum dbtype, DBTypeEnum.Version ver, String schema, String table) {
		// P selects primary-key constraints.
		return getSybaseKeyNamesSql("P", schema, table);
	}

	/**
	 * 唯一约束名(Sybase SQL Anywhere)，一列
	 */
	public static String getSelUniKeyNamesSql(DBTypeEnum dbtype, DBTypeEnum.Version ver, String schema, String table) {
		// U selects unique constraints.
		return getSybaseKeyNamesSql("U", schema, table);
	}

	/**
	 * type goes into the literal as given, so callers pass only the fixed codes P or U; the schema
	 * is matched through the user name of the table's creator.
	 */
	private static String getSybaseKeyNamesSql(String type, String schema, String table) {
		return "select c.constraint_name from SYS.SYSCONSTRAINT c\n"
				+ " join SYS.SYSTAB t on t.object_id = c.table_object_id\n"
				+ " join SYS.SYSUSER u on u.user_id = t.creator\n"
				+ "where c.constraint_type = '" + type + "' and u.user_name = '" + esc(schema)
				+ "' and t.table_name = '" + esc(table) + "'";
	}

	/**
	 * 列信息(Sybase)：cname, coltype, in_primary_key
	 */
	public static String getColsInfoSql(DBTypeEnum dbtype, DBTypeEnum.Version ver, SybaseSelColPropBean bean) {
		// Rows are filtered by creator and table name and ordered by colno, so columns come back
		// in table order.
		return "select cname, coltype, in_primary_key from SYS.SYSCOLUMNS where creator = '"
				+ esc(bean.getSchemaName()) + "' and tname = '" + esc(bean.getTableName()) + "' order by colno";
	}
}
