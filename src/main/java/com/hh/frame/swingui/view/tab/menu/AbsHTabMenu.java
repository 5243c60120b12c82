/*
 * Base for table popup menus. A subclass implements init(HTable) and fills one JPopupMenu through
 * addSubMenu and addItem, and HTable shows the result with getComp().
 */
package com.hh.frame.swingui.view.tab.menu;

import com.hh.frame.swingui.view.hmenu.HMenu;
import com.hh.frame.swingui.view.hmenu.HMenuItem;
import com.hh.frame.swingui.view.tab.HTable;

import javax.swing.JPopupMenu;

/**
 * 表格弹出菜单基类
 */
public abstract class AbsHTabMenu {
	/**
	 * Left for subclasses; nothing in this class assigns it.
	 */
	protected HTable tab;
	private final JPopupMenu popupMenu = new JPopupMenu();

	public abstract void init(HTable tab);

	public void addSubMenu(HMenu... menus) {
		// Menus and items are appended in the order they are passed.
		for (HMenu menu : menus) {
			popupMenu.add(menu.getComp());
		}
	}

	public void addItem(HMenuItem... items) {
		for (HMenuItem item : items) {
			popupMenu.add(item.getComp());
		}
	}

	public JPopupMenu getComp() {
		return popupMenu;
	}
}
