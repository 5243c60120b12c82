/*
 * Row filter built from HHFilter conditions. It groups the accepted values by model column. A row
 * passes only if, for each filtered column, its cell string is one of that column's accepted
 * values.
 */
package com.hh.frame.swingui.view.tab.model.filter;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.RowFilter;

/**
 * 行筛选：同一列的取值之间为"或"，不同列之间为"与"；没有条件时全部显示
 */
public class AndFilter<M> extends RowFilter<M, Integer> {
	private final Map<Integer, Set<String>> colValues = new HashMap<>();

	public AndFilter(Collection<HHFilter> filters) {
		for (HHFilter filter : filters) {
			// Conditions on the same column merge into one set; for example, (col 2, "a") and (col
			// 2, "b") give column 2 → {"a", "b"}.
			colValues.computeIfAbsent(filter.getColumn(), k -> new HashSet<>()).add(filter.getValue());
		}
	}

	@Override
	public boolean include(Entry<? extends M, ? extends Integer> entry) {
		for (Map.Entry<Integer, Set<String>> en : colValues.entrySet()) {
			// The string value of a cell comes from the row's entry for the given model column.
			String value = entry.getStringValue(en.getKey());
			// A null cell counts as ""; with column 2 → {"a","b"} and column 3 → {"x"}, a row with
			// "a" and "y" is excluded.
			if (!en.getValue().contains(value == null ? "" : value)) {
				return false;
			}
		}
		return true;
	}
}
