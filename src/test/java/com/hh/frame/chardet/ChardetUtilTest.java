/*
 * Checks charset detection on files assembled from byte parts, and BOM detection on single files.
 * Every non-null detected name must appear in the supported list, whose first entry is UTF-8.
 */
package com.hh.frame.chardet;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.apache.commons.io.ByteOrderMark;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChardetUtilTest {
	@TempDir
	File dir;

	/**
	 * The file is emptied first and each part is then appended, so a BOM and a body can be given
	 * as separate arrays.
	 */
	private String cs(byte[]... parts) throws Exception {
		File f = new File(dir, "f");
		Files.write(f.toPath(), new byte[0]);
		for (byte[] p : parts) {
			Files.write(f.toPath(), p, java.nio.file.StandardOpenOption.APPEND);
		}
		String cs = ChardetUtil.detectCharset(f);
		assertTrue(cs == null || ChardetUtil.getSupportedCharsets().contains(cs), cs);
		return cs;
	}

	@Test
	void detect() throws Exception {
		String zh = "中华人民共和国是一个历史悠久的国家，我们热爱自己的祖国和人民。今天天气很好，我们一起去公园散步吧。";
		assertEquals("UTF-8", cs(zh.getBytes("UTF-8")));
		// GBK-encoded text is reported under the GB18030 name.
		assertEquals("GB18030", cs(zh.getBytes("GBK")));
		assertEquals("Big5", cs("中華民國是一個歷史悠久的國家，我們熱愛自己的國家和人民。今天天氣很好，我們一起去公園散步吧。".getBytes("Big5")));
		assertEquals("US-ASCII", cs("plain ascii text".getBytes("US-ASCII")));
		assertEquals("UTF-8", cs(ByteOrderMark.UTF_8.getBytes(), "a".getBytes()));
		assertEquals("UTF-16LE", cs(ByteOrderMark.UTF_16LE.getBytes(), "ab".getBytes("UTF-16LE")));
		// An empty file gives null rather than a default charset.
		assertNull(cs());
		assertEquals("UTF-8", ChardetUtil.getSupportedCharsets().get(0));
		assertTrue(ChardetUtil.getSupportedCharsets().stream().allMatch(Charset::isSupported));
	}

	@Test
	void bom() throws Exception {
		File f = new File(dir, "b");
		Files.write(f.toPath(), new byte[] { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF, 'a' });
		assertTrue(ChardetUtil.hasBom(ByteOrderMark.UTF_8, f));
		Files.write(f.toPath(), "a".getBytes());
		assertFalse(ChardetUtil.hasBom(ByteOrderMark.UTF_8, f));
		// A missing file reports false instead of throwing.
		assertFalse(ChardetUtil.hasBom(ByteOrderMark.UTF_8, new File(dir, "none")));
	}
}
