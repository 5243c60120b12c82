/*
 * Wraps a JButton whose action listener calls onClick, the hook that subclasses override; optional
 * icons come from FaIconUtil in the label foreground color.
 */
package com.hh.frame.swingui.view.ctrl;

import com.hh.frame.swingui.view.abs.AbsHComp;
import com.hh.frame.swingui.view.fa.FaIconUtil;

import javax.swing.JButton;
import javax.swing.UIManager;

/**
 * 按钮：点击时调用 onClick()
 */
public class HButton extends AbsHComp {

	private final JButton btn;

	public HButton(String text) {
		comp = btn = new JButton(text);
		btn.addActionListener(e -> onClick());
	}

	public HButton(String text, Enum<?> glyph) {
		this(text);
		// The glyph constructor uses a 16-pixel icon.
		setIcon(glyph, 16);
	}

	protected void onClick() {
	}

	public void setText(String text) {
		btn.setText(text);
	}

	public void setIcon(Enum<?> glyph, int size) {
		btn.setIcon(FaIconUtil.getIcon(glyph, UIManager.getColor("Label.foreground"), size));
	}

	/**
	 * 首选高度（布局之前也可用）
	 */
	public int getHeight() {
		// Read from the preferred size because the real height is zero until layout has run.
		return btn.getPreferredSize().height;
	}
}
