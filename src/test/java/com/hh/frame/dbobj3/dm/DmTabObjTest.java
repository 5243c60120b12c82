/*
 * Checks the CREATE TABLE text that DmTabObj builds from dictionary tables, using an in-memory H2
 * database in Oracle mode that is loaded from a script. Cases cover columns with defaults and char
 * lengths, range partitions, the extra storage clause, and a global temporary table.
 */
package com.hh.frame.dbobj3.dm;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.jupiter.api.Test;

public class DmTabObjTest {

	/** CREATE TABLE text of a DM table from its dictionary (H2 in Oracle mode stands in for DM) */
	@Test
	public void createTabSql() throws Exception {
		try (Connection h2 = DriverManager.getConnection("jdbc:h2:mem:dbtools_dm;MODE=Oracle")) {
			// Loads the dictionary tables and rows from a script path relative to the working
			// directory.
			h2.createStatement().execute("RUNSCRIPT FROM 'stubs/dm/dm_dictionary.sql'");
			assertEquals("create table \"SYSDBA\".\"EMP\" (\n\"ID\" NUMBER(10,0) not null,\n"
					+ "\"NAME\" VARCHAR2(20 char) default 'x',\n\"NOTE\" NVARCHAR2(20)\n)\n"
					+ "partition by range (\"ID\") (\npartition \"P1\" values less than (100),\n"
					+ "partition \"P2\" values less than (MAXVALUE)\n)", new DmTabObj(null, h2, "SYSDBA", "EMP").getCreateTabSql());
			// An anonymous subclass sets the appendStoreInfo field in an instance initializer,
			// which adds the tablespace clause at the end.
			DmTabObj store = new DmTabObj(null, h2, "SYSDBA", "EMP") {
				{
					appendStoreInfo = true;
				}
			};
			assertTrue(store.getCreateTabSql().endsWith("\n) tablespace MAIN"));
			assertEquals("create global temporary table \"SYSDBA\".\"TMP_T\" (\n\"ID\" NUMBER(10,0)\n) on commit preserve rows",
					new DmTabObj(null, h2, "SYSDBA", "TMP_T").getCreateTabSql());
		}
	}
}
