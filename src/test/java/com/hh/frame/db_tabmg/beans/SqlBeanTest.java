package com.hh.frame.db_tabmg.beans;

import static com.hh.frame.common.base.DBTypeEnum.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

public class SqlBeanTest {

	/** hidden columns (row__id, r__n) are dropped from INSERT and UPDATE together with their values */
	@Test
	public void hiddenColumnsDropped() {
		List<String> cols = List.of("row__id", "id", "R__N", "name");
		List<String> vals = Arrays.asList("'(0,1)'", "1", "3", null);
		assertEquals("INSERT INTO \"public\".\"t\" (\"id\",\"name\") VALUES (1,NULL)",
				new InsertSqlBean(pgsql, null, "public", "t", cols, vals).toString());
		assertEquals("UPDATE \"public\".\"t\" SET \"id\" = 1, \"name\" = NULL WHERE ctid = '(0,1)'",
				new UpdateSqlBean(pgsql, null, "public", "t", cols, vals, "ctid = '(0,1)'").toString());
		assertEquals("", new DeleteSqlBean(mariadb, null, "db", "t", "").toString());
		assertEquals("", new UpdateSqlBean(mariadb, null, null, "t", List.of("row__id"), vals, "x").toString());
	}
}
