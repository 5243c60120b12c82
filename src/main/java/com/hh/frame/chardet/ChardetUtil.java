/*
 * Wraps juniversalchardet detection and maps its answer to Java charset names;
 * getSupportedCharsets lists the candidate names this runtime can load, and hasBom checks a file's
 * leading bytes against a commons-io byte order mark.
 */
package com.hh.frame.chardet;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.ByteOrderMark;
import org.mozilla.universalchardet.UniversalDetector;

/**
 * 文件字符集检测（基于juniversalchardet），返回Java的标准字符集名
 */
public class ChardetUtil {

	/** 检测器能识别且Java支持的字符集，UTF-8在首位 */
	private static final List<String> CHARSETS = Arrays.asList("UTF-8", "GB18030", "GBK", "Big5", "x-EUC-TW",
			"ISO-2022-CN", "EUC-JP", "Shift_JIS", "ISO-2022-JP", "EUC-KR", "ISO-2022-KR", "UTF-16BE", "UTF-16LE",
			"UTF-32BE", "UTF-32LE", "US-ASCII", "ISO-8859-5", "ISO-8859-7", "ISO-8859-8", "windows-1251",
			"windows-1252", "windows-1253", "windows-1255", "KOI8-R", "x-MacCyrillic", "IBM855", "IBM866",
			"TIS-620");

	/**
	 * 检测文件字符集，检测不到（如空文件）或Java不认识时返回null
	 */
	public static String detectCharset(File f) throws IOException {
		String name = UniversalDetector.detectCharset(f);
		if (name == null) {
			return null;
		}
		try {
			// Charset.forName throws IllegalArgumentException subclasses for illegal or
			// unsupported names, which the catch turns into null; name() gives the canonical Java
			// name.
			return Charset.forName(name).name();
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public static List<String> getSupportedCharsets() {
		List<String> list = new ArrayList<>();
		for (String s : CHARSETS) {
			// The order of CHARSETS is kept and names the runtime lacks are dropped.
			if (Charset.isSupported(s)) {
				list.add(Charset.forName(s).name());
			}
		}
		return list;
	}

	/**
	 * 文件是否以指定BOM开头，读取失败返回false
	 */
	public static boolean hasBom(ByteOrderMark bom, File f) {
		byte[] b = bom.getBytes();
		try (InputStream in = Files.newInputStream(f.toPath())) {
			// readNBytes returns fewer bytes for a file shorter than the mark, so such files
			// compare unequal.
			return Arrays.equals(b, in.readNBytes(b.length));
		} catch (IOException e) {
			return false;
		}
	}
}
