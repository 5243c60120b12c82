/*
 * Helpers shared by the option wrappers: building a wrapper around a stored JSON object, and
 * finding maximum and rounded-up values in series data.
 */
package com.hh.frame.chart.option;

import com.eclipsesource.json.JsonObject;
import com.hh.frame.lg.Lg;

import java.math.BigDecimal;
import java.util.List;

public class OptionUtil {

	/**
	 * Builds T with its no-arg constructor, then points it at obj. Any failure is logged and null
	 * is returned.
	 */
	static <T extends PkgOptObj> T toObj(Class<T> classFile, JsonObject obj) {
		try {
			T baseBean = classFile.newInstance();
			baseBean.setValue(obj);
			return baseBean;
		} catch (Exception e) {
			Lg.error(OptionUtil.class, e);
		}
		return null;
	}

	/**
	 * Each series counts as 0.0 when it has no values, so only an empty list gives null.
	 */
	public static Double getMaxValue(List<SeriesOption> series) {
		Double max = null;
		for (SeriesOption s : series) {
			Double t = getMaxValue(s);
			if (max == null) {
				max = t;
			}
			if (t != null && t > max) {
				max = t;
			}
		}
		return max;
	}

	public static Double getMaxValue(SeriesOption s) {
		Double max = null;
		for (String v : s.getStrList()) {
			if(v==null) {
				continue;
			}
			// Strings that are not numbers throw NumberFormatException.
			Double t = Double.valueOf(v);
			if (max == null) {
				max = t;
			}
			if (t > max) {
				max = t;
			}
		}
		if(max==null) {
			max=0.0;
		}
		return max;
	}
	
	/**
	 * Rounds up at the leading digit of the whole part. For 347.2, "347" has 3 digits, so the
	 * scale is -2 and the value rounds up to 400. The string of a long has no '.', so scale is
	 * always its length.
	 */
	public static int getCeilValue(double v){
		String s=String.valueOf((long) v);
		int scale=s.indexOf('.');
		if(scale<0) {
			scale=s.length();
		}
		scale=-(scale-1);
		BigDecimal bd=new BigDecimal(v);
		bd=bd.setScale(scale, BigDecimal.ROUND_CEILING);
		return bd.intValue();
	}

}
