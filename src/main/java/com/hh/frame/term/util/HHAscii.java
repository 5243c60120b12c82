/*
 * ASCII control-character codes as byte constants for terminal code, among them escape, bell,
 * backspace, carriage return, line feed, tab and delete.
 */
package com.hh.frame.term.util;

public class HHAscii {
	public static final byte ESC = 27;
	public static final byte BEL = 7;
	public static final byte BS = 8;
	public static final byte CR = 13;
	public static final byte ENQ = 5;
	public static final byte FF = 12;
	public static final byte LF = 10;
	public static final byte VT = 11;
	public static final byte SI = 15;
	public static final byte SO = 14;
	public static final byte HT = 9;
	public static final byte US = 31;
	public static final byte NUL = 0;
	public static final byte DEL = 127;
	/**
	 * The literal 04 is octal, but its value is 4, the same as decimal, which is the code ctrl+D
	 * sends.
	 */
	public static final byte CTRL_D = 04;
}
