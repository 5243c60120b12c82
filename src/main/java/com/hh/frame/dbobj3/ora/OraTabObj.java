/*
 * Base for building Oracle create-table DDL from the data dictionary. The constructor fixes the
 * type to Oracle and quotes the table name once, and subclasses supply the column query, the
 * column definitions and the partition metadata through the abstract methods. initColMapList must
 * run before colMapList is read, and getPartitionInfo needs getPartTabInfo's partitioning type
 * before it reads key columns and partitions. Identifiers are quoted with the Oracle DDL rules.
 */
package com.hh.frame.dbobj3.ora;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.common.util.db.SqlQueryUtil;
import com.hh.frame.common.util.db.SqlStrUtil;
import com.hh.frame.db_sql.ora.info.OraSelColPropBean;
import com.hh.frame.db_sql.ora.info.OraSelColPropBean.OraCloProp;
import com.hh.frame.db_sql.ora.info.OraSelPartTabInfoBean.OraPartTabInfo;
import com.hh.frame.db_sql.ora.info.OraSelTabInfoBean.OraTabInfo;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Oracle 表对象：由数据字典生成建表语句
 */
public abstract class OraTabObj {
	protected DBTypeEnum dbtype;
	protected DBTypeEnum.Version ver;
	protected Connection conn;
	protected String schema;
	protected String tabName;
	/** 带引号的表名 */
	protected String qTabName;
	/** 是否追加存储信息(表空间) */
	protected boolean appendStoreInfo = false;
	/**
	 * Null until initColMapList fills it with one map per column, keyed by OraCloProp.
	 */
	protected List<Map<OraCloProp, String>> colMapList;

	public OraTabObj(DBTypeEnum.Version ver, Connection conn, String schema, String tabName) {
		this.ver = ver;
		this.conn = conn;
		this.schema = schema;
		this.tabName = tabName;
		this.dbtype = DBTypeEnum.oracle;
		this.qTabName = SqlStrUtil.addQuote4DDL(tabName, dbtype, ver);
	}

	public abstract String getCreateTabSql() throws SQLException;

	public abstract Map<String, String> getColDefMap() throws SQLException;

	protected abstract String getColsInfoSql(DBTypeEnum.Version ver, OraSelColPropBean colProp, boolean canAccessDba);

	protected abstract String getNestedTableOrPartitionInfo(String schema, String tab) throws SQLException;

	protected abstract Map<OraPartTabInfo, String> getPartTabInfo(String schema, String tab) throws SQLException;

	/**
	 * TEMPORARY, DURATION, TABLESPACE_NAME；没有该表时为空Map
	 */
	protected Map<OraTabInfo, String> getTabInfo(String schema, String tab) throws SQLException {
		// Schema and table are placed in escaped literals here, while the partition queries below
		// bind them as parameters.
		String sql = "select TEMPORARY, DURATION, TABLESPACE_NAME from ALL_TABLES where OWNER = '" + esc(schema)
				+ "' and TABLE_NAME = '" + esc(tab) + "'";
		return SqlQueryUtil.selectOneStrMap(conn, sql, OraTabInfo.class);
	}

	protected void initColMapList() throws SQLException {
		// The column query comes from the subclass, and canAccessDba is false here.
		colMapList = SqlQueryUtil.selectStrMapList(conn, getColsInfoSql(ver, new OraSelColPropBean(schema, tabName), false),
				OraCloProp.class);
	}

	protected String getTabCreateSql(Map<String, String> defMap, String tab, boolean flag) {
		return "create table " + getColsPart(defMap);
	}

	/**
	 * 临时表：SYS$SESSION 为 on commit preserve rows，否则 on commit delete rows
	 */
	protected String getTmpTabCreateSql(Map<String, String> defMap, String tab, String duration) {
		// duration is compared exactly, so any value other than SYS$SESSION, null included, gives
		// delete rows.
		return "create global temporary table " + getColsPart(defMap)
				+ ("SYS$SESSION".equals(duration) ? " on commit preserve rows" : " on commit delete rows");
	}

	private String getColsPart(Map<String, String> defMap) {
		List<String> lines = new ArrayList<>();
		// Lines follow the map's iteration order, so a caller that wants column order should pass
		// an ordered map such as LinkedHashMap; each line is the quoted column name followed by
		// its definition.
		for (Map.Entry<String, String> en : defMap.entrySet()) {
			lines.add(q(en.getKey()) + " " + en.getValue());
		}
		// The schema is quoted on each call, while the table uses the pre-quoted qTabName.
		return q(schema) + "." + qTabName + " (\n" + String.join(",\n", lines) + "\n)";
	}

	/**
	 * 分区子句，非分区表为""；子分区不生成
	 */
	protected String getPartitionInfo(String schema, String tab) throws SQLException {
		Map<OraPartTabInfo, String> info = getPartTabInfo(schema, tab);
		String type = info.get(OraPartTabInfo.PARTITIONING_TYPE);
		// A blank type means the table is not partitioned, so no further dictionary queries run.
		if (StringUtils.isBlank(type)) {
			return "";
		}
		List<String> keys = new ArrayList<>();
		for (String key : SqlQueryUtil.selectOneColumn(conn, "select COLUMN_NAME from ALL_PART_KEY_COLUMNS "
				+ "where OWNER = ? and NAME = ? and OBJECT_TYPE = 'TABLE' order by COLUMN_POSITION", schema, tab)) {
			keys.add(q(key));
		}
		// Type RANGE with key columns C1 and C2 gives a new line, then partition by range (C1, C2)
		// with each name quoted; the type is lower-cased.
		StringBuilder sb = new StringBuilder("\npartition by ").append(type.toLowerCase()).append(" (");
		sb.append(String.join(", ", keys)).append(")");
		String interval = info.get(OraPartTabInfo.INTERVAL);
		if (StringUtils.isNotBlank(interval)) {
			sb.append(" interval (").append(interval).append(")");
		}
		List<String> parts = new ArrayList<>();
		for (Map<String, String> row : SqlQueryUtil.selectStrMapList(conn, "select PARTITION_NAME, HIGH_VALUE from "
				+ "ALL_TAB_PARTITIONS where TABLE_OWNER = ? and TABLE_NAME = ? order by PARTITION_POSITION", schema, tab)) {
			String part = "partition " + q(row.get("partition_name"));
			// RANGE partitions print HIGH_VALUE as the upper bound and LIST partitions print it as
			// the value list; other types, such as HASH, get only the partition name.
			if ("RANGE".equalsIgnoreCase(type)) {
				part += " values less than (" + row.get("high_value") + ")";
			} else if ("LIST".equalsIgnoreCase(type)) {
				part += " values (" + row.get("high_value") + ")";
			}
			parts.add(part);
		}
		// The partition clauses are joined by commas inside a final parenthesised block.
		return sb.append(" (\n").append(String.join(",\n", parts)).append("\n)").toString();
	}

	private String q(String name) {
		return SqlStrUtil.addQuote4DDL(name, dbtype, ver);
	}

	/**
	 * Doubles single quotes; null becomes an empty literal.
	 */
	private static String esc(String s) {
		return s == null ? "" : s.replace("'", "''");
	}
}
