/*
 * Holds the terminal font size (default 16), the font name (default FontUtil.DEFAULT) and one
 * shared TextStyle whose colors are edited in place.
 */
package com.hh.frame.term.style;

import com.hh.frame.swingui.font.FontUtil;

/**
 * 终端的字体和颜色设置; getTextStyle 总是返回同一个对象, 修改后由终端组件重新读取
 */
public class TermStyleSetting {
	/**
	 * Because this is final, every caller shares and edits this one object.
	 */
	private final TextStyle textStyle = new TextStyle();
	private int terminalFontSize = 16;
	private String terminalFontName = FontUtil.DEFAULT;

	public TextStyle getTextStyle() {
		return textStyle;
	}

	public int getTerminalFontSize() {
		return terminalFontSize;
	}

	public void setTerminalFontSize(int terminalFontSize) {
		this.terminalFontSize = terminalFontSize;
	}

	public String getTerminalFontName() {
		return terminalFontName;
	}

	public void setTerminalFontName(String terminalFontName) {
		this.terminalFontName = terminalFontName;
	}
}
