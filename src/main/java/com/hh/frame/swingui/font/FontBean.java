/*
 * Holds one font family name and makes a new plain 12-point Font from it on each getFont call.
 */
package com.hh.frame.swingui.font;

import java.awt.Font;

/**
 * 字体族
 */
public class FontBean {

	private final String family;

	public FontBean(String family) {
		this.family = family;
	}

	public String getDisplayName() {
		return family;
	}

	public Font getFont() {
		return new Font(family, Font.PLAIN, 12);
	}
}
