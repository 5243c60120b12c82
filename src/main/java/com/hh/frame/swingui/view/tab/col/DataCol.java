/*
 * Describes one data column: its key in the row maps, its header title, and an optional preferred
 * and maximum width.
 */
package com.hh.frame.swingui.view.tab.col;

/**
 * 表格数据列：name 为行数据 map 的键，title 为表头文字
 */
public class DataCol {
	private final String name;
	private final String title;
	/**
	 * Null means HTable leaves the table's default width; once set, it can't be cleared back to
	 * null.
	 */
	private Integer width;
	private Integer maxWidth;

	public DataCol(String name, String title) {
		this.name = name;
		this.title = title;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public Integer getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public Integer getMaxWidth() {
		return maxWidth;
	}

	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
	}
}
