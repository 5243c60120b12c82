/*
 * Wraps a pie option whose "series" is a single series object, not an array. Its data values line
 * up by position with the legend's name list. setData replaces the whole series with a new one of
 * type pie. remove and addOrUpdate find a slot by a name's index in the legend and change both
 * lists together. Neither constructor creates "series" or "legend", so they must be set before
 * use.
 */
package com.hh.frame.chart.option;

import com.hh.frame.chart.option.em.ChartType;
import com.eclipsesource.json.JsonObject;

import java.util.List;

public class PieChartOption extends PkgLegendOption {

	public PieChartOption(JsonObject obj) {
		super(obj);
	}

	public PieChartOption() {
		this(null);
	}

	public void setData(String... data) {
		SeriesOption sOpt = new SeriesOption();
		sOpt.setType(ChartType.pie);
		sOpt.addData(data);
		obj.set(SERIES, sOpt.getValue());
	}

	public void setData(Double... data) {
		SeriesOption sOpt = new SeriesOption();
		sOpt.setType(ChartType.pie);
		sOpt.addData(data);
		obj.set(SERIES, sOpt.getValue());
	}

	public List<String> getStrList() {
		SeriesOption s = new SeriesOption(obj.get(SERIES).asObject());
		return s.getStrList();
	}

	public List<Double> getDoubleList() {
		SeriesOption s = new SeriesOption(obj.get(SERIES).asObject());
		return s.getDoubleList();
	}

	/**
	 * The data slot is found by the legend name's position, and the legend entry goes with it.
	 */
	public void remove(String name) {
		List<String> names = getLegend().getStrList();
		for (int i = 0; i < names.size(); i++) {
			if (name.equals(names.get(i))) {
				// This wrapper shares the stored series object, so removing from its array edits
				// the chart directly.
				SeriesOption s = new SeriesOption(obj.get(SERIES).asObject());
				s.getArray().remove(i);
				getLegend().remove(name);
				return;
			}
		}
	}
	
	public void addOrUpdate(String name, double value) {
		List<String> names = getLegend().getStrList();
		SeriesOption s = new SeriesOption(obj.get(SERIES).asObject());
		for (int i = 0; i < names.size(); i++) {
			if (name.equals(names.get(i))) {
				// An existing name has its value overwritten in place, and the legend is left
				// unchanged.
				s.getArray().set(i, value);
				return;
			}
		}
		// New names go on the end of both lists, so their positions stay aligned.
		getLegend().add(name);
		s.getArray().add(value);		
	}

}
