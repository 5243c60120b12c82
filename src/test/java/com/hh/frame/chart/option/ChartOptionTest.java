/*
 * Tests the chart option models. A bar chart with two series is serialised to multi-line JSON and
 * then edited by series name. A pie option is kept in step with its legend. The rounding helper
 * and the color palette are also checked.
 */
package com.hh.frame.chart.option;

import static org.junit.jupiter.api.Assertions.*;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonObject;
import com.hh.frame.chart.option.em.ChartType;

import java.awt.Color;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ChartOptionTest {

	@Test
	void barOption() {
		ChartOption c = new ChartOption();
		c.setXAxis(new XAxisOption());
		c.setYAxis(new YAxisOption());
		LegendOption l = new LegendOption();
		l.add("s1");
		c.setLegend(l);
		SeriesOption s1 = new SeriesOption("s1", ChartType.bar);
		s1.addData(1.0, 3.0);
		SeriesOption s2 = new SeriesOption("s2", ChartType.bar);
		s2.addData(2.0);
		c.addOrUpdateSeries(s1, s2);
		String json = c.toString();
		assertTrue(json.contains("\n"));
		JsonObject o = Json.parse(json).asObject();
		JsonObject first = o.get("series").asArray().get(0).asObject();
		assertEquals("bar", first.getString("type", null));
		assertEquals("s1", first.getString("name", null));
		// s1 got two values in a single addData call, so its data array has two entries.
		assertEquals(2, first.get("data").asArray().size());
		assertEquals("category", o.get("xAxis").asObject().getString("type", null));
		assertEquals("value", o.get("yAxis").asObject().getString("type", null));
		assertEquals(ChartType.bar, c.getSeries("s1").getType());
		// This is the maximum across all series: 3.0, taken from s1.
		assertEquals(3.0, OptionUtil.getMaxValue(c.getSeries()));
		assertTrue(c.exist("s2"));
		c.remove("s2");
		assertFalse(c.exist("s2"));
		// Only s1 was added to the legend, so removing s2 leaves the legend unchanged.
		assertEquals(Arrays.asList("s1"), c.getLegend().getStrList());
	}

	@Test
	void pieAndColors() {
		PieChartOption p = new PieChartOption();
		p.setLegend(new LegendOption());
		p.setData(new Double[0]);
		p.addOrUpdate("a", 1);
		p.addOrUpdate("b", 2);
		p.remove("a");
		// Values come back as strings. Removing a drops both its value and its legend entry.
		assertEquals(Arrays.asList("2.0"), p.getStrList());
		assertEquals(Arrays.asList("b"), p.getLegend().getStrList());
		// Adding an existing name replaces its value instead of appending a new one.
		p.addOrUpdate("b", 3);
		assertEquals(Arrays.asList("3.0"), p.getStrList());
		// Rounds up to the next leading digit with the rest zeroed: 123.45 gives 200, 0.3 gives 1,
		// and 12345678 gives 20000000.
		assertEquals(200, OptionUtil.getCeilValue(123.45));
		assertEquals(1, OptionUtil.getCeilValue(0.3));
		assertEquals(20000000, OptionUtil.getCeilValue(12345678.0));
		ColorOption co = new ColorOption();
		assertEquals(new Color(85, 187, 26), co.getColor(23));
		// A negative index falls back to red.
		assertEquals(Color.RED, co.getColor(-1));
	}
}
