/*
 * Holds the kinds of tabular data format; currently the only kind is BASH.
 */
package com.hh.frame.parser;

/**
 * 表格数据的格式
 */
public class TabDataFormater {
	public enum TabDataType {
		BASH
	}
}
