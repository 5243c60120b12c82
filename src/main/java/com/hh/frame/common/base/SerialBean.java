/*
 * Serial-port connection settings: port name and baud rate, with type SERIAL.
 */
package com.hh.frame.common.base;

/**
 * 串口连接信息
 */
public class SerialBean extends BaseConnBean {
	private String com;
	/**
	 * 9600 baud unless setRate is called.
	 */
	private int rate = 9600;

	@Override
	public ConnType getType() {
		return ConnType.SERIAL;
	}

	public String getCom() {
		return com;
	}

	public void setCom(String com) {
		this.com = com;
	}

	public int getRate() {
		return rate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}
}
