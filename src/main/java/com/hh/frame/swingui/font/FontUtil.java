/*
 * Holds the default font name, which is the Java logical monospaced family.
 */
package com.hh.frame.swingui.font;

import java.awt.Font;

public class FontUtil {

	/**
	 * 默认字体：等宽逻辑字体
	 */
	public static final String DEFAULT = Font.MONOSPACED;
}
