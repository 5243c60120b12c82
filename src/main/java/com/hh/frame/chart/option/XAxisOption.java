/*
 * X axis wrapper with a "data" array and a type stored as an AxisType name.
 */
package com.hh.frame.chart.option;

import com.hh.frame.chart.option.em.AxisType;
import com.eclipsesource.json.JsonObject;

public class XAxisOption extends PkgData implements PkgAxisInf {
	
	public XAxisOption() {
		this(null);
	}

	public XAxisOption(JsonObject obj) {
		super(obj);
		// Any object passed in is forced to category. toObj avoids this by building an empty
		// instance and then swapping in the stored object.
		setType(AxisType.category);
	}

	public void setType(AxisType t) {
		obj.set(TYPE, t.name());
	}

	@Override
	public AxisType getType() {
		return AxisType.valueOf(obj.getString(TYPE, null));
	}

}
