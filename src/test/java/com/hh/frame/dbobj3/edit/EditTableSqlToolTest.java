/*
 * Exercises EditTableSqlTool, which diffs an original and an edited page of query rows into
 * UPDATE, INSERT and DELETE beans, then saves them with saveCommit. Rows come from QueryTool over
 * a live connection and are turned into column-to-text maps by toDataMap; a copy is edited so that
 * the old and new pages can be compared. The tests also cover a batch that fails midway, duplicate
 * column names, and the EditTableUtil WHERE helpers for families without a row id.
 */
package com.hh.frame.dbobj3.edit;

import static com.hh.frame.common.base.DBTypeEnum.*;
import static org.junit.jupiter.api.Assertions.*;

import com.hh.frame.common.util.db.SqlQueryUtil;
import com.hh.frame.db_tabmg.util.LobColUtil;
import com.hh.frame.dbobj3.edit.bean.AbstractSqlBean;
import com.hh.frame.dbobj3.edit.bean.AddLobBean;
import com.hh.frame.dbobj3.edit.bean.DeleteSqlBean;
import com.hh.frame.dbobj3.edit.bean.UpdateSqlBean;
import com.hh.frame.dbquery.QueryTool;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.JDBCType;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class EditTableSqlToolTest {
	/**
	 * JUnit injects a fresh temporary directory for each test; it is passed to QueryTool and holds
	 * the LOB .dat files.
	 */
	@TempDir
	File dir;

	/**
	 * Copies each row map, keeping its column order, so that edits leave the original rows intact
	 * for the diff.
	 */
	private static List<Map<String, String>> copy(List<Map<String, String>> rows) {
		return rows.stream().map(LinkedHashMap::new).collect(Collectors.toList());
	}

	/** On PostgreSQL: a query page edited (text and bytea cells), a row added, saved in one transaction */
	@Test
	public void editPagePg() throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/hhtest", "hhtest", "hhtest_pw");
				Statement st = c.createStatement()) {
			st.execute("drop table if exists dbtools_bt; create table dbtools_bt(id int primary key, name text, pic bytea);"
					+ "insert into dbtools_bt values (1, 'x', null)");
			try {
				// Selecting ctid gives each row a locator, which the WHERE clause then uses
				// instead of the primary key.
				QueryTool qt = new QueryTool(pgsql, null, c, "select ctid, * from dbtools_bt", dir, 100, "");
				qt.first();
				EditTableSqlTool tool = new EditTableSqlTool("public", "dbtools_bt", "", qt);
				List<Map<String, String>> old = tool.toDataMap();
				List<Map<String, String>> edited = copy(old);
				edited.get(0).put("name", "y");
				// The bytea cell is set to a JSON LOB descriptor that points at bytes 1,2 in
				// e.dat, not to raw text.
				String pic = LobColUtil.getEditorJson(new byte[] { 1, 2 }, null, new File(dir, "e.dat"), true, "BINARY").toString();
				edited.get(0).put("pic", pic);
				List<AbstractSqlBean> beans = tool.getUpdateSqlBean(c, old, edited);
				// The LOB column becomes a ? placeholder, and the row is located by ctid.
				assertEquals(List.of("UPDATE \"public\".\"dbtools_bt\" SET \"name\" = 'y',\"pic\" = ? WHERE ctid = '(0,1)'"),
						tool.getSqlBeanStr(beans));
				// The added row copies the edited row, so it carries the same pic descriptor; only
				// id and name are replaced.
				Map<String, String> added = new LinkedHashMap<>(edited.get(0));
				added.put("id", "2");
				added.put("name", "z");
				beans.addAll(tool.getAddSqlBean(List.of(added)));
				// Values are quoted even for the int column, and pic is again a placeholder.
				assertEquals("INSERT INTO \"public\".\"dbtools_bt\" (\"id\",\"name\",\"pic\") VALUES ('2','z',?)",
						beans.get(1).toString());
				// Both beans run and are committed together; the count matches the two beans.
				assertEquals(2, tool.saveCommit(pgsql, c, beans));
				try (ResultSet rs = st.executeQuery("select id, name, pic from dbtools_bt order by id")) {
					assertTrue(rs.next());
					assertEquals("y", rs.getString(2));
					assertArrayEquals(new byte[] { 1, 2 }, rs.getBytes(3));
					assertTrue(rs.next());
					// The inserted row received the same bytes through the shared descriptor.
					assertArrayEquals(new byte[] { 1, 2 }, rs.getBytes(3));
				}
				// 批量中途抛出非 SQLException (编码名写错): 已执行的删除回滚, 不提交
				UpdateSqlBean bad = new UpdateSqlBean(pgsql, null, "public", "dbtools_bt", "id = 2");
				bad.setSetColNameValueSql("\"name\" = ?");
				// The bytes are bound as a CLOB using the charset name given last.
				bad.addAddLobs(new AddLobBean("name", false, JDBCType.CLOB, new byte[] { 'v' }, "UTF 8"));
				assertThrows(IllegalArgumentException.class, () -> tool.saveCommit(pgsql, c,
						List.of(new DeleteSqlBean(pgsql, null, "public", "dbtools_bt", "id = 1"), bad)));
				// Two rows remain, because the delete of id 1 was not committed.
				assertEquals(2, SqlQueryUtil.getCountSql(c, "select id from dbtools_bt"));
				// 重复的列名 (第二个 name 记为 name4) 没有类型, 修改它仍生成 UPDATE
				QueryTool dup = new QueryTool(pgsql, null, c, "select ctid, *, name from dbtools_bt where id = 1", new File(dir, "dup"), 100, "");
				dup.first();
				EditTableSqlTool dupTool = new EditTableSqlTool("public", "dbtools_bt", "", dup);
				List<Map<String, String>> dupOld = dupTool.toDataMap();
				List<Map<String, String>> dupNew = copy(dupOld);
				dupNew.get(0).put("name4", "w");
				// Editing only the duplicate column still yields exactly one bean.
				assertEquals(1, dupTool.getUpdateSqlBean(c, dupOld, dupNew).size());
			} finally {
				st.execute("drop table dbtools_bt");
			}
		}
	}

	/** On MariaDB: the primary key locates the row; update and delete in one commit */
	@Test
	public void editPageMariadb() throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/hhtest", "hhtest", "hhtest_pw");
				Statement st = c.createStatement()) {
			// create or replace discards any table left by an earlier run.
			st.execute("create or replace table dbtools_bt(id int primary key, name varchar(20))");
			st.execute("insert into dbtools_bt values (1, 'x'), (2, null)");
			try {
				// "(null)" is the text used for null cells; the next assert shows that toDataMap
				// turns it back into a Java null.
				QueryTool qt = new QueryTool(mariadb, null, c, "select * from dbtools_bt order by id", dir, 100, "(null)");
				qt.first();
				EditTableSqlTool tool = new EditTableSqlTool("hhtest", "dbtools_bt", "(null)", qt);
				List<Map<String, String>> old = tool.toDataMap();
				assertNull(old.get(1).get("name"));
				List<Map<String, String>> edited = copy(old);
				// The value contains a quote to check escaping: y' becomes 'y'''.
				edited.get(0).put("name", "y'");
				List<AbstractSqlBean> beans = tool.getUpdateSqlBean(c, old, edited);
				beans.addAll(tool.getDeleteSqlBean(c, List.of(old.get(1))));
				// Without a row id, the id primary key locates each row, with its value quoted.
				assertEquals(List.of("UPDATE `hhtest`.`dbtools_bt` SET `name` = 'y''' WHERE  `id`='1' ",
						"DELETE FROM `hhtest`.`dbtools_bt` WHERE  `id`='2' "), tool.getSqlBeanStr(beans));
				assertEquals(2, tool.saveCommit(mariadb, c, beans));
				// Only the edited row remains after the delete.
				assertEquals(List.of("y'"), SqlQueryUtil.selectOneColumn(c, "select name from dbtools_bt"));
			} finally {
				st.execute("drop table dbtools_bt");
			}
		}
	}

	/**
	 * other databases match on every column: a LOB column is skipped without a dangling "and";
	 * Sybase matches on every primary key column (H2 stands in for its dictionary)
	 */
	@Test
	public void otherAndSybaseWhere() throws Exception {
		try (Connection h2 = DriverManager.getConnection("jdbc:h2:mem:dbtools_other")) {
			// txt comes first, so the expected text starts directly with ID.
			h2.createStatement().execute("create table t(txt clob, id int, nm varchar(9)); insert into t values ('a', 1, null)");
			QueryTool qt = new QueryTool(others, null, h2, "select * from t", dir, 0, "");
			qt.first();
			// This constructor takes no schema or table name.
			List<Map<String, String>> rows = new EditTableSqlTool("", qt).toDataMap();
			// H2 folds unquoted names to upper case, hence ID and NM; the null NM becomes "is
			// null".
			assertEquals("ID='1' and NM is null ", EditTableUtil.getOtherWhereSql(qt, "", rows.get(0)));
			// Builds a minimal dictionary: user DBA owns table ol, which has a constraint row of
			// type P, and whose columns oid and line are flagged in_primary_key Y while qty is N.
			h2.createStatement().execute("create schema SYS; create table SYS.SYSUSER(user_id int, user_name varchar(9));"
					+ "create table SYS.SYSTAB(object_id int, creator int, table_name varchar(9));"
					+ "create table SYS.SYSCONSTRAINT(constraint_name varchar(9), constraint_type char(1), table_object_id int);"
					+ "create table SYS.SYSCOLUMNS(creator varchar(9), tname varchar(9), cname varchar(9), coltype varchar(9),"
					+ " in_primary_key char(1), colno int); insert into SYS.SYSUSER values (1, 'DBA');"
					+ "insert into SYS.SYSTAB values (7, 1, 'ol'); insert into SYS.SYSCONSTRAINT values ('ol_pk', 'P', 7);"
					+ "insert into SYS.SYSCOLUMNS values ('DBA', 'ol', 'oid', 'integer', 'Y', 1), ('DBA', 'ol', 'line', 'integer', 'Y', 2),"
					+ " ('DBA', 'ol', 'qty', 'integer', 'N', 3)");
			// Only the flagged columns oid and line appear, in colno order; qty=9 is left out, and
			// values are unquoted.
			assertEquals("oid=5 and line=2", EditTableUtil.getWhereSybaseSql(h2, "DBA", "ol", Map.of("oid", "5", "line", "2", "qty", "9")));
		}
	}
}
