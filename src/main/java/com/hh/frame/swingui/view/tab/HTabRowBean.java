/*
 * One table row's edit record: values as loaded, current values, and a status that RTableModel
 * updates on edit, insert and delete.
 */
package com.hh.frame.swingui.view.tab;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 表格一行：加载时的值（old）、当前的值（curr）和行状态。两个 map 按列顺序，以 DataCol 的 name 为键，不含序号列
 */
public class HTabRowBean {
	/**
	 * LinkedHashMap keeps the column order in which HTable inserts the keys.
	 */
	private final Map<String, String> oldRow = new LinkedHashMap<>();
	private final Map<String, String> currRow = new LinkedHashMap<>();
	/**
	 * Null means the row has not changed since it was loaded.
	 */
	private RowStatus status;

	/**
	 * 加载时的值，新增行为空
	 */
	public Map<String, String> getOldRow() {
		return oldRow;
	}

	public Map<String, String> getCurrRow() {
		return currRow;
	}

	public RowStatus getStatus() {
		return status;
	}

	public void setStatus(RowStatus status) {
		this.status = status;
	}
}
