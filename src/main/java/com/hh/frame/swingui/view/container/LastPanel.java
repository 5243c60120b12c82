/*
 * Wraps a BorderLayout panel and lets callers put one component each at the center, top and
 * bottom, replacing whatever was there.
 */
package com.hh.frame.swingui.view.container;

import com.hh.frame.swingui.view.abs.AbsHComp;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * 填满剩余空间的面板：中间、头部、底部各放一个组件
 */
public class LastPanel extends AbsHComp {

	public LastPanel() {
		comp = new JPanel(new BorderLayout());
	}

	public void set(JComponent c) {
		put(c, BorderLayout.CENTER);
	}

	public void setWithScroll(JComponent c) {
		set(new JScrollPane(c));
	}

	public void setHead(JComponent c) {
		put(c, BorderLayout.NORTH);
	}

	public void setFoot(JComponent c) {
		put(c, BorderLayout.SOUTH);
	}

	/**
	 * Replaces any existing border on the panel.
	 */
	public void setTitle(String title) {
		comp.setBorder(BorderFactory.createTitledBorder(title));
	}

	private void put(JComponent c, String pos) {
		// Without this removal the old component would stay a child of the panel, even though
		// BorderLayout no longer places it.
		Component old = ((BorderLayout) comp.getLayout()).getLayoutComponent(pos);
		if (old != null) {
			comp.remove(old);
		}
		comp.add(c, pos);
		comp.revalidate();
		comp.repaint();
	}
}
