/*
 * Y axis wrapper without a data array. Its type is stored as an AxisType name.
 */
package com.hh.frame.chart.option;

import com.hh.frame.chart.option.em.AxisType;
import com.eclipsesource.json.JsonObject;

public class YAxisOption extends PkgOptObj implements PkgAxisInf {

	public YAxisOption() {
		this(null);
	}

	public YAxisOption(JsonObject obj) {
		super(obj);
		// Any object passed in is forced to value. toObj keeps the stored type because it builds
		// an empty instance and then swaps in the stored object.
		setType(AxisType.value);
	}

	public void setType(AxisType t) {
		obj.set(TYPE, t.name());
	}

	@Override
	public AxisType getType() {
		return AxisType.valueOf(obj.getString(TYPE, null));
	}

}
