/*
 * Runs backslash quick commands through KingbaseQuickCmd against a live PostgreSQL-protocol
 * database and checks the result sets. The test creates a table, a view on it and a sequence, runs
 * \d with a pattern and then \dt, and inspects each CmdRs title, row data and description text.
 * The objects are dropped in a finally block.
 */
package com.hh.frame.dbobj2.qcmd;

import static org.junit.jupiter.api.Assertions.*;

import com.hh.frame.dbobj2.qcmd.core.CmdRs;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

public class KingbaseQuickCmdTest {

	/** psql-style quick commands on PostgreSQL (Kingbase is PostgreSQL-compatible) */
	@Test
	public void quickCommands() throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/hhtest", "hhtest", "hhtest_pw");
				Statement st = c.createStatement()) {
			// Dropping first lets a run start clean after an earlier run failed before its
			// cleanup.
			st.execute("drop table if exists dbtools_emp cascade; drop sequence if exists dbtools_emp_seq");
			st.execute("create table dbtools_emp(id int primary key, name text default 'x' check (length(name) < 50));"
					+ "create view dbtools_emp_v as select * from dbtools_emp; create sequence dbtools_emp_seq");
			try {
				// The pattern matches the table, its primary-key index, the sequence and the view,
				// and the titles come back in that order.
				List<CmdRs> d = new KingbaseQuickCmd(c, "\\d dbtools_emp*").exe(100, 100);
				assertEquals(List.of("Table \"public.dbtools_emp\"", "Index \"public.dbtools_emp_pkey\"",
						"Sequence \"public.dbtools_emp_seq\"", "View \"public.dbtools_emp_v\""),
						d.stream().map(CmdRs::getTitle).collect(Collectors.toList()));
				CmdRs tab = d.get(0);
				// Row 0 of getData holds the column headers, and data rows follow it.
				assertEquals(List.of("column_name", "type", "collation", "nullable", "default"), tab.getData().get(0));
				// Null cells are mapped to empty text so that the row compares against "".
				assertEquals(List.of("id", "integer", "", "not null", ""), tab.getData().get(1).stream()
						.map(v -> v == null ? "" : v).collect(Collectors.toList()));
				// The description carries psql-style footer sections; the message argument prints
				// the whole text on failure.
				assertTrue(tab.getDes().contains("Indexes:\n    \"dbtools_emp_pkey\"  PRIMARY KEY, UNIQUE CONSTRAINT, btree (id)"),
						tab.getDes());
				assertTrue(tab.getDes().contains("Check constraints:\n    \"dbtools_emp_name_check\" CHECK"), tab.getDes());
				// In the sequence result, the first cell of the first data row is the sequence
				// name.
				assertEquals("dbtools_emp_seq", d.get(2).getData().get(1).get(0));
				assertEquals("btree, for table \"public.dbtools_emp\"", d.get(1).getDes());

				List<CmdRs> dt = new KingbaseQuickCmd(c, "\\dt").exe(-1, 0);
				assertEquals(1, dt.size());
				assertEquals("List of relations", dt.get(0).getTitle());
				assertTrue(dt.get(0).getData().stream().anyMatch(r -> r.get(0).equals("dbtools_emp")));
				// An unsupported command is rejected when the object is built, before exe is
				// called.
				assertThrows(IllegalArgumentException.class, () -> new KingbaseQuickCmd(c, "\\dx"));
			} finally {
				// cascade also removes the view that depends on the table.
				st.execute("drop table dbtools_emp cascade; drop sequence dbtools_emp_seq");
			}
		}
	}
}
