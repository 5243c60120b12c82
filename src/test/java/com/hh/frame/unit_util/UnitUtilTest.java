/*
 * Tests RMBUtil: amounts to Chinese uppercase money words and back, the errors for amounts out of
 * range, and the accuracy lines printed by its main. It also checks one RadixUtil conversion from
 * decimal to hex and one from hex to binary.
 */
package com.hh.frame.unit_util;

import static org.junit.jupiter.api.Assertions.*;

import com.hh.frame.lang2.conf.Word1;
import com.hh.frame.lang2.conf.Word3;
import com.hh.frame.lang2.tool.LangUtil;
import com.hh.frame.unit_util.RadixUtil.RadixType;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class UnitUtilTest {

	@Test
	void rmb() throws Exception {
		assertEquals("壹亿贰仟叁佰肆拾伍万陆仟柒佰捌拾玖元壹角贰分", RMBUtil.toChineseUpperCase(new BigDecimal("123456789.12")));
		assertEquals("零元整", RMBUtil.toChineseUpperCase("0"));
		// 前面有更高的段时写壹拾
		assertEquals("壹亿零壹拾万零壹佰元壹角", RMBUtil.toChineseUpperCase("100100100.10"));
		assertEquals("壹万零壹拾伍元整", RMBUtil.toChineseUpperCase("10015"));
		// The message is the localized word, a colon and the limit; 1000000000000 is above the
		// maximum 999999999999.99, and -0.01 is below 0.
		assertEquals(LangUtil.word(Word3.MAX_VALUE) + ":999999999999.99",
				assertThrows(Exception.class, () -> RMBUtil.toChineseUpperCase("1000000000000")).getMessage());
		assertEquals(LangUtil.word(Word3.MIN_VALUE, Word1.VALUE) + ":0",
				assertThrows(Exception.class, () -> RMBUtil.toChineseUpperCase("-0.01")).getMessage());
		// compareTo ignores scale, so 101 and 101.00 count as equal, where BigDecimal.equals would
		// not.
		assertEquals(0, new BigDecimal("101.00").compareTo(RMBUtil.toNumber("壹佰零壹元整")));
		// main prints to System.out, so it is captured as UTF-8 and always restored in finally, so
		// that later output is not lost.
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			RMBUtil.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		String s = out.toString("UTF-8");
		assertTrue(s.contains("正确率: 17/20 (85.0%)") && s.contains("正确率: 20/20 (100.0%)")
				&& s.contains("双向转换正确率: 15/15 (100.0%)"), s);
	}

	@Test
	void radix() throws Exception {
		assertEquals("FF", RadixUtil.convert("255", RadixType.DEC, RadixType.HEX));
		// Lowercase hex digits are accepted as input; the decimal-to-hex result above is
		// uppercase.
		assertEquals("11111111", RadixUtil.convert("ff", RadixType.HEX, RadixType.BIN));
	}
}
