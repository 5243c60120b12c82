/*
 * Opens a color chooser titled with the button text and starting from initColor; subclasses
 * override onChooseColorOk to receive the chosen color.
 */
package com.hh.frame.swingui.view.ctrl;

import java.awt.Color;

import javax.swing.JColorChooser;

/**
 * 颜色选择按钮：点击打开颜色选择对话框，确定后调用 onChooseColorOk
 */
public class ColorChooserButton extends HButton {

	private final String key;
	private final String text;
	private Color initColor;

	public ColorChooserButton(String key, String text) {
		super(text);
		this.key = key;
		this.text = text;
	}

	@Override
	protected void onClick() {
		Color c = JColorChooser.showDialog(getComp(), text, initColor);
		// showDialog returns null when the user cancels, so nothing is reported in that case.
		if (c != null) {
			onChooseColorOk(c);
		}
	}

	public void setInitColor(Color initColor) {
		this.initColor = initColor;
	}

	protected void onChooseColorOk(Color color) {
	}
}
