/*
 * Lists the font families of the local graphics environment as FontBean objects and checks a name
 * against them; the environment is queried again on every call, with no caching.
 */
package com.hh.frame.swingui.font;

import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 本机可用的字体族（包括逻辑字体 Monospaced 等）
 */
public class FontMgr {

	private static String[] families() {
		return GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
	}

	public static List<FontBean> getFonts() {
		List<FontBean> list = new ArrayList<>();
		for (String f : families()) {
			list.add(new FontBean(f));
		}
		return list;
	}

	/**
	 * Exact, case-sensitive match against the family names.
	 */
	public static boolean isExist(String fontName) {
		return Arrays.asList(families()).contains(fontName);
	}
}
