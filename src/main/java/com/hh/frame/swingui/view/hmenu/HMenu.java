/*
 * Wraps a JMenu with its text and icon, and appends the Swing components of HMenuItem wrappers in
 * the order given.
 */
package com.hh.frame.swingui.view.hmenu;

import javax.swing.Icon;
import javax.swing.JMenu;

public class HMenu {

	private final JMenu menu;

	public HMenu(String text, Icon icon) {
		menu = new JMenu(text);
		menu.setIcon(icon);
	}

	public void addItem(HMenuItem... items) {
		for (HMenuItem item : items) {
			menu.add(item.getComp());
		}
	}

	public JMenu getComp() {
		return menu;
	}
}
