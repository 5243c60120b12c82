/*
 * Character tests: printable ASCII by code range, and Chinese by delegating to CharUtil's type
 * check.
 */
package com.hh.frame.common.util;

/**
 * 字符判断工具
 */
public class VarUtil {

	/** 可打印的ASCII字符（空格到~） */
	public static boolean isPrintAscii(char c) {
		return c >= 0x20 && c <= 0x7E;
	}

	/** 中文字符 */
	public static boolean isCnChar(char c) {
		return CharUtil.checkType(c) == CharUtil.CharType.CHINESE;
	}
}
