/*
 * Plain holder for one stored attachment's location: AttachTool.read2Att fills the id and name
 * from the record header, the storage file number, pos as the byte offset where the header starts,
 * and len from the header's leading long.
 */
package com.hh.frame.attach;

/**
 * 附件信息：附件id、名称、所在存储文件id、开始位置、总长度（头部+内容）
 */
public class AttBean {
	private int id;
	private String name;
	private int storageId;
	private long pos;
	private long len;

	public AttBean() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getStorageId() {
		return storageId;
	}

	public void setStorageId(int storageId) {
		this.storageId = storageId;
	}

	public long getPos() {
		return pos;
	}

	public void setPos(long pos) {
		this.pos = pos;
	}

	public long getLen() {
		return len;
	}

	public void setLen(long len) {
		this.len = len;
	}
}
