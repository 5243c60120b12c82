/*
 * Results of one window run, kept by statement position: a QueryTool for queries, a MultiRsBean
 * for multi-result runs, and an Exception for failures.
 */
package com.hh.frame.sqlwin.rs;

import com.hh.frame.dbquery.QueryTool;
import com.hh.frame.parser.PosBean;

import java.util.HashMap;
import java.util.Map;

/**
 * SQL窗口一次执行的结果，按语句位置保存
 */
public class WinRs {
	private String id;
	/**
	 * Lookups match by PosBean equals and hashCode; putting a second value for the same position
	 * replaces the first.
	 */
	private Map<PosBean, QueryTool> queryMap = new HashMap<>();
	private Map<PosBean, MultiRsBean> multiRsMap = new HashMap<>();
	private Map<PosBean, Exception> errMap = new HashMap<>();

	public WinRs(String id) {
		this.id = id;
	}

	public void setQueryTool(PosBean pos, QueryTool query) {
		queryMap.put(pos, query);
	}

	public QueryTool getQueryTool(PosBean pos) {
		return queryMap.get(pos);
	}

	public void putMultiRs(PosBean pos, MultiRsBean bean) {
		multiRsMap.put(pos, bean);
	}

	public MultiRsBean getMultiRs(PosBean pos) {
		return multiRsMap.get(pos);
	}

	public void setErr(PosBean pos, Exception e) {
		errMap.put(pos, e);
	}

	public Exception getErr(PosBean pos) {
		return errMap.get(pos);
	}
}
