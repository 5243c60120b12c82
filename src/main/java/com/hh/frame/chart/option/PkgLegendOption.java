/*
 * Base for options with "legend" and "series" keys. getLegend wraps the stored legend object
 * itself and needs "legend" to be set first.
 */
package com.hh.frame.chart.option;

import com.eclipsesource.json.JsonObject;

class PkgLegendOption extends PkgOptObj {

	public final String LEGEND = "legend";
	public final String SERIES = "series";

	public PkgLegendOption(JsonObject obj) {
		super(obj);
	}

	public PkgLegendOption() {
		super(null);
	}

	public LegendOption getLegend() {
		return OptionUtil.toObj(LegendOption.class, obj.get(LEGEND).asObject());
	}

	public void setLegend(LegendOption l) {
		obj.set(LEGEND, l.getValue());
	}

}
