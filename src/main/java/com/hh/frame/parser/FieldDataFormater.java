/*
 * Splits text into trimmed, non-blank items and can drop duplicates. It then joins the items, with
 * a prefix on each and a link between them, and breaks the line every colNum items.
 */
package com.hh.frame.parser;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * 字段数据格式化：拆分、加前缀、分列、连接、去重
 */
public class FieldDataFormater {
	private String text;

	public FieldDataFormater(String text) {
		this.text = text;
	}

	/**
	 * @param prefix   每项的前缀
	 * @param split    拆分符，为空时按行拆分
	 * @param colNum   每行的项数，大于0时每 colNum 项换行
	 * @param link     连接符
	 * @param distinct 是否去重
	 */
	public String format(String prefix, String split, int colNum, String link, boolean distinct) {
		// The split string is quoted, so "." or "|" match literally; an empty split string splits
		// on any line ending.
		String regex = StringUtils.isEmpty(split) ? "\\r\\n|\\n|\\r" : Pattern.quote(split);
		List<String> items = new ArrayList<>();
		for (String s : StringUtils.defaultString(text).split(regex)) {
			if (!s.trim().isEmpty()) {
				items.add(s.trim());
			}
		}
		if (distinct) {
			// LinkedHashSet keeps the first occurrence of each item, in the original order.
			items = new ArrayList<>(new LinkedHashSet<>(items));
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < items.size(); i++) {
			if (i > 0) {
				sb.append(StringUtils.defaultString(link));
				// Items a, b, c with prefix "x", link ";" and colNum 2 give "xa;xb;\nxc", because
				// the link comes before the line break.
				if (colNum > 0 && i % colNum == 0) {
					sb.append("\n");
				}
			}
			sb.append(StringUtils.defaultString(prefix)).append(items.get(i));
		}
		return sb.toString();
	}
}
