/*
 * Wraps a JSplitPane; components set as top or bottom sit on the left or right when the split is
 * horizontal.
 */
package com.hh.frame.swingui.view.container;

import com.hh.frame.swingui.view.abs.AbsHComp;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JSplitPane;

/**
 * 分割面板：horizontal 为 false 时上下分割（One 在上，Two 在下）
 */
public class HSplitPanel extends AbsHComp {

	private final JSplitPane split;

	public HSplitPanel(boolean horizontal) {
		comp = split = new JSplitPane(horizontal ? JSplitPane.HORIZONTAL_SPLIT : JSplitPane.VERTICAL_SPLIT);
	}

	/**
	 * 分割比例；面板还没有尺寸时，等第一次有尺寸后再设置分割线位置
	 */
	public void setSplitWeight(double weight) {
		// The resize weight sets the share of extra space that goes to the first side when the
		// pane is resized.
		split.setResizeWeight(weight);
		if (split.getWidth() > 0 && split.getHeight() > 0) {
			split.setDividerLocation(weight);
			return;
		}
		// A proportional divider location has no effect before the pane has a size, so this
		// listener applies it once, on the first resize, and then removes itself.
		split.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				split.removeComponentListener(this);
				split.setDividerLocation(weight);
			}
		});
	}

	public void setLastComp4One(LastPanel panel) {
		split.setTopComponent(panel.getComp());
	}

	public void setLastComp4Two(LastPanel panel) {
		split.setBottomComponent(panel.getComp());
	}

	public void setPanelTwo(AbsHComp panel) {
		split.setBottomComponent(panel.getComp());
	}
}
