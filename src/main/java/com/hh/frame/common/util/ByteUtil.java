/*
 * Tests whether a byte array starts or ends with another.
 */
package com.hh.frame.common.util;

import java.util.Arrays;

/**
 * 字节数组工具
 */
public class ByteUtil {

	public static boolean startWith(byte[] data, byte[] prefix) {
		return data != null && prefix != null && data.length >= prefix.length
				&& Arrays.equals(data, 0, prefix.length, prefix, 0, prefix.length);
	}

	public static boolean endWith(byte[] data, byte[] suffix) {
		return data != null && suffix != null && data.length >= suffix.length
				&& Arrays.equals(data, data.length - suffix.length, data.length, suffix, 0, suffix.length);
	}
}
