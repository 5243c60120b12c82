/*
 * Uses the same labelled layout, but its constructor accepts only input components.
 */
package com.hh.frame.swingui.view.with_label;

import com.hh.frame.swingui.view.abs.AbsInput;

public class WithLabelInput extends WithLabelComp {

	public WithLabelInput(String label, AbsInput input) {
		super(label, input);
	}
}
