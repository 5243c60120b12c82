/*
 * Uses a "data" array as a list of legend names: add appends a name, and remove deletes the first
 * entry equal to the name.
 */
package com.hh.frame.chart.option;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;

public class LegendOption extends PkgData {
	public LegendOption() {
		super();
	}
	public LegendOption(JsonObject obj) {
		super(obj);
	}
	public void remove(String name) {
		JsonArray array = getArray();
		for (int i = 0; i < array.size(); i++) {
			String v = array.get(i).asString();
			if (v.equals(name)) {
				array.remove(i);
				return;
			}
		}
	}
	public void add(String name) {
		getArray().add(name);
	}
}
