/*
 * Renders table header cells with centred text in the header's font and colours. It also reports
 * which column the first sort key sorts, and in which direction.
 */
package com.hh.frame.sun;

import java.awt.Component;
import java.util.List;

import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * 表头单元格渲染器（项目自有的精简实现）：文字居中，字体与颜色取自表头
 */
public class DefaultTableCellHeaderRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;

	public DefaultTableCellHeaderRenderer() {
		setHorizontalAlignment(CENTER);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// The superclass call sets the text from value; the header font and colours are applied
		// afterwards, so they override its defaults.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		JTableHeader header = table == null ? null : table.getTableHeader();
		if (header != null) {
			setFont(header.getFont());
			setForeground(header.getForeground());
			setBackground(header.getBackground());
		}
		return this;
	}

	/**
	 * 第一排序键作用在该列上时返回其排序方向，否则返回 null
	 */
	public static SortOrder getColumnSortOrder(JTable table, int column) {
		if (table == null || table.getRowSorter() == null) {
			return null;
		}
		List<? extends RowSorter.SortKey> keys = table.getRowSorter().getSortKeys();
		// The view column is converted to a model index because sort keys use model indexes, so a
		// column that has been moved still matches its key.
		if (keys.isEmpty() || keys.get(0).getColumn() != table.convertColumnIndexToModel(column)) {
			return null;
		}
		// Only the first sort key counts; a column sorted only by a secondary key gives null.
		return keys.get(0).getSortOrder();
	}
}
