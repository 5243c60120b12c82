/*
 * Wraps an option JSON object with xAxis, yAxis, legend and a "series" array, and edits that JSON
 * in place. getSeries(name), remove, exist and addOrUpdate match series by their "name" field.
 * Each one scans the array and wraps every entry in a new SeriesOption that shares the entry's
 * JsonObject, so setters on a returned series change the stored chart. Only the no-arg constructor
 * creates the "series" array. A wrapped object must already have it, or getArray fails.
 */
package com.hh.frame.chart.option;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class ChartOption extends PkgLegendOption {

	public final String XAXIS="xAxis";
	public final String YAXIS="yAxis";
	
	public ChartOption() {
		this(null);
		obj.set(SERIES,new JsonArray());
	}
	public ChartOption(JsonObject obj) {
		super(obj);
	}
	
	public XAxisOption getXAxis() {
		// Needs "xAxis" to be set first, because get returns null before asObject.
		return OptionUtil.toObj(XAxisOption.class, obj.get(XAXIS).asObject());
	}

	public void setXAxis(XAxisOption xAxis) {
		obj.set(XAXIS, xAxis.getValue());
	}
	
	public YAxisOption getYAxis() {
		return OptionUtil.toObj(YAxisOption.class, obj.get(YAXIS).asObject());
	}

	public void setYAxis(YAxisOption yAxis) {
		obj.set(YAXIS, yAxis.getValue());
	}

	public void addOrUpdateSeries(SeriesOption... sArray) {
		for (SeriesOption s : sArray) {
			addOrUpdate(s);
		}
	}

	public List<SeriesOption> getSeries() {
		List<SeriesOption> sList = new ArrayList<>();
		for (int i = 0; i < getArray().size(); i++) {
			if(getArray().get(i)!=null) {
				SeriesOption s = new SeriesOption(getArray().get(i).asObject());
				sList.add(s);
			}
		}
		return sList;
	}

	public SeriesOption getSeries(String name) {
		for (int i = 0; i < getArray().size(); i++) {
			SeriesOption s = new SeriesOption(getArray().get(i).asObject());
			if (s.getName().equals(name)) {
				return s;
			}
		}
		return null;
	}

	public void remove(String name) {
		for (int i = 0; i < getArray().size(); i++) {
			SeriesOption s = new SeriesOption(getArray().get(i).asObject());
			if (s.getName().equals(name)) {
				// Only the first series with that name is removed.
				getArray().remove(i);
				return;
			}
		}
	}

	public boolean exist(String name) {
		for (int i = 0; i < getArray().size(); i++) {
			SeriesOption s = new SeriesOption(getArray().get(i).asObject());
			if (s.getName().equals(name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * On a name match the stored series keeps its name and object, takes opt's type, and has its
	 * data rebuilt from opt's values read as strings, so the number 3 is stored as "3.0". With no
	 * match, opt's own JsonObject is appended, so later edits to opt show in the chart.
	 */
	public void addOrUpdate(SeriesOption opt) {
		for (int i = 0; i < getArray().size(); i++) {
			SeriesOption s = new SeriesOption(getArray().get(i).asObject());
			if (opt.getName().equals(s.getName())) {
				s.setType(opt.getType());
				s.removeData();
				for (String str : opt.getStrList()) {
					s.addData(str);
				}
				return;
			}
		}
		getArray().add(opt.getValue());
	}
	
	private JsonArray getArray() {
		return obj.get(SERIES).asArray();
	}

}
