package com.hh.frame.swingui.view.tab.menu.head;

import com.hh.frame.sun.DefaultTableCellHeaderRenderer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.SortOrder;
import javax.swing.UIManager;

/**
 * 表格头 单元格 自定义渲染器
 */
public class HHDefaultRenderer extends DefaultTableCellHeaderRenderer {
	private static final long serialVersionUID = 2999717910116018559L;

	public HHDefaultRenderer() {
		setHorizontalAlignment(LEADING);
		setVerticalAlignment(CENTER);
	}

	@Override
	public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
		// Keeps the current width but takes the height from "TableHeader.height". If that key is
		// missing, getInt gives 0.
		setPreferredSize(new Dimension(getPreferredSize().width, UIManager.getInt("TableHeader.height")));
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		Icon sortIcon;
		if ((sortIcon = getIcon()) instanceof javax.swing.plaf.UIResource || sortIcon == null) {
			// Replaces the icon set by the look and feel, or an absent one, with this column's sort
			// icon. An icon set explicitly by other code is kept.
			setIcon(null);
			sortIcon = null;
			SortOrder sortOrder = (SortOrder) ReflectHelper.invokeMethod(DefaultTableCellHeaderRenderer.class, this, "getColumnSortOrder", new Class[] { JTable.class, int.class }, new Object[] { table, column });
			if (sortOrder != null) {
				switch (sortOrder) {
				case DESCENDING:
					sortIcon = UIManager.getIcon("Table.descendingSortIcon");
					break;
				case UNSORTED:
					break;
				default:
					sortIcon = UIManager.getIcon("Table.ascendingSortIcon");
					break;
				}
			}
			setIcon(sortIcon);
		}

		setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
		setText((value == null) ? "" : value.toString());
		// Set after the super call, so centring and header colours override what the super call
		// and the constructor set.
		setHorizontalAlignment(CENTER);
		setBackground(UIManager.getColor("TableHeader.background"));
		setForeground(UIManager.getColor("TableHeader.foreground"));
		return this;
	}

	@Override
	public void paint(final Graphics g) {
		Dimension size = getSize();
		// The split line is drawn first and the label is painted over it.
		paintHeadCell(g, size);
		super.paint(g);
	}

	// 绘制表头单元格
	public static void paintHeadCell(final Graphics g, final Dimension headCellSize) {
		int w = headCellSize.width;
		int h = headCellSize.height;

		g.setColor(UIManager.getColor("TableHeader.splitLineColor"));
		// Vertical line on the cell's last pixel column, inset 8 pixels at top and bottom. For a
		// height of 30 it runs from y 8 to y 22.
		g.drawLine(w - 1, 8, w - 1, h - 8);
	}
}
