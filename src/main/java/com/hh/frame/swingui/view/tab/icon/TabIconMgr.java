/*
 * Builds the table menu icons from FaIconUtil solid glyphs at size 16, coloured with the current
 * look-and-feel label foreground.
 */
package com.hh.frame.swingui.view.tab.icon;

import com.hh.frame.swingui.view.fa.FaIconUtil;
import com.hh.frame.swingui.view.fa.FaSolidEnum;

import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * 表格菜单图标（16 像素 Font Awesome）
 */
public class TabIconMgr {

	private static Icon icon(FaSolidEnum glyph) {
		// The colour is read on each call, so icons obtained after a look-and-feel change follow
		// the new foreground.
		return FaIconUtil.getIcon(glyph, UIManager.getColor("Label.foreground"), 16);
	}

	public static Icon getFilterIcon() {
		return icon(FaSolidEnum.FILTER);
	}

	public static Icon getRedoIcon() {
		return icon(FaSolidEnum.ROTATE_RIGHT);
	}

	public static Icon getCancleIcon() {
		return icon(FaSolidEnum.XMARK);
	}

	public static Icon getCopyIcon() {
		return icon(FaSolidEnum.COPY);
	}

	public static Icon getColTotalIcon() {
		return icon(FaSolidEnum.CALCULATOR);
	}

	public static Icon getCountIcon() {
		return icon(FaSolidEnum.LIST_OL);
	}

	public static Icon getSumIcon() {
		return icon(FaSolidEnum.PLUS);
	}

	public static Icon getMaxIcon() {
		return icon(FaSolidEnum.ARROW_UP);
	}

	public static Icon getMinIcon() {
		return icon(FaSolidEnum.ARROW_DOWN);
	}

	public static Icon getAvgIcon() {
		return icon(FaSolidEnum.DIVIDE);
	}
}
