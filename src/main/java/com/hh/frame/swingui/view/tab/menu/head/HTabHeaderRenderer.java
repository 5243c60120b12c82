/*
 * Header renderer that shows marked columns in bold. Filter code marks and unmarks columns by
 * index through setFilterIndex. Because HTable disallows column reordering, these indexes are also
 * model indexes.
 */
package com.hh.frame.swingui.view.tab.menu.head;

import java.awt.Component;
import java.awt.Font;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JTable;

/**
 * HTable 的表头渲染器：已筛选的列以粗体显示
 */
public class HTabHeaderRenderer extends HHDefaultRenderer {
	private static final long serialVersionUID = 1L;
	/**
	 * Marking the same index twice keeps a single entry, and removing an unmarked index does
	 * nothing.
	 */
	private final Set<Integer> filterIndexes = new HashSet<>();

	/**
	 * 设置或移除指定列（视图索引）的筛选标记
	 */
	public void setFilterIndex(boolean filtered, int index) {
		if (filtered) {
			filterIndexes.add(index);
		} else {
			filterIndexes.remove(index);
		}
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// The super call prepares this renderer, font included, for the cell; bold is then derived
		// from that font.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (getFont() != null && filterIndexes.contains(column)) {
			setFont(getFont().deriveFont(Font.BOLD));
		}
		return this;
	}
}
