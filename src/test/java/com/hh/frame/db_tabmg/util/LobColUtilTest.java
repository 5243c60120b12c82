/*
 * Round-trips LOB cell bytes through LobColUtil. getEditorJson writes the bytes into a .dat file
 * and returns a JSON descriptor holding the offset, the length and, for text, the encoding;
 * getBytesForJson reads the bytes back. getLobJsonObj builds the same kind of descriptor from an
 * offset_length string and a file path.
 */
package com.hh.frame.db_tabmg.util;

import static org.junit.jupiter.api.Assertions.*;

import com.eclipsesource.json.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class LobColUtilTest {

	/** LOB cell bytes to a .dat file and its JSON, and back */
	@Test
	public void lobCellRoundTrip(@TempDir File dir) throws Exception {
		byte[] bin = { 10, -1, 0, 7 };
		// The boolean true marks binary content, so no encoding is passed.
		JsonObject blob = LobColUtil.getEditorJson(bin, null, new File(dir, "b.dat"), true, "BINARY");
		assertEquals("0", blob.getString(LobColUtil.OFFSET, null));
		assertEquals("4", blob.getString(LobColUtil.LEN, null));
		assertArrayEquals(bin, LobColUtil.getBytesForJson(blob, true));
		// Text with a newline checks that line breaks survive the write and the read.
		byte[] txt = "line1\nline2".getBytes(StandardCharsets.US_ASCII);
		JsonObject clob = LobColUtil.getEditorJson(txt, "UTF-8", new File(dir, "c.dat"), false, "CLOB");
		assertEquals("UTF-8", clob.getString(LobColUtil.ENCODING, null));
		assertArrayEquals(txt, LobColUtil.getBytesForJson(clob, false));
		// é is a single byte in ISO-8859-1, so reading with another charset would change the
		// bytes.
		byte[] latin = "caf\u00e9".getBytes(StandardCharsets.ISO_8859_1);
		JsonObject clob2 = LobColUtil.getEditorJson(latin, "ISO-8859-1", new File(dir, "l.dat"), false, "CLOB");
		assertArrayEquals(latin, LobColUtil.getBytesForJson(clob2, false));
		// "2_1" means offset 2, length 1 in b.dat, which holds {10,-1,0,7}, so the result is the
		// single byte 0.
		JsonObject cell = LobColUtil.getLobJsonObj("BLOB", "2_1", new File(dir, "b.dat").getPath());
		assertArrayEquals(new byte[] { 0 }, LobColUtil.getBytesForJson(cell, true));
	}
}
