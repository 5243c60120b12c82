package com.hh.frame.swingui.view.tab.menu.sort.comparator;

import java.util.regex.Pattern;

/**
 * 数字排序比较
 */
public class NumberComparator {
	/**
	 * 数字文本（可带符号、小数和指数），匹配的文本都能转成 BigDecimal
	 */
	public static final Pattern PATTERN = Pattern.compile("[-+]?(\\d+(\\.\\d*)?|\\.\\d+)([eE][-+]?\\d+)?");
}
