/*
 * Two axis kinds, category and value, used when building chart options.
 */
package com.hh.frame.chart.option.em;

/** echarts 坐标轴类型，name()即option中的type */
public enum AxisType {
	category, value
}
