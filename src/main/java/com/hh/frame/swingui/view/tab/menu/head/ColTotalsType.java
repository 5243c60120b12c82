/*
 * The kinds of column total offered by the header menu.
 */
package com.hh.frame.swingui.view.tab.menu.head;

/**
 * 列合计类型：计数、求和、最大值、最小值、平均值
 */
public enum ColTotalsType {
	COUNT, SUM, MAX, MIN, AVG
}
