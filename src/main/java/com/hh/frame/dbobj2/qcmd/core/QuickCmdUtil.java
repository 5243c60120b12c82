/*
 * Converts query rows held as string maps into a header-plus-rows table for CmdRs.
 */
package com.hh.frame.dbobj2.qcmd.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuickCmdUtil {

	/**
	 * 首行为第一行的键，其后最多 maxRow 行值；maxRow 小于0时全部，没有行时为空
	 */
	public static List<List<String>> mapStrToList(List<Map<String, String>> rows, int maxRow) {
		List<List<String>> list = new ArrayList<>();
		if (rows == null || rows.isEmpty()) {
			return list;
		}
		// Headers come from the first row's key order, so each row's map must iterate its keys in
		// that same order for values to line up; with maxRow 2 and five rows the result is the
		// header plus two rows.
		list.add(new ArrayList<>(rows.get(0).keySet()));
		for (int i = 0; i < rows.size() && (maxRow < 0 || i < maxRow); i++) {
			list.add(new ArrayList<>(rows.get(i).values()));
		}
		return list;
	}
}
