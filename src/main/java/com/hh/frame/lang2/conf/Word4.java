/*
 * Four-character Chinese phrases with English equivalents, resolved by LangType.
 */
package com.hh.frame.lang2.conf;

import com.hh.frame.lang2.LangText;
import com.hh.frame.lang2.LangType;

/**
 * 四字词条
 */
public enum Word4 implements LangText {
	FIND_CONTENT("查找内容", "Find what"),
	LICENSE_EXPIRED("许可过期", "Licence expired"),
	LICENSE_OK("许可正常", "Licence valid"),
	LICENSE_STATUS("许可状态", "Licence status"),
	LIFE_SPAN("使用期限", "Life span"),
	/**
	 * The English text starts lower-case so it can follow a field name: LangUtil.word(Word2.NAME,
	 * NOT_NULL) gives "Name cannot be empty".
	 */
	NOT_NULL("不能为空", "cannot be empty"),
	REPLACE_ALL("全部替换", "Replace all");

	private final String zh;
	private final String en;

	Word4(String zh, String en) {
		this.zh = zh;
		this.en = en;
	}

	@Override
	public String getText(LangType type) {
		return type == LangType.ZH ? zh : en;
	}
}
