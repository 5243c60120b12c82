/*
 * Base for option objects that hold a "data" JSON array. The constructor creates the array when it
 * is missing, so getArray can rely on it. Values go in as strings or numbers and come back as
 * strings or doubles, with JSON null read back as Java null.
 */
package com.hh.frame.chart.option;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import java.util.ArrayList;
import java.util.List;

/* 带有 data 数组的选项对象  */
abstract class PkgData extends PkgOptObj {

	final public String DATA = "data";

	public PkgData(JsonObject obj) {
		super(obj);
		// A wrapped object that lacks "data" is changed in place to gain an empty array.
		if (this.obj.get(DATA) == null) {
			this.obj.set(DATA, new JsonArray());
		}
	}

	public PkgData() {
		this(null);
	}

	public void addData(String... values) {
		for (String s : values) {
			getArray().add(s);
		}
	}

	/* 如果 value为null，则存入 JSON null */
	public void addData(Double... values) {
		for (Double d : values) {
			if (d == null) {
				getArray().add((String) null);
			} else {
				getArray().add(d);
			}
		}
	}

	public void removeData() {
		// This puts a new array in place, so a JsonArray fetched earlier no longer belongs to the
		// option.
		obj.set(DATA, new JsonArray());
	}

	public List<String> getStrList() {
		List<String> l = new ArrayList<>();
		for (int i = 0; i < getArray().size(); i++) {
			JsonValue v = getArray().get(i);
			if (v.isNumber()) {
				// Numbers are read back through asDouble, so a stored 3 comes back as "3.0".
				l.add(v.asDouble() + "");
			} else if (v.isNull()) {
				l.add(null);
			} else {
				l.add(v.asString());
			}
		}
		return l;
	}

	public List<Double> getDoubleList() {
		List<Double> l = new ArrayList<>();
		JsonArray arr = getArray();
		for (int i = 0; i < arr.size(); i++) {
			JsonValue v = arr.get(i);
			if (v.isNumber()) {
				l.add(v.asDouble());
			} else if (v.isNull()) {
				l.add(null);
			} else {
				// String entries that are not numbers throw NumberFormatException here.
				l.add(Double.parseDouble(v.asString()));
			}
		}
		return l;
	}
	
	protected JsonArray getArray() {
		return obj.get(DATA).asArray();
	}

}
