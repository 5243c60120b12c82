/*
 * One filter condition: a model column index and one accepted cell value.
 */
package com.hh.frame.swingui.view.tab.model.filter;

/**
 * 筛选条件：某列（模型索引）的一个取值
 */
public class HHFilter {
	private final String value;
	private final int column;

	public HHFilter(String value, int column) {
		this.value = value;
		this.column = column;
	}

	public String getValue() {
		return value;
	}

	public int getColumn() {
		return column;
	}
}
