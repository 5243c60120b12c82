/*
 * Holds a tab's title, fixed at construction, and three boolean flags that stay false until they
 * are set.
 */
package com.hh.frame.swingui.view.container.tab_panel;

/**
 * 页签的标题及设置（可编辑、固定、可拖出只做保存）
 */
public class HeaderConfig {

	private final String title;
	private boolean titleEditable, fixTab, detachEnabled;

	public HeaderConfig(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setTitleEditable(boolean titleEditable) {
		this.titleEditable = titleEditable;
	}

	public void setFixTab(boolean fixTab) {
		this.fixTab = fixTab;
	}

	public void setDetachEnabled(boolean detachEnabled) {
		this.detachEnabled = detachEnabled;
	}
}
