/*
 * Maps VT100 character-set designators to sets and translates characters through them. Only UK
 * replaces '#' (index 3) with the pound sign, and only DEC_SPECIAL_GRAPHICS replaces the range
 * covered by DEC_GRAPHICS.
 */
package com.hh.frame.term.emulator.charset;

/**
 * 字符集的指定符及其映射; map 返回 -1 表示不映射, 保留原字符
 */
public enum CharacterSet {
	USASCII('B'), UK('A'), DEC_SPECIAL_GRAPHICS('0');

	/** VT100 线框字符, 对应 0x5F 到 0x7E */
	private static final String DEC_GRAPHICS = "\u00a0\u25c6\u2592\u2409\u240c\u240d\u240a\u00b0\u00b1\u2424\u240b"
			+ "\u2518\u2510\u250c\u2514\u253c\u23ba\u23bb\u2500\u23bc\u23bd\u251c\u2524\u2534\u252c\u2502"
			+ "\u2264\u2265\u03c0\u2260\u00a3\u00b7";

	private final char designation;

	CharacterSet(char designation) {
		this.designation = designation;
	}

	/**
	 * 未知的指定符当作 USASCII
	 */
	public static CharacterSet valueOf(char designation) {
		for (CharacterSet cs : values()) {
			if (cs.designation == designation) {
				return cs;
			}
		}
		return USASCII;
	}

	/**
	 * index 是字符减去 32
	 */
	public int map(int index) {
		if (this == UK && index == 3) {
			return '\u00a3';
		}
		// i counts from char 0x5F because index is the char minus 32; for example, 'q' (0x71)
		// gives index 0x51 and i 18.
		int i = index - 0x3F;
		if (this == DEC_SPECIAL_GRAPHICS && i >= 0 && i < DEC_GRAPHICS.length()) {
			return DEC_GRAPHICS.charAt(i);
		}
		return -1;
	}
}
