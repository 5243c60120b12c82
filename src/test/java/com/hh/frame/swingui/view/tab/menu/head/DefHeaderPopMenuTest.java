/*
 * Drives the right-click header menu of a shown HTable holding five rows. It covers column totals,
 * the value filter and its reset, the bold header mark, the sort arrow and copying a column to the
 * clipboard. Each test reopens the menu through item, which fakes a right-button press on the
 * header and takes the popup from MenuSelectionManager. Setup and teardown run on the event thread
 * through edt. Dialogs opened by a queued click are located afterwards with find.
 */
package com.hh.frame.swingui.view.tab.menu.head;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static com.hh.frame.swingui.view.SwingTestUtil.edt;
import static com.hh.frame.swingui.view.SwingTestUtil.find;

import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.swingui.view.tab.HTable;
import com.hh.frame.swingui.view.tab.col.DataCol;

import java.awt.Component;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** The header menu of a real HTable, under Xvfb. Columns: 0 "#", 1 name, 2 num. */
class DefHeaderPopMenuTest {
	private HTable tab;
	private JFrame frame;

	@BeforeEach
	void show() throws Exception {
		edt(() -> {
			tab = new HTable();
			tab.addCols(new DataCol("name", "Name"), new DataCol("num", "Num"));
			// The num column mixes two numbers with a blank, a null and a non-number. The name
			// column repeats "b" twice, so the filter has two matching rows.
			String[][] rows = { { "a", "1" }, { "b", "2.5" }, { "b", "" }, { null, null }, { "c", "x" } };
			List<Map<String, String>> list = new ArrayList<>();
			for (String[] r : rows) {
				Map<String, String> m = new HashMap<>();
				m.put("name", r[0]);
				m.put("num", r[1]);
				list.add(m);
			}
			tab.load(list, 1);
			frame = new JFrame();
			frame.add(new JScrollPane(tab.getComp()));
			frame.setSize(400, 300);
			frame.setVisible(true);
			return null;
		});
	}

	@AfterEach
	void close() throws Exception {
		edt(() -> {
			frame.dispose();
			return null;
		});
	}

	/** Right-clicks the header of column col and returns the menu item at the path of indexes. */
	private JMenuItem item(int col, int... path) throws Exception {
		return edt(() -> {
			JTableHeader h = tab.getComp().getTableHeader();
			Point p = h.getHeaderRect(col).getLocation();
			// Moves the point 5 pixels into the header cell, so the press lands inside column col
			// and not on its edge.
			p.translate(5, 5);
			h.dispatchEvent(new MouseEvent(h, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, p.x, p.y, 1, true, MouseEvent.BUTTON3));
			// The popup opened by the press is taken as the first element of the selected path.
			// The selection is then cleared before its items are used.
			JPopupMenu pop = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
			MenuSelectionManager.defaultManager().clearSelectedPath();
			Component c = pop.getComponent(path[0]);
			// One index picks a top-level item. Two indexes pick an entry inside the submenu at
			// path[0]; for example, (0, 3) is the fourth totals entry.
			return path.length == 1 ? (JMenuItem) c : ((JMenu) c).getItem(path[1]);
		});
	}

	@ParameterizedTest
	@CsvSource({ "2,0,计数 : 3", "2,1,求和 : 3.5", "2,2,最大值 : 2.5", "2,3,最小值 : 1", "2,4,平均值 : 1.75", "1,4,计算错误" })
	void totals(int col, int item, String msg) throws Exception {
		// The click is queued with invokeLater, so the test thread stays free to find the message
		// dialog while the click is still running.
		SwingUtilities.invokeLater(item(col, 0, item)::doClick);
		// Any JOptionPane is accepted, because only the totals message is expected to be open.
		JOptionPane op = find(JOptionPane.class, o -> true);
		assertEquals(msg, op.getMessage());
		edt(() -> {
			// Closes the message window so the next run does not find a stale dialog.
			SwingUtilities.getWindowAncestor(op).dispose();
			return null;
		});
	}

	private void filterB() throws Exception {
		filter(1, "b");
	}

