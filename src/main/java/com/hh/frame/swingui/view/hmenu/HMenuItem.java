/*
 * Wraps a JMenuItem so that choosing it calls onAction(), which subclasses override; getComp()
 * hands the item to a menu.
 */
package com.hh.frame.swingui.view.hmenu;

import javax.swing.Icon;
import javax.swing.JMenuItem;

/**
 * 菜单项：选中时调用 onAction()
 */
public class HMenuItem {

	private final JMenuItem item;

	public HMenuItem(String text, Icon icon) {
		item = new JMenuItem(text, icon);
		// The lambda calls onAction() when the item is chosen, not when it is registered, so an
		// override in an anonymous subclass still takes effect.
		item.addActionListener(e -> onAction());
	}

	protected void onAction() {
	}

	public JMenuItem getComp() {
		return item;
	}
}
