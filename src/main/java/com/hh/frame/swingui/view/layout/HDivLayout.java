/*
 * Layout settings for HPanel: an optional split, the column and row gaps (both 5 by default), and
 * the four outer margins (0 by default). The split and the column gap can be set only through the
 * constructors.
 */
package com.hh.frame.swingui.view.layout;

/**
 * HPanel 的布局参数：每次 add 为一行，行间距 yGap，列间距 xGap，四周边距
 */
public class HDivLayout {

	/**
	 * Stays null unless the GridSplitEnum constructor is used.
	 */
	private GridSplitEnum split;
	private int xGap = 5;
	private int yGap = 5;
	/**
	 * All four margins default to 0.
	 */
	private int topHeight, bottomHeight, leftWidth, rightWidth;

	public HDivLayout() {
	}

	public HDivLayout(GridSplitEnum split) {
		this.split = split;
	}

	/**
	 * This constructor leaves split null.
	 */
	public HDivLayout(int xGap, int yGap) {
		this.xGap = xGap;
		this.yGap = yGap;
	}

	public GridSplitEnum getSplit() {
		return split;
	}

	public int getxGap() {
		return xGap;
	}

	public int getyGap() {
		return yGap;
	}

	public void setyGap(int yGap) {
		this.yGap = yGap;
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

	public int getLeftWidth() {
		return leftWidth;
	}

	public void setLeftWidth(int leftWidth) {
		this.leftWidth = leftWidth;
	}

	public int getRightWidth() {
		return rightWidth;
	}

	public void setRightWidth(int rightWidth) {
		this.rightWidth = rightWidth;
	}
}
