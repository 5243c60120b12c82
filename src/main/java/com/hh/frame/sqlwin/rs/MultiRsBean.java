/*
 * Result of a multi-result run: statement type, server output, and result tables by name.
 */
package com.hh.frame.sqlwin.rs;

import java.util.List;
import java.util.Map;

/**
 * 过程执行结果：服务端输出，及按名称保存的结果表(首行为表头)
 */
public class MultiRsBean {
	private Enum<?> stmtType;
	private String output;
	/**
	 * Maps a name to rows, where the first row holds the column labels; WinRsUtil.getMultiRs fills
	 * it with the keys "1", "2" and so on.
	 */
	private Map<String, List<List<String>>> rsMap;

	public Enum<?> getStmtType() {
		return stmtType;
	}

	public void setStmtType(Enum<?> stmtType) {
		this.stmtType = stmtType;
	}

	public String getOutput() {
		return output;
	}

	public void setOutput(String output) {
		this.output = output;
	}

	public Map<String, List<List<String>>> getRsMap() {
		return rsMap;
	}

	public void setRsMap(Map<String, List<List<String>>> rsMap) {
		this.rsMap = rsMap;
	}
}
