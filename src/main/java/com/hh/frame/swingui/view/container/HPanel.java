/*
 * Stacks rows in a GridBagLayout panel held at the top of a BorderLayout panel, whose empty border
 * holds the layout's margins. rowCount gives each new row the next grid row and decides whether it
 * gets the vertical gap above it; rows are only ever appended.
 */
package com.hh.frame.swingui.view.container;

import com.hh.frame.swingui.view.abs.AbsHComp;
import com.hh.frame.swingui.view.layout.GridSplitEnum;
import com.hh.frame.swingui.view.layout.HDivLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * 按行排列的面板：每次 add 为一行。
 * 有分割方式 Ck 时，第一个组件占 k/12 的宽度，其余组件平分剩下的宽度；没有时每个组件独占一行。
 * 行放在上部（NORTH），setLastPanel 的面板填满下面剩余的空间（CENTER）。
 */
public class HPanel extends AbsHComp {

	private final HDivLayout layout;
	private final JPanel rows = new JPanel(new GridBagLayout());
	private int rowCount = 0;
	private JComponent last;

	public HPanel() {
		this(new HDivLayout());
	}

	public HPanel(HDivLayout layout) {
		this.layout = layout;
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(new EmptyBorder(layout.getTopHeight(), layout.getLeftWidth(), layout.getBottomHeight(), layout.getRightWidth()));
		panel.add(rows, BorderLayout.NORTH);
		comp = panel;
	}

	public void add(AbsHComp... comps) {
		GridSplitEnum split = layout.getSplit();
		// A split row needs at least two components; otherwise each component gets its own
		// full-width row.
		if (split == null || comps.length < 2) {
			for (AbsHComp c : comps) {
				addRow(c.getComp());
			}
			return;
		}
		JPanel row = new JPanel(new GridBagLayout());
		GridBagConstraints gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.BOTH;
		for (int i = 0; i < comps.length; i++) {
			gc.gridx = i;
			// With k = 4 and three components the weights are 4, 4 and 4, so each takes a third;
			// with k = 6 and four components they are 6, 2, 2 and 2.
			gc.weightx = i == 0 ? split.k : (12.0 - split.k) / (comps.length - 1);
			// The horizontal gap goes to the left of every cell except the first.
			gc.insets = new Insets(0, i == 0 ? 0 : layout.getxGap(), 0, 0);
			row.add(new Cell(comps[i].getComp()), gc);
		}
		addRow(row);
	}

	private void addRow(JComponent c) {
		GridBagConstraints gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = rowCount;
		gc.weightx = 1;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.insets = new Insets(rowCount == 0 ? 0 : layout.getyGap(), 0, 0, 0);
		rows.add(c, gc);
		rowCount++;
		rows.revalidate();
	}

	/**
	 * Only one last panel is kept: the previous one is removed before the new one fills CENTER.
	 */
	public void setLastPanel(LastPanel lastPanel) {
		if (last != null) {
			comp.remove(last);
		}
		last = lastPanel.getComp();
		comp.add(last, BorderLayout.CENTER);
		comp.revalidate();
	}

	/**
	 * 首选宽度为 0 的单元格，使行内宽度只按权重分配
	 */
	private static class Cell extends JPanel {
		private static final long serialVersionUID = 1L;

		Cell(JComponent c) {
			super(new BorderLayout());
			add(c, BorderLayout.CENTER);
		}

		@Override
		public Dimension getPreferredSize() {
			return new Dimension(0, super.getPreferredSize().height);
		}

		@Override
		public Dimension getMinimumSize() {
			// The minimum width is zeroed too, so it never exceeds the zero preferred width.
			return new Dimension(0, super.getMinimumSize().height);
		}
	}
}
