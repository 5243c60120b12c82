/*
 * Tests TreeMrUtil's mapping between tree node types, database object types and icons, along with
 * its node-list and menu helpers, its per-database flags, and the calls that need a connection.
 * pureParts runs without a server. dbOrSchemaNames lists names from the local PostgreSQL and
 * MariaDB servers under several types. refreshAndOracleChecks refreshes a materialized view on
 * PostgreSQL and runs the Oracle checks there, expecting false from both.
 */
package com.hh.frame.create_dbobj.treeMr;

import static com.hh.frame.create_dbobj.treeMr.base.TreeMrType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.eclipsesource.json.Json;
import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.common.base.JdbcBean;
import com.hh.frame.common.util.db.DbcoreTestDb;
import com.hh.frame.common.util.db.SqlExeUtil;
import com.hh.frame.common.util.db.SqlQueryUtil;
import com.hh.frame.create_dbobj.treeMr.base.EventType;
import com.hh.frame.create_dbobj.treeMr.base.TreeMrNode;
import com.hh.frame.dbobj3.AllDbObjType;
import com.hh.frame.dbobj3.TabObjType;
import com.hh.frame.lang2.LangType;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class TreeMrUtilTest {

	/** Type mapping, icons, menu list, per-type flags. */
	@Test
	void pureParts() {
		assertEquals(VIEW, TreeMrUtil.getSubType(VIEW_GROUP));
		// TABLE has no subtype, so getSubType returns null for it.
		assertNull(TreeMrUtil.getSubType(TABLE));
		assertEquals(AllDbObjType.JOB, TreeMrUtil.toDbObjType(DBMS_JOB));
		// The object type SCHEDULE_JOB maps to the tree's JOB, while the object type JOB maps to
		// DBMS_JOB, the reverse of toDbObjType above.
		assertEquals(JOB, TreeMrUtil.toTreeType(AllDbObjType.SCHEDULE_JOB));
		assertEquals(DBMS_JOB, TreeMrUtil.toTreeType(AllDbObjType.JOB));
		assertEquals(TabObjType.CK, TreeMrUtil.toTableObjType(CHECK_KEY));
		assertEquals(INDEX, TreeMrUtil.getTabSubType(INDEX_GROUP));
		assertEquals("seq-group", TreeMrUtil.getIconName(SEQUENCE_GROUP));
		// getTabSubType throws for a view group.
		assertThrows(RuntimeException.class, () -> TreeMrUtil.getTabSubType(VIEW_GROUP));
		// getSubType 与类型表给出的每种节点都有图标
		for (var t : values()) {
			if (TreeMrUtil.getSubType(t) != null) TreeMrUtil.getIconName(TreeMrUtil.getSubType(t));
			if (TreeMrUtil.toDbObjType(t) != null || TreeMrUtil.getSubType(t) != null) TreeMrUtil.getIconName(t);
		}
		// PARTITION uses the table icon.
		assertEquals("table", TreeMrUtil.getIconName(PARTITION));

		List<TreeMrNode> nodes = new ArrayList<>();
		for (var t : Arrays.asList(TABLE, VIEW, VIEW, INDEX)) nodes.add(new TreeMrNode(t));
		// rmByType removes every node of the listed types in place, including both VIEW
		// duplicates, which leaves only TABLE.
		TreeMrUtil.rmByType(nodes, VIEW, INDEX);
		assertEquals(1, nodes.size());
		assertTrue(TreeMrUtil.inTypes(nodes.get(0), TABLE));

		// Each SEP entry gets its own numbered key, so two separators do not overwrite each other
		// in the map.
		assertEquals("[Separator0, Separator1]", TreeMrUtil.createMenuList(LangType.EN, EventType.SEP, EventType.SEP).keySet().toString());
		// With no events, the menu map is empty.
		assertTrue(TreeMrUtil.createMenuList(LangType.ZH).isEmpty());

		assertTrue(TreeMrUtil.isDatabaseModel(DBTypeEnum.dm));
		// dm is a database-model type without database switching, so it gets no switch tab; pgsql
		// has both.
		assertFalse(TreeMrUtil.swithDbModel(DBTypeEnum.dm));
		assertFalse(TreeMrUtil.hasSwitchTab(DbcoreTestDb.jdbc("jdbc:dm://h:5236/dm")));
		assertTrue(TreeMrUtil.isDatabaseModel(DBTypeEnum.pgsql) && TreeMrUtil.swithDbModel(DBTypeEnum.pgsql));
		assertTrue(TreeMrUtil.hasSwitchTab(DbcoreTestDb.jdbc(DbcoreTestDb.PG)));
		// For redis, the switch tab depends on the cluster parameter: it is present with
		// cluster=false and absent with cluster=true.
		assertTrue(TreeMrUtil.hasSwitchTab(DbcoreTestDb.jdbc("jdbc:redis://h:6379/db0?cluster=false")));
		assertFalse(TreeMrUtil.hasSwitchTab(DbcoreTestDb.jdbc("jdbc:redis://h:6379/db0?cluster=true")));

		JdbcBean my = DbcoreTestDb.jdbc("jdbc:mysql://h:3306/shop?useSSL=false");
		// For mysql, the schema name is the database name in the URL path.
		assertEquals("shop", TreeMrUtil.getSchemaNameNoQuoteWithCase(DBTypeEnum.mysql, my));
		// This Oracle bean has no schema, so the name comes from the user with " as sysdba"
		// dropped and the rest folded to upper case.
		JdbcBean ora = new JdbcBean(Json.object().add("url", "jdbc:oracle:thin:@h:1521/orcl").add("user", "scott as sysdba"));
		assertEquals("SCOTT", TreeMrUtil.getSchemaNameNoQuoteWithCase(DBTypeEnum.oracle, ora));
		JdbcBean pg = new JdbcBean(Json.object().add("url", DbcoreTestDb.PG).add("schema", "Pub"));
		// The explicit pgsql schema "Pub" is folded to lower case.
		assertEquals("pub", TreeMrUtil.getSchemaNameNoQuoteWithCase(DBTypeEnum.pgsql, pg));
	}

	/** Database names from both servers, by every type that runs here. */
	@Test
	void dbOrSchemaNames() throws Exception {
		try (Connection conn = DbcoreTestDb.conn(DbcoreTestDb.PG)) {
			// highgo and hhdb are also run on the PostgreSQL connection, and each lookup must find
			// hhtest.
			for (DBTypeEnum t : new DBTypeEnum[]{DBTypeEnum.pgsql, DBTypeEnum.highgo, DBTypeEnum.hhdb})
				assertTrue(TreeMrUtil.getDbOrSchemaNames(t, null, conn).contains("hhtest"), t.name());
			// Under the derby type, the PostgreSQL connection returns schema names, including
			// public.
			assertTrue(TreeMrUtil.getDbOrSchemaNames(DBTypeEnum.derby, null, conn).contains("public"));
		}
		try (Connection conn = DbcoreTestDb.conn(DbcoreTestDb.MARIA)) {
			assertTrue(TreeMrUtil.getDbOrSchemaNames(DBTypeEnum.mariadb, null, conn).contains("hhtest"));
			assertTrue(TreeMrUtil.getDbOrSchemaNames(DBTypeEnum.mysql, null, conn).contains("hhtest"));
		}
	}

	/** Materialized view refresh and the Oracle checks, on PostgreSQL. */
	@Test
	void refreshAndOracleChecks() throws Exception {
		try (Connection conn = DbcoreTestDb.conn(DbcoreTestDb.PG)) {
			// cascade also drops a view left from an aborted run, since that view depends on the
			// table.
			SqlExeUtil.executeUpdate(conn, "drop table if exists dbcore_base cascade");
			SqlExeUtil.executeUpdate(conn, "create table dbcore_base (id int)");
			try {
				SqlExeUtil.executeUpdate(conn, "create materialized view dbcore_mv as select * from dbcore_base");
				SqlExeUtil.executeUpdate(conn, "insert into dbcore_base values (1)");
				// The view was filled at creation, before the insert, so it has 0 rows until
				// refreshData reruns it.
				assertEquals(0, SqlQueryUtil.getCountSql(conn, "select * from dbcore_mv"));
				TreeMrUtil.refreshData(DBTypeEnum.pgsql, conn, "public", "dbcore_mv");
				assertEquals(1, SqlQueryUtil.getCountSql(conn, "select * from dbcore_mv"));
				// For mariadb, refreshData throws IllegalStateException instead of running the
				// refresh.
				assertThrows(IllegalStateException.class, () -> TreeMrUtil.refreshData(DBTypeEnum.mariadb, conn, "public", "dbcore_mv"));

				assertFalse(TreeMrUtil.idOracleDba(conn));
				// The name contains a single quote, and the call still returns false without
				// throwing.
				assertFalse(TreeMrUtil.checkOraFuncOrProcedureIsAddedDebugInfo(conn, PACKAGE_BODY, "p'1"));
			} finally {
				SqlExeUtil.executeUpdate(conn, "drop table dbcore_base cascade");
			}
		}
	}
}
