/*
 * Tells whether a file starts with the byte order mark that belongs to a given charset.
 */
package com.hh.frame.swingui.view.diffPanel;

import com.hh.frame.chardet.ChardetUtil;

import java.io.File;
import java.nio.charset.Charset;

import org.apache.commons.io.ByteOrderMark;

class PkgUtil {
	/**
	 * BOM检测
	 */
	static boolean BomCheck(File f, Charset c) {
		ByteOrderMark[] bomCheckCode = new ByteOrderMark[] { ByteOrderMark.UTF_8, ByteOrderMark.UTF_16BE, ByteOrderMark.UTF_16LE, ByteOrderMark.UTF_32BE, ByteOrderMark.UTF_32LE, };
		for (ByteOrderMark code : bomCheckCode) {
			// Only UTF-8 and the UTF-16 and UTF-32 byte orders are matched; any other charset
			// gives false without reading the file.
			if (c.equals(Charset.forName(code.getCharsetName()))) {
				return ChardetUtil.hasBom(code, f);
			}
		}
		return false;

	}

}
