/*
 * Single-character Chinese words paired with English equivalents.
 */
package com.hh.frame.lang2.conf;

import com.hh.frame.lang2.LangText;
import com.hh.frame.lang2.LangType;

/**
 * 单字词条
 */
public enum Word1 implements LangText {
	PLEASE("请", "Please"),
	VALUE("值", "Value");

	private final String zh;
	private final String en;

	Word1(String zh, String en) {
		this.zh = zh;
		this.en = en;
	}

	@Override
	public String getText(LangType type) {
		// ZH gives the Chinese text; anything else gives English.
		return type == LangType.ZH ? zh : en;
	}
}
