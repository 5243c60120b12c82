/*
 * Read-only text input backed by a JLabel: the value is the label text, and the setters change
 * colour, icon and alignment.
 */
package com.hh.frame.swingui.view.input;

import com.hh.frame.common.base.AlignEnum;
import com.hh.frame.swingui.view.abs.AbsInput;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * 标签，值为其文字
 */
public class LabelInput extends AbsInput {

	private final JLabel label;

	public LabelInput() {
		this(null);
	}

	public LabelInput(String text) {
		// The same JLabel becomes the base class component, so the label itself is what gets laid
		// out.
		comp = label = new JLabel(text);
	}

	@Override
	public String getValue() {
		return label.getText();
	}

	@Override
	public void setValue(String value) {
		label.setText(value);
	}

	public void setColor(Color color) {
		label.setForeground(color);
	}

	public void setAlign(AlignEnum align) {
		// Any value other than CENTER, null included, gives left alignment.
		label.setHorizontalAlignment(align == AlignEnum.CENTER ? SwingConstants.CENTER : SwingConstants.LEFT);
	}

	public void setVerticalAlign(AlignEnum align) {
		// Any value other than CENTER, null included, aligns to the top.
		label.setVerticalAlignment(align == AlignEnum.CENTER ? SwingConstants.CENTER : SwingConstants.TOP);
	}

	public void setIcon(Icon icon) {
		label.setIcon(icon);
	}
}
