/*
 * Holds one large-field value to bind: its column, blob flag, type, raw bytes and encoding, all
 * fixed at construction.
 */
package com.hh.frame.dbobj3.edit.bean;

/**
 * 需绑定到 ? 的大字段数据
 */
public class AddLobBean {
	private String colName;
	private boolean isBlob;
	private Enum<?> type;
	private byte[] data;
	private String encoding;

	public AddLobBean(String colName, boolean isBlob, Enum<?> type, byte[] data, String encoding) {
		this.colName = colName;
		this.isBlob = isBlob;
		this.type = type;
		this.data = data;
		this.encoding = encoding;
	}

	public byte[] getData() {
		return data;
	}

	public boolean isBlob() {
		return isBlob;
	}

	public String getEncoding() {
		return encoding;
	}
}
