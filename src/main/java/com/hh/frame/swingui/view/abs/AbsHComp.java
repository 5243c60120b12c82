/*
 * Base of the wrapper components: each one holds a single Swing component and forwards enabling to
 * it.
 */
package com.hh.frame.swingui.view.abs;

import javax.swing.JComponent;

/**
 * 所有组件的基类：持有一个 Swing 组件，子类在构造时给 comp 赋值
 */
public abstract class AbsHComp {

	protected JComponent comp;

	/**
	 * 子类可收窄返回类型
	 */
	public JComponent getComp() {
		return comp;
	}

	public void setEnabled(boolean enabled) {
		comp.setEnabled(enabled);
	}
}
