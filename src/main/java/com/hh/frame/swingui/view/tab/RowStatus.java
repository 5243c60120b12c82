/*
 * Edit status of a table row, set by RTableModel; an untouched row has null status.
 */
package com.hh.frame.swingui.view.tab;

/**
 * 表格行的编辑状态：新增、修改、删除；未改动的行没有状态
 */
public enum RowStatus {
	ADD, UPDATE, DEL
}
