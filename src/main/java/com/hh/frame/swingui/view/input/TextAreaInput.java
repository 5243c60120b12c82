/*
 * Multi-line input. A line-wrapping JTextArea is placed inside a JScrollPane, which becomes the
 * component, while getValue and setValue work on the area directly.
 */
package com.hh.frame.swingui.view.input;

import com.hh.frame.swingui.view.abs.AbsInput;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * 多行文本框（自动换行，带滚动条）
 */
public class TextAreaInput extends AbsInput {

	private final JTextArea area;

	public TextAreaInput(String id, String value, int rows) {
		super(id);
		// A column count of 0 gives no fixed width, so width is left to the layout.
		area = new JTextArea(value, rows, 0);
		area.setLineWrap(true);
		comp = new JScrollPane(area);
	}

	@Override
	public String getValue() {
		return area.getText();
	}

	@Override
	public void setValue(String value) {
		area.setText(value);
	}
}
