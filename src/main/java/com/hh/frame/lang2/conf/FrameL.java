/*
 * Framework phrases for find/replace, licence and settings messages, each with a Chinese and an
 * English text. getText picks one by LangType, and LangMgr.sLang calls it with the current
 * language.
 */
package com.hh.frame.lang2.conf;

import com.hh.frame.lang2.LangText;
import com.hh.frame.lang2.LangType;

/**
 * 框架语句
 */
public enum FrameL implements LangText {
	CASE_SENSITIVE("区分大小写", "Case sensitive"),
	COLUMN_SELECTION_MODE("列选择模式", "Column selection mode"),
	CYCLIC_SEARCH("循环查找", "Wrap around"),
	FIND_REPLACE("查找/替换", "Find/Replace"),
	NEXT("下一个", "Next"),
	NO_MATCHING_CONTENT("没有匹配的内容", "No matching content"),
	NO_MORE_CONTENT("没有更多匹配的内容", "No more matches"),
	NUMBER_OF_COLUMNS("列数", "Number of columns"),
	NUMBER_OF_MATCHES("匹配数量", "Number of matches"),
	REGEX_MATCH("正则匹配", "Regular expression"),
	REPLACEMENT_QUANTITY("替换数量", "Replacements"),
	REPLACE_WITH("替换为", "Replace with"),
	SELECTED_SCOPE("选定范围", "In selection"),
	TIP_CHOOSE_LICENSE("请选择许可文件", "Please choose a licence file"),
	TIP_ENTER_NEW_PASSWORD("请输入新密码", "Please enter the new password"),
	TIP_EXPIRED_LICENSE("许可已过期", "The licence has expired"),
	TIP_INCORRECT_LICENSE("许可文件不正确", "The licence file is not valid"),
	TIP_LICENSE_ERROR("许可错误", "Licence error"),
	TIP_NO_LICENSE("没有许可", "No licence"),
	TIP_UPDATE_LICENSE_EXPIRED("许可已过期，请更新许可", "The licence has expired, please update it"),
	TIP_UPDATE_LICENSE_FIRST("请先更新许可", "Please update the licence first"),
	TIP_UPDATE_LICENSE_SUCCESS("许可更新成功", "Licence updated"),
	/**
	 * The text includes its own question mark in both languages, so it can be shown as a complete
	 * question.
	 */
	WHETHER_SAVE_AS_DEFAULT("是否保存为默认设置？", "Save as default settings?"),
	WHOLE_WORD_MATCHING("全字匹配", "Whole word");

	private final String zh;
	private final String en;

	FrameL(String zh, String en) {
		this.zh = zh;
		this.en = en;
	}

	@Override
	public String getText(LangType type) {
		// Only ZH selects the Chinese text; any other value, including null, gives English.
		return type == LangType.ZH ? zh : en;
	}
}
