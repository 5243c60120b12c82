/*
 * Returns a new EnumSet holding every constant of the given enum class.
 */
package com.hh.frame.common.util;

import java.util.EnumSet;

/**
 * 枚举工具
 */
public class EnumUtil {
	public static <E extends Enum<E>> EnumSet<E> toEnumSet(Class<E> c) {
		return EnumSet.allOf(c);
	}
}