	/** Opens the filter dialog of view column col, searches text (which ticks the shown items) and applies. */
	private void filter(int col, String text) throws Exception {
		// Path (1, 0) is the first entry of the second top-level item, which opens the filter
		// dialog.
		SwingUtilities.invokeLater(item(col, 1, 0)::doClick);
		JTextField search = find(JTextField.class, t -> true);
		// The apply button is the one labelled with the localized OK word.
		JButton apply = find(JButton.class, b -> LangMgr.lang(Word2.OK).equals(b.getText()));
		edt(() -> {
			search.setText(text);
			apply.doClick();
			return null;
		});
	}

	private boolean bold(int col) throws Exception {
		return edt(() -> {
			JTableHeader h = tab.getComp().getTableHeader();
			// Asks the column's own header renderer for its component. A bold font is the mark of
			// a filtered column.
			return h.getColumnModel().getColumn(col).getHeaderRenderer().getTableCellRendererComponent(tab.getComp(), "", false, false, -1, col).getFont().isBold();
		});
	}

	@Test
	void filterShowsTickedValuesAndMarksHeader() throws Exception {
		filterB();
		// Only the two "b" rows stay visible.
		assertEquals(2, (int) edt(() -> tab.getComp().getRowCount()));
		assertTrue(bold(1));
		assertFalse(bold(2));
		assertEquals(25, (int) edt(() -> tab.getComp().getTableHeader().getPreferredSize().height));
	}

	@Test
	void filterReadsTheClickedColumnAfterAMove() throws Exception {
		edt(() -> {
			// After this move, view column 1 shows Num while the model order is unchanged.
			// Filtering view column 1 must therefore read the num values.
			tab.getComp().moveColumn(2, 1); // view: #, Num, Name
			return null;
		});
		filter(1, "2.5");
		assertEquals(1, (int) edt(() -> tab.getComp().getRowCount()));
		// The single remaining row is the one with num "2.5"; its name is read from view index 2,
		// where Name now sits.
		assertEquals("b", edt(() -> tab.getComp().getValueAt(0, 2)));
	}

	@Test
	void headerDrawsSortArrow() throws Exception {
		edt(() -> {
			JTable t = tab.getComp();
			// toggleSortOrder takes a model index, and model column 2 is num.
			t.getRowSorter().toggleSortOrder(2);
			TableCellRenderer r = t.getColumnModel().getColumn(2).getHeaderRenderer();
			assertNotNull(((JLabel) r.getTableCellRendererComponent(t, "Num", false, false, -1, 2)).getIcon());
			// Only the sorted column's header gets the arrow icon.
			assertNull(((JLabel) r.getTableCellRendererComponent(t, "Name", false, false, -1, 1)).getIcon());
			return null;
		});
	}

	@Test
	void resetClearsFilterAndMark() throws Exception {
		filterB();
		// Path (1, 1) is the entry after the filter in the same submenu, and it resets the filter.
		JMenuItem reset = item(1, 1, 1);
		edt(() -> {
			reset.doClick();
			return null;
		});
		// All five rows are visible again.
		assertEquals(5, (int) edt(() -> tab.getComp().getRowCount()));
		assertFalse(bold(1));
	}

	@Test
	void copyPutsColumnOnClipboard() throws Exception {
		JMenuItem copy = item(1, 2);
		edt(() -> {
			copy.doClick();
			return null;
		});
		// The cells are joined with newlines and have no trailing newline. The null name is copied
		// as "(null)".
		assertEquals("a\nb\nb\n(null)\nc", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
	}

	@Test
	void listTotalsSkipBlanksButNotNullSymbol() {
		List<String> l = Arrays.asList("1", " ", "(null)", "2", null);
		// Count skips the blank and the null but keeps "(null)", which gives 3. Sum 1 + 2 = 3
		// ignores "(null)", and the average 3 / 2 = 1.5 divides by the two numbers only.
		assertEquals("3", ColTotals.getComputeNum(l, ColTotalsType.COUNT).toPlainString());
		assertEquals("3", ColTotals.getComputeNum(l, ColTotalsType.SUM).toPlainString());
		assertEquals("1.5", ColTotals.getComputeNum(l, ColTotalsType.AVG).toPlainString());
	}
}
