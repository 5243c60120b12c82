/*
 * SSH connection settings: host, port, credentials, private key and passphrase, authentication
 * choices and extra properties, with type SSH and an sftp flag.
 */
package com.hh.frame.common.base;

import com.hh.frame.ssh.jsch.PreferAuthType;
import com.hh.frame.ssh.jsch.SshAuthType;

import java.util.Map;

/**
 * ssh连接信息
 */
public class SshBean extends BaseConnBean {
	private String ip;
	/**
	 * Defaults to the usual SSH port; authentication starts as PASSWORD with AUTO preference.
	 */
	private int port = 22;
	private String user;
	private String password;
	/**
	 * Key and keyPass are plain strings; nothing here checks which fields authMode needs.
	 */
	private String key;
	private String keyPass;
	private SshAuthType authMode = SshAuthType.PASSWORD;
	private PreferAuthType preferAuthType = PreferAuthType.AUTO;
	/**
	 * Stays null until setProps is called; the setter stores the caller's map, so later changes to
	 * that map show up here.
	 */
	private Map<String, String> props;
	private boolean sftp;

	@Override
	public ConnType getType() {
		return ConnType.SSH;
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

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getKeyPass() {
		return keyPass;
	}

	public void setKeyPass(String keyPass) {
		this.keyPass = keyPass;
	}

	public SshAuthType getAuthMode() {
		return authMode;
	}

	public void setAuthMode(SshAuthType authMode) {
		this.authMode = authMode;
	}

	public PreferAuthType getPreferAuthType() {
		return preferAuthType;
	}

	public void setPreferAuthType(PreferAuthType preferAuthType) {
		this.preferAuthType = preferAuthType;
	}

	public Map<String, String> getProps() {
		return props;
	}

	public void setProps(Map<String, String> props) {
		this.props = props;
	}

	public boolean isSftp() {
		return sftp;
	}

	public void setSftp(boolean sftp) {
		this.sftp = sftp;
	}
}
