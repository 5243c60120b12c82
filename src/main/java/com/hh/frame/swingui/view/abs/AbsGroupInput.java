package com.hh.frame.swingui.view.abs;

import com.hh.frame.swingui.view.container.HPanel;

/**
 * 组输入（如复选框组）的基类，成员放在 groupPanel 中
 */
public abstract class AbsGroupInput extends AbsInput {

	protected HPanel groupPanel;

	/**
	 * text 作为 id；panel 为 null 时新建一个 HPanel
	 */
	public AbsGroupInput(String text, HPanel panel) {
		super(text);
		groupPanel = panel != null ? panel : new HPanel();
		comp = groupPanel.getComp();
	}
}
