/*
 * Telnet connection settings: host, port, user and password, with type TELNET plus the inherited
 * name and encoding.
 */
package com.hh.frame.common.base;

/**
 * telnet连接信息
 */
public class TelnetBean extends BaseConnBean {
	private String ip;
	/**
	 * Defaults to 23, the standard Telnet port, until setPort is called.
	 */
	private int port = 23;
	private String user;
	private String password;

	@Override
	public ConnType getType() {
		return ConnType.TELNET;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
