/*
 * Converts a whole number written in base 2, 8, 10 or 16 into another of these bases by parsing it
 * into a BigInteger and printing it in the target radix, with hex output in upper case.
 */
package com.hh.frame.unit_util;

import java.math.BigInteger;

public class RadixUtil {
	
	public static enum RadixType{
		BIN("Binary"),OCT("Octal"),DEC("Decimal "),HEX("Hexadecimal");
		
		private String desc;
		
		RadixType(String desc) {
			this.desc=desc;
		}
		
		public String getDesc() {
			return desc;
		}
	}
	
	public static String convert(String value, RadixType fromType, RadixType tarType) throws Exception {
		try {
			BigInteger decimalValue = null;

			// 先将源进制的值转换为十进制
			switch (fromType) {
			case BIN:
				decimalValue = new BigInteger(value, 2); // 2进制转10
				break;
			case OCT:
				decimalValue = new BigInteger(value, 8); // 8进制转10
				break;
			case DEC:
				decimalValue = new BigInteger(value); // 10进制直接解析
				break;
			case HEX:
				decimalValue = new BigInteger(value, 16); // 16进制转10
				break;
			default:
				return null;
			}

			// 然后将十进制转换为目标进制
			switch (tarType) {
			case BIN:
				return decimalValue.toString(2); // 10转2
			case OCT:
				return decimalValue.toString(8); // 10转8
			case DEC:
				return decimalValue.toString(); // 10转10
			case HEX:
				return decimalValue.toString(16).toUpperCase(); // 10转16
			default:
				return null;
			}
		} catch (Exception e) {
			// Any failure, such as a digit invalid for the source base or a null argument, is
			// rethrown as a checked Exception with the original as its cause.
			throw new Exception(e);
		}
	}
	
	
	public static void main(String[] args) throws Exception {
		// Mixed-case hex is accepted: Abcd is 43981, printed in octal as 125715.
		System.out.println(convert("Abcd", RadixType.HEX, RadixType.OCT));	}
}
