/*
 * Single-line text input. Enter calls doAction only after setActionPerformedEnabled(true); by
 * default it does nothing.
 */
package com.hh.frame.swingui.view.input;

import com.hh.frame.swingui.view.abs.AbsInput;

import java.awt.event.ActionEvent;

import javax.swing.JTextField;

/**
 * 单行文本框。setActionPerformedEnabled(true) 后回车调用 doAction
 */
public class TextInput extends AbsInput {

	private final JTextField field;
	private boolean actionEnabled = false;

	public TextInput() {
		comp = field = new JTextField();
		// The listener is added once, and the flag is read on each Enter, so turning actions on or
		// off takes effect immediately.
		field.addActionListener(e -> {
			if (actionEnabled) {
				doAction(e);
			}
		});
	}

	@Override
	public String getValue() {
		return field.getText();
	}

	@Override
	public void setValue(String value) {
		field.setText(value);
	}

	public void setActionPerformedEnabled(boolean enabled) {
		this.actionEnabled = enabled;
	}

	protected void doAction(ActionEvent e) {
	}
}
