/*
 * Declares the "type" JSON key and the typed getter shared by the axis and series wrappers.
 */
package com.hh.frame.chart.option;

/* 坐标轴 */
interface PkgAxisInf {

	final String TYPE = "type";

	Enum<?> getType();

}
