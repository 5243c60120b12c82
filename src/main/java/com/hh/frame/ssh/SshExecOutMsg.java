/*
 * Holds the result of one remote exec command: standard output and standard error as lists of
 * lines, plus the exit status. SshUtil.execScript fills all three fields. The toOutText and
 * toErrText methods join the lines with newlines, and toString lays out both sections and the
 * status under banner lines.
 */
package com.hh.frame.ssh;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * ssh exec 运行回报消息体
 * 
 */
public class SshExecOutMsg {
	private List<String> outList;
	private List<String> errList;
	/**
	 * Stays 0 until setExitStatus is called.
	 */
	private int exitStatus = 0;

	public List<String> getOutLines() {
		return outList;
	}

	public void setOutLines(List<String> outList) {
		this.outList = outList;
	}

	public List<String> getErrLines() {
		return errList;
	}

	public void setErrLines(List<String> errList) {
		this.errList = errList;
	}

	public int getExitStatus() {
		return exitStatus;
	}

	public void setExitStatus(int exitStatus) {
		this.exitStatus = exitStatus;
	}

	/**
	 * 获取标准输出流内容
	 * 
	 * @return 输出流内容
	 */
	public String toOutText() {
		// If outList was never set, join returns null.
		return StringUtils.join(outList, '\n');
	}

	/**
	 * 获取错误输出流内容
	 * 
	 * @return 输出流内容
	 */
	public String toErrText() {
		return StringUtils.join(errList, '\n');
	}

	/**
	 * 获取所有输出的内容
	 * 
	 * @return 输出内容
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("=========================outMsg=========================\n");
		// Iterates both lists directly, so both must be set before toString is called.
		for (String s : outList) {
			sb.append(s).append('\n');
		}
		sb.append("=========================ErrMsg=========================\n");
		for (String s : errList) {
			sb.append(s).append('\n');
		}
		sb.append("=========================Status=========================\n");
		sb.append(exitStatus).append('\n');
		return sb.toString();
	}

}
