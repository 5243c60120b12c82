/*
 * Mutable pair of default terminal colors; the setters store any value they are given without
 * checking it.
 */
package com.hh.frame.term.style;

import java.awt.Color;

/**
 * 终端默认的前景色和背景色, 可修改; 默认黑底白字
 */
public class TextStyle {
	private Color foreground = Color.white;
	private Color background = Color.black;

	public Color getForeground() {
		return foreground;
	}

	public void setForeground(Color foreground) {
		this.foreground = foreground;
	}

	public Color getBackground() {
		return background;
	}

	public void setBackground(Color background) {
		this.background = background;
	}
}
