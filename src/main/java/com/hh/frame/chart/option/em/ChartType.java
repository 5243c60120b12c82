/*
 * Two series kinds, bar and pie, used when building chart options.
 */
package com.hh.frame.chart.option.em;

/** echarts 系列类型，name()即option中的type */
public enum ChartType {
	bar, pie
}
