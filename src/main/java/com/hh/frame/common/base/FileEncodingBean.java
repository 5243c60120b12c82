/*
 * Pairs a file with the charset used to read or write it.
 */
package com.hh.frame.common.base;

import java.io.File;
import java.nio.charset.Charset;

/**
 * 文件及其编码
 */
public class FileEncodingBean {
	private File file;
	private Charset charset;

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public Charset getCharset() {
		return charset;
	}

	public void setCharset(Charset charset) {
		this.charset = charset;
	}

	public String getEncoding() {
		// An unset charset yields null instead of throwing; otherwise this is the canonical
		// charset name.
		return charset == null ? null : charset.name();
	}
}
