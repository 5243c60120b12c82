/*
 * Password input. getValue builds a new String from the field's char array on each call, and
 * setValue replaces the field text.
 */
package com.hh.frame.swingui.view.input;

import com.hh.frame.swingui.view.abs.AbsInput;

import javax.swing.JPasswordField;

public class PasswordInput extends AbsInput {

	private final JPasswordField field;

	public PasswordInput() {
		comp = field = new JPasswordField();
	}

	@Override
	public String getValue() {
		return new String(field.getPassword());
	}

	@Override
	public void setValue(String value) {
		field.setText(value);
	}
}
