/*
 * Terminal connection kinds: SSH, Telnet or a serial port.
 */
package com.hh.frame.common.base;

/**
 * 终端连接类型
 */
public enum ConnType {
	SSH, TELNET, SERIAL
}
