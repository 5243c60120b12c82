/*
 * Three-character Chinese words with English equivalents, resolved by LangType.
 */
package com.hh.frame.lang2.conf;

import com.hh.frame.lang2.LangText;
import com.hh.frame.lang2.LangType;

/**
 * 三字词条
 */
public enum Word3 implements LangText {
	/**
	 * In English, LAST reads "Previous", not "Last".
	 */
	LAST("上一个", "Previous"),
	MAX_VALUE("最大值", "Max value"),
	MIN_VALUE("最小值", "Min value"),
	NEXT_STEP("下一步", "Next step");

	private final String zh;
	private final String en;

	Word3(String zh, String en) {
		this.zh = zh;
		this.en = en;
	}

	@Override
	public String getText(LangType type) {
		return type == LangType.ZH ? zh : en;
	}
}
