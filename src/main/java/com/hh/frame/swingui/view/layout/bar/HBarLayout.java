/*
 * Layout settings for HBarPanel: alignment (LEFT by default), horizontal gap between components (5
 * by default), and top and bottom margins (0 by default).
 */
package com.hh.frame.swingui.view.layout.bar;

import com.hh.frame.common.base.AlignEnum;

/**
 * HBarPanel 的布局参数：对齐方式、组件间距、上下边距
 */
public class HBarLayout {

	private AlignEnum align = AlignEnum.LEFT;
	private int xGap = 5;
	private int topHeight, bottomHeight;

	/**
	 * Only the alignment changes; the gap stays 5 and the margins stay 0.
	 */
	public static HBarLayout newLayout(AlignEnum align) {
		HBarLayout l = new HBarLayout();
		l.setAlign(align);
		return l;
	}

	public AlignEnum getAlign() {
		return align;
	}

	public void setAlign(AlignEnum align) {
		this.align = align;
	}

	public int getxGap() {
		return xGap;
	}

	public void setxGap(int xGap) {
		this.xGap = xGap;
	}

	public int getTopHeight() {
		return topHeight;
	}

	public void setTopHeight(int topHeight) {
		this.topHeight = topHeight;
	}

	public int getBottomHeight() {
		return bottomHeight;
	}

	public void setBottomHeight(int bottomHeight) {
		this.bottomHeight = bottomHeight;
	}
}
