/*
 * Base wrapper around a mutable JsonObject that subclasses read and write by key. toString
 * pretty-prints it.
 */
package com.hh.frame.chart.option;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.eclipsesource.json.WriterConfig;

/* echarts option中的对象定义  */
class PkgOptObj {

	protected JsonObject obj = null;

	public PkgOptObj(JsonObject obj) {
		if (obj == null) {
			obj = new JsonObject();
		}
		this.obj = obj;
	}

	public PkgOptObj() {
		this(null);
	}

	protected JsonValue getValue() {
		return obj;
	}

	protected void setValue(JsonObject obj) {
		// Replaces the object directly, without the constructor's null handling or any defaults
		// that subclass constructors set.
		this.obj = obj;
	}

	@Override
	public String toString() {
		return obj.toString(WriterConfig.PRETTY_PRINT);
	}

}
