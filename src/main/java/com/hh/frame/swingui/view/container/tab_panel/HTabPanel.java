/*
 * Keeps tab ids in a list whose indexes match the tab indexes, so setPanel can find an existing
 * tab and replace it in place.
 */
package com.hh.frame.swingui.view.container.tab_panel;

import com.hh.frame.swingui.view.abs.AbsHComp;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTabbedPane;

/**
 * 页签面板：同一 id 再次设置时替换该页签的内容
 */
public class HTabPanel extends AbsHComp {

	private final JTabbedPane tabs;
	private final List<String> ids = new ArrayList<>();

	public HTabPanel() {
		comp = tabs = new JTabbedPane();
	}

	public void setPanel(String id, AbsHComp panel, HeaderConfig cfg) {
		int i = ids.indexOf(id);
		if (i >= 0) {
			tabs.setComponentAt(i, panel.getComp());
			tabs.setTitleAt(i, cfg.getTitle());
		} else {
			// Tabs are only ever appended here, which keeps ids and tab indexes aligned.
			ids.add(id);
			tabs.addTab(cfg.getTitle(), panel.getComp());
		}
	}
}
