/*
 * Reads a bounded byte window of a file: setOffLen seeks and records how many bytes remain, and
 * both read methods stop at that count or at end of file.
 */
package com.hh.frame.common.util.db.lob;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * 基于RandomAccessFile读取文件中[offset, offset+len)区间的输入流
 */
public class RafInputStream extends InputStream {

	protected RandomAccessFile raf;
	/** 剩余可读字节数 */
	private long left;

	/**
	 * @param offset 开始位置，null为0
	 * @param len 长度，null为文件长度减去offset
	 */
	public RafInputStream(File file, Long offset, Long len) throws IOException {
		raf = new RandomAccessFile(file, "r");
		long off = offset == null ? 0 : offset;
		try {
			// Example: a 100-byte file with offset 40 and null len exposes 60 bytes; the file is
			// closed if seeking fails.
			setOffLen(off, len == null ? raf.length() - off : len);
		} catch (IOException e) {
			raf.close();
			throw e;
		}
	}

	protected void setOffLen(long offset, long len) throws IOException {
		raf.seek(offset);
		left = len;
	}

	@Override
	public int read() throws IOException {
		if (left <= 0) {
			return -1;
		}
		int b = raf.read();
		if (b >= 0) {
			left--;
		}
		return b;
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		// Zero-length requests return 0 even at the end, as InputStream requires.
		if (len == 0) {
			return 0;
		}
		if (left <= 0) {
			return -1;
		}
		int n = raf.read(b, off, (int) Math.min(len, left));
		if (n > 0) {
			left -= n;
		}
		return n;
	}

	@Override
	public void close() throws IOException {
		raf.close();
	}
}
