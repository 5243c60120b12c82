/*
 * Holds one quick-command result for display: a title, a string table whose first row is the
 * header, and a description, all set after construction.
 */
package com.hh.frame.dbobj2.qcmd.core;

import java.util.List;

/**
 * 快捷命令的一个结果：标题、数据(首行为表头)、说明
 */
public class CmdRs {
	private String title;
	private List<List<String>> data;
	private String des;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<List<String>> getData() {
		return data;
	}

	public void setData(List<List<String>> data) {
		this.data = data;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}
}
