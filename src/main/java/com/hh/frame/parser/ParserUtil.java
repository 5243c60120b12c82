/*
 * Splits text into lines.
 */
package com.hh.frame.parser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

public class ParserUtil {

	/**
	 * 按行拆分文本（\r\n、\n、\r），末尾换行不产生空行；null或空串返回空列表
	 */
	public static List<String> toLines(String text) {
		List<String> lines = new ArrayList<>();
		if (text == null) {
			return lines;
		}
		// BufferedReader.readLine accepts \r\n, \n and \r as line ends, so "a\n" gives ["a"] and
		// "" gives no lines.
		try (BufferedReader br = new BufferedReader(new StringReader(text))) {
			String line;
			while ((line = br.readLine()) != null) {
				lines.add(line);
			}
		} catch (IOException e) {
			// readLine declares IOException, so the exception is rethrown unchecked.
			throw new UncheckedIOException(e);
		}
		return lines;
	}
}
