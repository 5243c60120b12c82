/*
 * Joins entries in the current language, with no separator for Chinese and one space for English.
 */
package com.hh.frame.lang2.tool;

import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.LangText;
import com.hh.frame.lang2.LangType;

/**
 * 拼接词条，中文不加分隔符，英文以空格分隔
 */
public class LangUtil {
	public static String word(LangText... words) {
		String sep = LangMgr.getLangType() == LangType.ZH ? "" : " ";
		StringBuilder sb = new StringBuilder();
		for (LangText w : words) {
			// A separator goes only between words, so no arguments give "" and a single argument
			// gives just its text.
			if (sb.length() > 0) {
				sb.append(sep);
			}
			sb.append(LangMgr.lang(w));
		}
		return sb.toString();
	}
}
