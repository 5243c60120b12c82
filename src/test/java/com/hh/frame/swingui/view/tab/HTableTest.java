/*
 * Checks that HTable records cell edits, added rows and removed rows, so that getRowBeans reports
 * each change with its old and current values, and that only data columns can be edited. View
 * column 0 is a row-number column, so id is column 1 and name is column 2.
 */
package com.hh.frame.swingui.view.tab;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hh.frame.swingui.view.tab.col.DataCol;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

class HTableTest {

	/**
	 * Builds one source row keyed by column id. A null name stands for a missing value.
	 */
	private static Map<String, String> row(String id, String name) {
		Map<String, String> m = new HashMap<>();
		m.put("id", id);
		m.put("name", name);
		return m;
	}

	/** Edits, additions and removals give the row beans TabTool reads. */
	@Test
	void editsMarkRows() throws Exception {
		HTable t = new HTable();
		t.addCols(new DataCol("id", "ID"), new DataCol("name", "Name"));
		t.load(Arrays.asList(row("1", "a"), row("2", null), row("3", "c")), 1);
		JTable jt = t.getComp();
		DefaultTableModel m = (DefaultTableModel) jt.getModel();
		// A null cell is shown as the text "(null)". Writing that same text back leaves the stored
		// value null, as the deleted bean's old row confirms.
		assertEquals("(null)", jt.getValueAt(1, 2));
		jt.setValueAt("x", 0, 2);
		jt.setValueAt("(null)", 1, 2);
		// A row added through the model has no old row. Editing it afterwards still reports it as
		// ADD, with the edited value.
		m.addRow(new Object[] { null, "4", "d" });
		m.setValueAt("e", 3, 2);
		m.removeRow(1);

		List<HTabRowBean> upd = t.getRowBeans(RowStatus.UPDATE);
		assertEquals(1, upd.size());
		assertEquals("{id=1, name=a}", upd.get(0).getOldRow().toString());
		assertEquals("{id=1, name=x}", upd.get(0).getCurrRow().toString());
		List<HTabRowBean> del = t.getRowBeans(RowStatus.DEL);
		assertEquals("{id=2, name=null}", del.get(0).getOldRow().toString());
		assertEquals(1, del.size());
		List<HTabRowBean> add = t.getRowBeans(RowStatus.ADD);
		assertEquals(1, add.size());
		assertEquals("{id=4, name=e}", add.get(0).getCurrRow().toString());
		assertTrue(add.get(0).getOldRow().isEmpty());
		assertTrue(jt.isCellEditable(0, 1) && !jt.isCellEditable(0, 0));
	}
}
