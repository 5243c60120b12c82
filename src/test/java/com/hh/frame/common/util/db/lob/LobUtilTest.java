/*
 * Writes a binary value and a text value one after the other into a single .dat file with LobUtil
 * and reads each back by offset and length. The byte range starts at 0, and the character range
 * starts right after the 4 blob bytes. Two more bytes are appended at the end of the file, so the
 * checks also show that a ranged read stops at its length.
 */
package com.hh.frame.common.util.db.lob;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.nio.file.Path;

import org.apache.commons.io.IOUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LobUtilTest {

	/** LOB cells in a .dat file: a byte range and a character range written and read back. */
	@Test
	void writeAndReadRanges(@TempDir Path dir) throws Exception {
		File dat = dir.resolve("1.dat").toFile();
		byte[] blob = {0x0A, (byte) 0xFF, 0x00, 0x41};
		// writeStream2File returns the number of bytes written, here all 4, including the zero
		// byte.
		assertEquals(4, LobUtil.writeStream2File(new ByteArrayInputStream(blob), dat, 0));
		String clob = "中文 text 😀";
		String cell = LobUtil.reader2File(new StringReader(clob), dat, 4);
		// The returned cell is "offset_length", and the length counts Java chars: the emoji is a
		// surrogate pair counting 2, so this string gives 10.
		assertEquals("4_" + clob.length(), cell);
		// Appending at dat.length() places two bytes after the text, which the reads below must
		// not include.
		LobUtil.writeStream2File(new ByteArrayInputStream(new byte[]{1, 2}), dat, dat.length());

		try (InputStream in = LobUtil.getStreamFromFile(dat, 0, 4)) {
			assertArrayEquals(blob, IOUtils.toByteArray(in));
		}
		// The reader starts at byte offset 4 but reads clob.length() characters, not bytes.
		try (Reader r = LobUtil.getReaderFromFile(dat, 4, clob.length())) {
			assertEquals(clob, IOUtils.toString(r));
		}
	}
}
