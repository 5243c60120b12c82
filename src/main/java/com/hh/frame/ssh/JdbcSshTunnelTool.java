/*
 * Opens an SSH local port forward so that a JDBC connection can reach a database through an SSH
 * host. The constructor clones the JdbcBean and takes the host and port from its URL. It then
 * opens a session with SshUtil.getSession and forwards a random local port to that host and port.
 * getLocalJdbc rewrites the URL's host:port text to point at the forward and clears the tunnel
 * flag. If the constructor fails, it disconnects and rethrows, so close must still be called on
 * success.
 */
package com.hh.frame.ssh;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.common.base.JdbcBean;
import com.hh.frame.common.util.DriverUtil;
import com.hh.frame.common.util.JUrlUtil;
import com.hh.frame.common.util.db.ConnUtil;
import com.jcraft.jsch.Session;

import java.io.Closeable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * ssh 隧道转换工具 ssh 连接,使用实例化时候已经连接好,使用了jdbcBean,和ssh创建的,所以一定要调用 close() 方法
 * 
 */
public class JdbcSshTunnelTool implements Closeable {
	/**
	 * Stays null when no tunnel is used, and again after close.
	 */
	private Session session;
	private JdbcBean jdbc;
	private int LocalPort = 0;
	private boolean hasExp = false;
	/**
	 * The URL being rewritten; it is trimmed when tunnelling so that replaceOnce matches its text.
	 */
	private String hostUrl;
	/**
	 * The exact substring of hostUrl that getLocalJdbc replaces; it stays null without a tunnel.
	 */
	private String hostPort;
	private static final String LOCALHOST = "";

	/**
	 * 构造函数
	 * 
	 * @param jdbc
	 *            数据库连接信息
	 * @throws Exception
	 *             出错
	 */
	public JdbcSshTunnelTool(JdbcBean jdbc) throws Exception {
		try {
			if (jdbc.isUseSshTunnel()) {
				this.jdbc = jdbc.clone();
				hostUrl = jdbc.getDbUrl().trim();
				DBTypeEnum dbtype = DriverUtil.getDbType(jdbc);
				String ip = null;
				String portString = null;
				if (dbtype == DBTypeEnum.others) {
					String regex = "";
					Pattern pattern = Pattern.compile(regex);
					Matcher matcher = pattern.matcher(hostUrl);
					if (matcher.find()) {
						hostPort = matcher.group(1);
					}
					// hostPort must have the form ip:port here, since parts[1] is read as the
					// port.
					String[] parts = StringUtils.split(hostPort, ":");
					ip = parts[0];
					portString = parts[1];
				} else {
					// For a URL with host h and port 3306, hostPort becomes "h:3306"; when no port
					// is present, hostPort is just the host and the port comes from
					// ConnUtil.getDefaultPort.
					ip = JUrlUtil.getIp(dbtype, jdbc.getCurrentVersion(), hostUrl);
					portString = JUrlUtil.getPort(dbtype, jdbc.getCurrentVersion(), hostUrl);
					if (!StringUtils.isBlank(portString)) {
						hostPort = ip + ":" + portString;
					} else {
						hostPort = ip;
					}
				}
				int port;
				if (StringUtils.isBlank(portString)) {
					port = ConnUtil.getDefaultPort(dbtype);
				} else {
					port = Integer.valueOf(portString);
				}
				LocalPort = SshUtil.getLocalPort();
				session = SshUtil.getSession(this.jdbc.getSshBean());
				// Connections to LocalPort on this machine are carried over the session to ip:port
				// as seen from the SSH host.
				session.setPortForwardingL(LocalPort, ip, port);
			} else {
				// The bean is cloned here too, so getLocalJdbc never changes the caller's bean.
				this.jdbc = jdbc.clone();
				hostUrl = jdbc.getDbUrl();
			}
		} catch (Exception e) {
			// Setting hasExp makes isConnected return false and getLocalJdbc return null; close
			// disconnects any session that was already opened.
			hasExp = true;
			close();
			throw e;
		}
	}

	public boolean isConnected() {
		if (!hasExp && session != null) {
			return session.isConnected();
		} else {
			return false;
		}
	}

	/**
	 * 获取指向本地转发端口的数据库连接信息
	 * 
	 * @return 连接信息,构造时出错则返回 null
	 */
	public JdbcBean getLocalJdbc() {
		if (hasExp) {
			return null;
		}
		String newHostPort = "" + LocalPort;
		// Without a tunnel hostPort is null, and replaceOnce then leaves the URL unchanged.
		String newDbUrl = StringUtils.replaceOnce(hostUrl, hostPort, newHostPort);
		// This mutates and returns the internal clone, so every call hands back the same instance.
		jdbc.setDbUrl(newDbUrl);
		jdbc.setUseSshTunnel(false);
		return jdbc;
	}

	@Override
	public void close() {
		if (session != null) {
			session.disconnect();
			session = null;
		}
	}

	/**
	 * Prints the host and port that JUrlUtil parses from a sample MySQL URL.
	 */
	public static void main(String[] args) {
		String url = "jdbc:mysql://db-mysql8.example:3306/mysql?zeroDateTimeBehavior=CONVERT_TO_NULL&rewriteBatchedStatements=true&useCursorFetch=true&serverTimezone=Asia/Shanghai&useSSL=false&allowPublicKeyRetrieval=true";

		String ip = JUrlUtil.getIp(DBTypeEnum.mysql, null, url);
		String port = JUrlUtil.getPort(DBTypeEnum.mysql, null, url);
		System.out.println(ip);
		System.out.println(port);
	}
}
