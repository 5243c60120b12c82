/*
 * Lays out a toolbar: the outer panel uses BorderLayout, and a FlowLayout group panel takes the
 * added components in order, with the layout's horizontal gap and no vertical gap. hComps mirrors
 * the group's children so they can be listed and removed; the component set by setLastHComp is
 * kept out of that list. The constructor applies the layout's top and bottom margins through
 * setTitle(null).
 */
package com.hh.frame.swingui.view.container;

import com.hh.frame.common.base.AlignEnum;
import com.hh.frame.swingui.view.abs.AbsHComp;
import com.hh.frame.swingui.view.layout.bar.HBarLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * 横向排列的工具条：组件按添加顺序排成一组；setLastHComp 的组件占满剩余宽度，此时该组靠左。
 */
public class HBarPanel extends AbsHComp {

	private final HBarLayout layout;
	private final JPanel group;
	private final List<AbsHComp> hComps = new ArrayList<>();
	private JComponent last;

	public HBarPanel() {
		this(new HBarLayout());
	}

	public HBarPanel(HBarLayout layout) {
		this.layout = layout;
		// Any alignment other than CENTER becomes left-aligned.
		int align = layout.getAlign() == AlignEnum.CENTER ? FlowLayout.CENTER : FlowLayout.LEFT;
		group = new JPanel(new FlowLayout(align, layout.getxGap(), 0));
		comp = new JPanel(new BorderLayout());
		comp.add(group, BorderLayout.CENTER);
		setTitle(null);
	}

	public void add(AbsHComp... comps) {
		for (AbsHComp c : comps) {
			hComps.add(c);
			group.add(c.getComp());
		}
		group.revalidate();
	}

	public void add(AbsHComp c, int width) {
		add(c, width, null, null);
	}

	/**
	 * align 不使用：组件都在同一组中
	 */
	public void add(AbsHComp c, Integer width, Integer height, AlignEnum align) {
		// Only the given sides of the preferred size are replaced: preferred 80x25 with width 120
		// and a null height becomes 120x25.
		if (width != null || height != null) {
			Dimension d = c.getComp().getPreferredSize();
			c.getComp().setPreferredSize(new Dimension(width != null ? width : d.width, height != null ? height : d.height));
		}
		add(c);
	}

	public void setLastHComp(AbsHComp c) {
		if (last != null) {
			comp.remove(last);
		}
		last = c.getComp();
		// Re-adding the group moves it from CENTER to WEST, which leaves CENTER free for the last
		// component to take the remaining width.
		comp.add(group, BorderLayout.WEST);
		comp.add(last, BorderLayout.CENTER);
		comp.revalidate();
	}

	public void setTitle(String title) {
		// The outer empty border keeps the margins, and a title adds a titled border inside them.
		Border b = new EmptyBorder(layout.getTopHeight(), 0, layout.getBottomHeight(), 0);
		if (title != null) {
			b = BorderFactory.createCompoundBorder(b, BorderFactory.createTitledBorder(title));
		}
		comp.setBorder(b);
	}

	/**
	 * 返回副本
	 */
	public List<AbsHComp> getAllHComp() {
		return new ArrayList<>(hComps);
	}

	public void removeAll() {
		hComps.clear();
		group.removeAll();
		group.revalidate();
		group.repaint();
	}

	void remove(AbsHComp c) {
		hComps.remove(c);
		group.remove(c.getComp());
		group.revalidate();
		group.repaint();
	}
}
