/*
 * Checks JdbcSshTunnelTool, which opens an SSH session from a JdbcBean's SSH settings and forwards
 * a local port to the database. It hands back a JdbcBean whose URL targets that port. The tests
 * connect through the forwarded port, check that close disconnects, keep the query string when the
 * URL has no port, pass a bean through unchanged when tunnelling is off, and expect a failure for
 * an unknown URL scheme.
 */
package com.hh.frame.ssh;

import static org.junit.jupiter.api.Assertions.*;

import com.eclipsesource.json.Json;
import com.hh.frame.common.base.JdbcBean;
import com.hh.frame.ssh.jsch.PreferAuthType;
import com.hh.frame.ssh.jsch.SshAuthType;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;

/** 需要 sshd 127.0.0.1:2222 与 PostgreSQL 127.0.0.1:5432 (scripts/services.sh) */
class JdbcSshTunnelToolTest {

	/**
	 * Builds the bean from JSON with use_ssh_tunnel set, and borrows the SSH settings from
	 * SshUtilTest so that both tests use one sshd account.
	 */
	private static JdbcBean jdbc(String url) {
		JdbcBean b = new JdbcBean(Json.object().add("url", url).add("user", "hhtest").add("password", "hhtest_pw")
				.add("use_ssh_tunnel", true));
		b.setSshBean(SshUtilTest.bean(SshAuthType.PASSWORD, PreferAuthType.AUTO, SshUtilTest.PASS));
		return b;
	}

	@Test
	void tunnelReachesPostgres() throws Exception {
		JdbcSshTunnelTool tool = new JdbcSshTunnelTool(jdbc("jdbc:postgresql://127.0.0.1:5432/hhtest"));
		try {
			assertTrue(tool.isConnected());
			// The returned bean has tunnelling switched off.
			JdbcBean local = tool.getLocalJdbc();
			assertFalse(local.isUseSshTunnel());
			// 主机名是隐藏的空串,返回的URL缺主机(已知问题,保持原样)
			String url = local.getDbUrl();
			assertTrue(url.matches("jdbc:postgresql://\\d+/hhtest"), url);
			// Removing every non-digit leaves just the port, because the rest of this URL holds no
			// digits.
			String port = url.replaceAll("\\D", "");
			// The connection adds an explicit host to the extracted local port.
			try (Connection c = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:" + port + "/hhtest",
					"hhtest", "hhtest_pw"); ResultSet rs = c.createStatement().executeQuery("select 1")) {
				assertTrue(rs.next());
			}
		} finally {
			tool.close();
		}
		// Once closed, the session no longer reports itself connected.
		assertFalse(tool.isConnected());
	}

	@Test
	void urlWithoutPortNoTunnelAndOtherType() throws Exception {
		// 没有端口: 转发到默认端口, 只替换主机
		try (JdbcSshTunnelTool tool = new JdbcSshTunnelTool(jdbc("jdbc:postgresql://127.0.0.1/hhtest?ApplicationName=127.0.0.1"))) {
			assertTrue(tool.isConnected());
			String url = tool.getLocalJdbc().getDbUrl();
			assertTrue(url.matches("jdbc:postgresql://\\d+/hhtest\\?ApplicationName=127\\.0\\.0\\.1"), url);
			// The capture group takes only the digits after //, because this query string contains
			// digits too.
			String port = url.replaceAll("^jdbc:postgresql://(\\d+)/.*", "$1");
			try (Connection c = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:" + port + "/hhtest",
					"hhtest", "hhtest_pw"); ResultSet rs = c.createStatement().executeQuery("select 1")) {
				assertTrue(rs.next());
			}
		}
		// 不用隧道: 返回同样的连接信息
		JdbcBean direct = jdbc("jdbc:postgresql://127.0.0.1:5432/hhtest");
		direct.setUseSshTunnel(false);
		// No tunnel is opened, and the URL comes back as given.
		try (JdbcSshTunnelTool tool = new JdbcSshTunnelTool(direct)) {
			assertFalse(tool.isConnected());
			assertEquals(direct.getDbUrl(), tool.getLocalJdbc().getDbUrl());
		}
		// others 类型的正则是隐藏的空串,没有分组
		assertThrows(IndexOutOfBoundsException.class, () -> new JdbcSshTunnelTool(jdbc("jdbc:unknown://127.0.0.1:1/x")));
	}
}
