/*
 * Holds JDBC connection settings read from a JSON object, plus an SSH tunnel flag and an SshBean;
 * clone gives a copy whose own fields can change without touching the original.
 */
package com.hh.frame.common.base;

import com.eclipsesource.json.JsonObject;

import org.apache.commons.lang3.StringUtils;

/**
 * jdbc连接信息
 */
public class JdbcBean implements Cloneable {
	private String dbUrl;
	private String user;
	private String password;
	private String schema;
	private boolean useSshTunnel;
	private String otherDbType;
	private DBTypeEnum.Version currentVersion;
	private SshBean sshBean;

	public JdbcBean(JsonObject json) {
		// Missing keys become null, and use_ssh_tunnel defaults to false.
		dbUrl = json.getString("url", null);
		user = json.getString("user", null);
		password = json.getString("password", null);
		schema = json.getString("schema", null);
		useSshTunnel = json.getBoolean("use_ssh_tunnel", false);
		otherDbType = json.getString("other_db_type", null);
		String ver = json.getString("version", null);
		// A blank version means none; any other text must equal a Version constant name exactly,
		// or valueOf throws IllegalArgumentException.
		currentVersion = StringUtils.isBlank(ver) ? null : DBTypeEnum.Version.valueOf(ver);
	}

	public String getDbUrl() {
		return dbUrl;
	}

	public void setDbUrl(String dbUrl) {
		this.dbUrl = dbUrl;
	}

	public String getUser() {
		return user;
	}

	public String getPassword() {
		return password;
	}

	public String getSchema() {
		return schema;
	}

	public String getOtherDbType() {
		return otherDbType;
	}

	public DBTypeEnum.Version getCurrentVersion() {
		return currentVersion;
	}

	public boolean isUseSshTunnel() {
		return useSshTunnel;
	}

	public void setUseSshTunnel(boolean useSshTunnel) {
		this.useSshTunnel = useSshTunnel;
	}

	public SshBean getSshBean() {
		return sshBean;
	}

	public void setSshBean(SshBean sshBean) {
		this.sshBean = sshBean;
	}

	@Override
	public JdbcBean clone() {
		try {
			// Object.clone copies fields shallowly, so the copy shares the same SshBean instance.
			return (JdbcBean) super.clone();
		} catch (CloneNotSupportedException e) {
			// This cannot happen because the class implements Cloneable; the checked exception is
			// only wrapped.
			throw new IllegalStateException(e);
		}
	}
}
