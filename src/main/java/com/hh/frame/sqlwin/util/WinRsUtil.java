/*
 * Reads every result set of an already executed statement into a MultiRsBean, one table per result
 * set.
 */
package com.hh.frame.sqlwin.util;

import com.hh.frame.sqlwin.rs.MultiRsBean;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WinRsUtil {

	/**
	 * 已执行语句的各个结果集，依次以 "1"、"2"… 为键，首行为列名
	 */
	public static MultiRsBean getMultiRs(Statement stmt, String sql) throws SQLException {
		Map<String, List<List<String>>> rsMap = new LinkedHashMap<>();
		// The statement must already have been executed; if it has no result set, the map stays
		// empty.
		ResultSet rs = stmt.getResultSet();
		while (rs != null) {
			List<List<String>> data = new ArrayList<>();
			int n = rs.getMetaData().getColumnCount();
			List<String> head = new ArrayList<>();
			for (int i = 1; i <= n; i++) {
				head.add(rs.getMetaData().getColumnLabel(i));
			}
			data.add(head);
			while (rs.next()) {
				List<String> line = new ArrayList<>();
				for (int i = 1; i <= n; i++) {
					line.add(rs.getString(i));
				}
				data.add(line);
			}
			rs.close();
			// Keys count up: the first table is "1" and the second is "2". Each table has its
			// header row even when it has no data rows.
			rsMap.put(String.valueOf(rsMap.size() + 1), data);
			// The loop ends at the first result that is not a result set, that is, an update count
			// or the end of the results.
			rs = stmt.getMoreResults() ? stmt.getResultSet() : null;
		}
		MultiRsBean bean = new MultiRsBean();
		bean.setRsMap(rsMap);
		return bean;
	}
}
