/*
 * Declares a constant named TYPE that holds the JSON key "name".
 */
package com.hh.frame.chart.option;

/*
 * 标准项、数据标识（"name"）
 */
interface PkgNameInf {

	final String TYPE = "name";

}
