/*
 * Reads and writes large-object data in a shared data file by byte offset: BLOBs as raw byte
 * ranges through RafInputStream, and CLOBs as UTF-8 text bounded by a character count through
 * CharLimitReader.
 */
package com.hh.frame.common.util.db.lob;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilterReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * 大字段在.dat文件中的读写：BLOB为原始字节，CLOB为UTF-8文本；
 * 单元格中记录"偏移_长度"，偏移按字节，长度BLOB按字节、CLOB按字符
 */
public class LobUtil {

	/**
	 * 读取[offset, offset+len)区间的字节
	 */
	public static InputStream getStreamFromFile(File f, long offset, long len) throws IOException {
		return new RafInputStream(f, offset, len);
	}

	/**
	 * 从字节偏移处按UTF-8解码，读取len个字符后结束；关闭reader即关闭文件
	 */
	public static Reader getReaderFromFile(File f, long offset, int len) throws IOException {
		return new CharLimitReader(new InputStreamReader(open(f, offset), StandardCharsets.UTF_8), len);
	}

	/**
	 * 把in全部写到文件的offset处，返回写入的字节数；不关闭in
	 */
	public static long writeStream2File(InputStream in, File f, long offset) throws IOException {
		long count = 0;
		// Mode rw creates the file if it is absent, and overwrites bytes from offset without
		// truncating anything after the written range.
		try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
			raf.seek(offset);
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				raf.write(buf, 0, n);
				count += n;
			}
		}
		return count;
	}

	/**
	 * 把r的全部字符按UTF-8写到文件的offset处，返回"offset_字符数"
	 */
	public static String reader2File(Reader r, File f, long offset) throws IOException {
		long chars = 0;
		try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
			raf.seek(offset);
			StringBuilder sb = new StringBuilder();
			char[] buf = new char[8192];
			int n;
			while ((n = r.read(buf)) != -1) {
				sb.append(buf, 0, n);
				chars += n;
			}
			// All characters are buffered in memory and written at once; the count is in UTF-16
			// chars, so "中a" at offset 100 writes 4 bytes and returns "100_2".
			raf.write(sb.toString().getBytes(StandardCharsets.UTF_8));
		}
		return offset + "_" + chars;
	}

	private static InputStream open(File f, long offset) throws IOException {
		FileInputStream in = new FileInputStream(f);
		try {
			in.getChannel().position(offset);
		} catch (IOException e) {
			// Closes the stream when positioning fails, so the file handle is not leaked.
			in.close();
			throw e;
		}
		return in;
	}

	/**
	 * 最多读取指定字符数的Reader
	 */
	private static class CharLimitReader extends FilterReader {
		private long left;

		CharLimitReader(Reader in, long len) {
			super(in);
			left = len;
		}

		@Override
		public int read() throws IOException {
			char[] c = new char[1];
			return read(c, 0, 1) == -1 ? -1 : c[0];
		}

		@Override
		public int read(char[] cbuf, int off, int len) throws IOException {
			if (left <= 0) {
				return -1;
			}
			// The request is capped at the remaining count, and end of stream from the wrapped
			// reader is returned as is.
			int n = in.read(cbuf, off, (int) Math.min(len, left));
			if (n > 0) {
				left -= n;
			}
			return n;
		}

		@Override
		public long skip(long n) throws IOException {
			long k = in.skip(Math.min(n, left));
			left -= k;
			return k;
		}

		@Override
		public boolean markSupported() {
			// Mark and reset are refused because the remaining count could not be rolled back.
			return false;
		}
	}
}
