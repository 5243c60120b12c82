/*
 * Wraps an existing component in a panel, with a text label on the west side and the component
 * filling the center.
 */
package com.hh.frame.swingui.view.with_label;

import com.hh.frame.swingui.view.abs.AbsHComp;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 左边标签、右边组件
 */
public class WithLabelComp extends AbsHComp {

	public WithLabelComp(String label, AbsHComp c) {
		comp = new JPanel(new BorderLayout());
		comp.add(new JLabel(label), BorderLayout.WEST);
		comp.add(c.getComp(), BorderLayout.CENTER);
	}
}
