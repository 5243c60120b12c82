/*
 * Turns edits made in an HTable grid into SQL with TabTool, runs that SQL on PostgreSQL and
 * MariaDB, and checks both the generated text and the table afterwards. load reads the test table
 * into a new HTable, with an extra row__id column first when rowId is non-empty. edit rebuilds a
 * two-row table, changes row 1's name and LOB, deletes row 2, adds row 3 and runs every generated
 * bean. It then sets an existing LOB cell to the null symbol to check that the resulting UPDATE
 * clears it.
 */
package com.hh.frame.db_tabmg.tool;

import static com.hh.frame.common.base.DBTypeEnum.*;
import static org.junit.jupiter.api.Assertions.*;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.common.util.db.SqlExeUtil;
import com.hh.frame.common.util.db.SqlQueryUtil;
import com.hh.frame.db_tabmg.util.LobColUtil;
import com.hh.frame.dbobj3.edit.EditTableUtil;
import com.hh.frame.dbobj3.edit.bean.AbstractSqlBean;
import com.hh.frame.swingui.view.tab.HTable;
import com.hh.frame.swingui.view.tab.col.DataCol;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.JDBCType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class TabToolTest {
	@TempDir
	File dir;

	/** Rows of an HTable marked updated, deleted and added become DML that runs (PostgreSQL by ctid, MariaDB by key) */
	@Test
	public void gridEditsToDml() throws Exception {
		// PostgreSQL selects ctid as row__id, so its UPDATE is keyed by ctid; MariaDB passes an
		// empty rowId, so its UPDATE is keyed by the id primary key.
		edit(pgsql, "jdbc:postgresql://127.0.0.1:5432/hhtest", "bytea", "public", "ctid as row__id, ",
				"UPDATE \"public\".\"dbtools_tt\" SET \"id\" = 1, \"name\" = 'y', \"pic\" = ?, \"amount\" = 1.50 WHERE ctid = '(0,1)'",
				"INSERT INTO \"public\".\"dbtools_tt\" (\"id\",\"name\",\"pic\",\"amount\") VALUES (3,'z',?,NULL)");
		edit(mariadb, "jdbc:mariadb://127.0.0.1:3306/hhtest", "blob", "hhtest", "",
				"UPDATE `hhtest`.`dbtools_tt` SET `id` = 1, `name` = 'y', `pic` = ?, `amount` = 1.50 WHERE `id` = 1",
				"INSERT INTO `hhtest`.`dbtools_tt` (`id`,`name`,`pic`,`amount`) VALUES (3,'z',?,NULL)");
	}

	private HTable load(Connection c, String rowId) throws Exception {
		List<Map<String, String>> rows = SqlQueryUtil.selectStrMapList(c,
				"select " + rowId + "id, name, pic, amount from dbtools_tt order by id");
		HTable tab = new HTable();
		// With the sequence column hidden, model column 0 is the first selected column, which the
		// index arithmetic in edit relies on.
		tab.hideSeqCol();
		rows.get(0).keySet().forEach(k -> tab.addCols(new DataCol(k, k)));
		tab.load(rows, 1);
		return tab;
	}

	private void edit(DBTypeEnum type, String url, String lob, String schema, String rowId, String update, String insert)
			throws Exception {
		try (Connection c = DriverManager.getConnection(url, "hhtest", "hhtest_pw")) {
			SqlExeUtil.executeUpdate(c, "drop table if exists dbtools_tt");
			SqlExeUtil.executeUpdate(c, "create table dbtools_tt(id int primary key, name varchar(9), pic " + lob
					+ ", amount numeric(10,2))");
			SqlExeUtil.executeUpdate(c, "insert into dbtools_tt values (1, 'x', null, 1.5), (2, 'd', null, 2)");
			try {
				HTable tab = load(c, rowId);
				DefaultTableModel model = (DefaultTableModel) tab.getComp().getModel();
				// n is the offset added by the row__id column, 1 on PostgreSQL and 0 on MariaDB,
				// so name is at n + 1 and pic at n + 2 in either case.
				int n = rowId.isEmpty() ? 0 : 1;
				// The LOB cell value is the editor JSON for the bytes {1, 2}, backed by p.dat in
				// the temporary directory.
				String pic = LobColUtil.getEditorJson(new byte[] { 1, 2 }, null, new File(dir, "p.dat"), true, "BLOB").toString();
				model.setValueAt("y", 0, n + 1);
				model.setValueAt(pic, 0, n + 2);
				model.removeRow(1);
				// The new row fills amount with the null symbol, which the INSERT renders as NULL;
				// on PostgreSQL the row__id slot gets the null symbol too.
				List<Object> add = new ArrayList<>(Arrays.asList("3", "z", pic, tab.getNullSymbol()));
				if (n > 0) {
					add.add(0, tab.getNullSymbol());
				}
				model.addRow(new Vector<>(add));
				// In the expected SQL, the column types decide quoting: name is quoted as 'y',
				// while id and the NUMERIC amount 1.50 are not.
				Map<String, Enum<?>> types = Map.of("id", JDBCType.INTEGER, "name", JDBCType.VARCHAR, "pic", JDBCType.BLOB,
						"amount", JDBCType.NUMERIC);
				List<String> sqls = new ArrayList<>();
				// Among the generated beans, the UPDATE is at index 1 and the INSERT at index 2,
				// as the asserts below assume.
				for (Object o : new TabTool(type, null, schema, "dbtools_tt", tab, types, List.of("id")).getAllSqlBeans()) {
					AbstractSqlBean bean = (AbstractSqlBean) o;
					sqls.add(bean.toString());
					// Beans without LOBs run directly; beans carrying LOBs, whose SQL has a ? for
					// pic, go through EditTableUtil.updateLob.
					if (bean.getAddLobs().isEmpty()) {
						SqlExeUtil.executeUpdate(c, bean.toString());
					} else {
						EditTableUtil.updateLob(type, c, bean.toString(), bean.getAddLobs());
					}
				}
				assertEquals(update, sqls.get(1));
				assertEquals(insert, sqls.get(2));
				assertEquals(List.of("1", "3"), SqlQueryUtil.selectOneColumn(c, "select id from dbtools_tt order by id"));
				assertEquals(List.of("y"), SqlQueryUtil.selectOneColumn(c, "select name from dbtools_tt where id = 1"));
				// The updated row 1 and the inserted row 3 both carry a LOB.
				assertEquals(2, SqlQueryUtil.getCountSql(c, "select id from dbtools_tt where pic is not null"));
				// 已有行的 LOB 单元格设为空符号: UPDATE 把它置为 NULL, 不生成 LobBean
				HTable tab2 = load(c, rowId);
				tab2.getComp().getModel().setValueAt(tab2.getNullSymbol(), 0, n + 2);
				// Only one cell changed, so get(0) is the UPDATE for row 1.
				AbstractSqlBean nullLob = (AbstractSqlBean) new TabTool(type, null, schema, "dbtools_tt", tab2, types, List.of("id")).getAllSqlBeans().get(0);
				assertTrue(nullLob.getAddLobs().isEmpty());
				SqlExeUtil.executeUpdate(c, nullLob.toString());
				assertEquals(List.of("3"), SqlQueryUtil.selectOneColumn(c, "select id from dbtools_tt where pic is not null"));
			} finally {
				SqlExeUtil.executeUpdate(c, "drop table dbtools_tt");
			}
		}
	}
}
