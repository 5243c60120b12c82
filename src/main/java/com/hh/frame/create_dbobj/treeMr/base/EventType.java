/*
 * Holds the labels of object-tree context-menu events; getLang returns the Chinese label for
 * LangType.ZH and the English one for any other language.
 */
package com.hh.frame.create_dbobj.treeMr.base;

import com.hh.frame.lang2.LangType;

/**
 * 对象树右键菜单事件
 */
public enum EventType {
	SEP("分隔符", "Separator");

	private final String zh;
	private final String en;

	EventType(String zh, String en) {
		this.zh = zh;
		this.en = en;
	}

	/**
	 * 菜单项在该语言下的文字
	 */
	public static String getLang(EventType e, LangType lang) {
		return lang == LangType.ZH ? e.zh : e.en;
	}
}
