/*
 * Base for terminal connections: a display name, a text encoding, and an abstract getType that
 * each subclass fixes.
 */
package com.hh.frame.common.base;

/**
 * 终端连接信息
 */
public abstract class BaseConnBean {
	private String name;
	private String encoding = "UTF-8";

	public abstract ConnType getType();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		// Null resets to UTF-8, so getEncoding never returns null.
		this.encoding = encoding == null ? "UTF-8" : encoding;
	}
}
