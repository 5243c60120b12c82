package com.hh.frame.swingui.view.layout;

/**
 * 行的分割方式：第一个组件占 12 份中的 k 份，其余组件平分剩下的宽度
 */
public enum GridSplitEnum {
	C3(3), C8(8);

	public final int k;

	GridSplitEnum(int k) {
		this.k = k;
	}
}
