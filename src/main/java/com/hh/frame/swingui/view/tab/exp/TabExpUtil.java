/*
 * Clipboard helpers for HTable. One joins the displayed values of the right-clicked column, one
 * per line; the other puts a string on the system clipboard.
 */
package com.hh.frame.swingui.view.tab.exp;

import com.hh.frame.swingui.view.tab.HTable;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

/**
 * 表格导出：复制到剪贴板
 */
public class TabExpUtil {

	public static void copyToClipboard(String text) {
		StringSelection selection = new StringSelection(text);
		// The selection is its own clipboard owner, so no other object needs notifying when the
		// contents are replaced.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
	}

	/**
	 * 右键所在列的显示值（按视图顺序，null 为空串），以换行连接
	 */
	public static String getCopyColumnStr(HTable tab) {
		JTable table = tab.getComp();
		// The column comes from the last header right-click, so this is meant to run from the
		// header menu after a click on a column.
		int column = tab.getCheckHeaderIndex();
		List<String> values = new ArrayList<>();
		for (int i = 0; i < table.getRowCount(); i++) {
			// getValueAt uses view rows, so the text follows the current sort and filter; cells
			// loaded as null show the table's null symbol, not an empty string.
			Object value = table.getValueAt(i, column);
			values.add(value == null ? "" : value.toString());
		}
		return String.join("\n", values);
	}
}
