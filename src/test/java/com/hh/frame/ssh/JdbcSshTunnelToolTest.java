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
			JdbcBean local = tool.getLocalJdbc();
			assertFalse(local.isUseSshTunnel());
			// 主机名是隐藏的空串,返回的URL缺主机(已知问题,保持原样)
			String url = local.getDbUrl();
			assertTrue(url.matches("jdbc:postgresql://\\d+/hhtest"), url);
			String port = url.replaceAll("\\D", "");
			try (Connection c = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:" + port + "/hhtest",
					"hhtest", "hhtest_pw"); ResultSet rs = c.createStatement().executeQuery("select 1")) {
				assertTrue(rs.next());
			}
		} finally {
			tool.close();
		}
		assertFalse(tool.isConnected());
	}

	@Test
	void urlWithoutPortAndOtherType() throws Exception {
		String url = "jdbc:postgresql://127.0.0.1/hhtest";
		try (JdbcSshTunnelTool tool = new JdbcSshTunnelTool(jdbc(url))) {
			assertTrue(tool.isConnected());
			assertEquals(url, tool.getLocalJdbc().getDbUrl());
		}
		// others 类型的正则是隐藏的空串,没有分组
		assertThrows(IndexOutOfBoundsException.class, () -> new JdbcSshTunnelTool(jdbc("jdbc:unknown://127.0.0.1:1/x")));
	}
}
