/*
 * Series wrapper that stores its name, chart type and data in one JSON object. The type is stored
 * as the ChartType constant's name.
 */
package com.hh.frame.chart.option;

import com.hh.frame.chart.option.em.ChartType;
import com.eclipsesource.json.JsonObject;

public class SeriesOption extends PkgData implements PkgAxisInf {

	final public String NAME = "name";

	public SeriesOption(JsonObject obj) {
		super(obj);
	}

	public SeriesOption() {
		this(null);
		// Only this constructor defaults to bar. Wrapping an existing object leaves its type as it
		// is.
		setType(ChartType.bar);
	}

	public SeriesOption(String name, ChartType chartType) {
		this(null);
		setName(name);
		setType(chartType);
	}

	public void setName(String name) {
		obj.set(NAME, name);
	}

	public String getName() {
		return obj.getString(NAME, null);
	}

	public void setType(ChartType t) {
		obj.set(TYPE, t.name());
	}

	@Override
	public ChartType getType() {
		// valueOf throws when "type" is missing or is not a ChartType name.
		return ChartType.valueOf(obj.getString(TYPE, null));
	}

}
