/*
 * Logs into a local sshd through SshUtil.getSession with password, key and passphrase-protected
 * key authentication, and with each preset property set from getSshProp. It also checks how
 * getSshInfo reports the next missing credential, how termToText handles stray \r, how execScript
 * separates stdout, stderr and exit status, and how changePass changes the account password and
 * back. bean and PASS are shared with JdbcSshTunnelToolTest.
 */
package com.hh.frame.ssh;

import static org.junit.jupiter.api.Assertions.*;

import com.hh.frame.common.base.SshBean;
import com.hh.frame.ssh.SshUtil.SshPorpType;
import com.hh.frame.ssh.jsch.PreferAuthType;
import com.hh.frame.ssh.jsch.SshAuthType;
import com.hh.frame.ssh.shell.ConnEnum;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;

/** 需要 sshd 127.0.0.1:2222 与测试用户 hhtest (scripts/services.sh) */
class SshUtilTest {
	/**
	 * JdbcSshTunnelToolTest also reads this value, so the password change test must leave the
	 * account set back to it.
	 */
	static final String PASS = "Hh_test_2026";

	/**
	 * Builds a bean for the local test account; prefer may be null, as the getSshInfo cases pass.
	 */
	static SshBean bean(SshAuthType mode, PreferAuthType prefer, String pass) {
		SshBean b = new SshBean();
		b.setIp("127.0.0.1");
		b.setPort(2222);
		b.setUser("hhtest");
		b.setPassword(pass);
		b.setAuthMode(mode);
		b.setPreferAuthType(prefer);
		return b;
	}

	/**
	 * Reads a key file from a fixed directory that must be prepared before the tests run.
	 */
	private static String key(String name) throws Exception {
		return FileUtils.readFileToString(new File("/var/tmp/hhtest-keys", name), "UTF-8");
	}

	/**
	 * Disconnects in finally so that a failing assert leaves no open session.
	 */
	private static void assertLogsIn(SshBean b) throws Exception {
		Session s = SshUtil.getSession(b);
		try {
			assertTrue(s.isConnected());
		} finally {
			s.disconnect();
		}
	}

	@Test
	void sessionsWithPasswordKeyAndPresets() throws Exception {
		assertLogsIn(bean(SshAuthType.PASSWORD, PreferAuthType.AUTO, PASS));

		SshBean k = bean(SshAuthType.KEY, PreferAuthType.AUTO, null);
		k.setKey(key("id_rsa"));
		assertLogsIn(k);

		// The key is passphrase-protected, so keyPass is set alongside it.
		SshBean kp = bean(SshAuthType.PASSWORD_KEY, PreferAuthType.FORCE_KEY, null);
		kp.setKey(key("id_rsa_pp"));
		kp.setKeyPass("hhkeypass");
		assertLogsIn(kp);

		// 兼容旧系统的预设(部分键值为隐藏的空串),服务器需提供 ssh-rsa 主机密钥
		assertEquals(5, SshUtil.getSshProp(SshPorpType.HELLMAN_SHA1).size());
		// The preset maps have fixed sizes: 5 entries for HELLMAN_SHA1 and 8 for TEMPLATE.
		assertEquals(8, SshUtil.getSshProp(SshPorpType.TEMPLATE).size());
		// Each preset is applied through setProps and must still allow a password login.
		for (SshPorpType t : SshPorpType.values()) {
			SshBean p = bean(SshAuthType.PASSWORD, PreferAuthType.SETTINGS, PASS);
			p.setProps(SshUtil.getSshProp(t));
			assertLogsIn(p);
		}

		// A wrong password under FORCE_PASS makes getSession throw a JSchException whose message
		// starts with "Auth fail".
		JSchException e = assertThrows(JSchException.class,
				() -> SshUtil.getSession(bean(SshAuthType.PASSWORD, PreferAuthType.FORCE_PASS, "wrong_pw")));
		assertTrue(e.getMessage().startsWith("Auth fail"), e.getMessage());
	}

	@Test
	void sshInfoAsksForWhatIsMissing() {
		SshBean u = bean(SshAuthType.PASSWORD, null, PASS);
		// A blank user counts as missing and is reported before anything else.
		u.setUser(" ");
		assertEquals(ConnEnum.NEED_USER, SshUtil.getSshInfo(u));
		assertEquals(ConnEnum.NEED_PASS, SshUtil.getSshInfo(bean(SshAuthType.PASSWORD, null, "")));
		assertEquals(ConnEnum.NEED_KEY, SshUtil.getSshInfo(bean(SshAuthType.KEY, null, PASS)));
		// For PASSWORD_KEY the key is asked for first, then the passphrase, and DONE comes once
		// both are set.
		SshBean kp = bean(SshAuthType.PASSWORD_KEY, null, PASS);
		assertEquals(ConnEnum.NEED_KEY, SshUtil.getSshInfo(kp));
		kp.setKey("k");
		assertEquals(ConnEnum.NEED_PASS, SshUtil.getSshInfo(kp));
		kp.setKeyPass("p");
		assertEquals(ConnEnum.DONE, SshUtil.getSshInfo(kp));
		// 其余正则为隐藏的空串,只去掉成串的\r
		assertEquals("a\nb", SshUtil.termToText("a\r\r\nb"));
	}

	@Test
	void execScriptAndChangePass() throws Exception {
		Session s = SshUtil.getSession(bean(SshAuthType.PASSWORD, PreferAuthType.AUTO, PASS));
		SshExecOutMsg m;
		// The new password includes a quote and # to check that changePass passes it through
		// intact.
		String newPass = "Zq9'kLm4#wx";
		try {
			// exit 3 checks that the exit status is reported apart from the output lines.
			m = SshUtil.execScript(s, "echo out; echo err >&2; exit 3", "C", "UTF-8");
			assertEquals(Arrays.asList("out"), m.getOutLines());
			assertEquals(Arrays.asList("err"), m.getErrLines());
			assertEquals(3, m.getExitStatus());
			// 标准错误输出很多(超过通道的缓冲)时也能读完
			Session es = s;
			// The preemptive timeout makes the test fail instead of hanging if reading blocks.
			m = assertTimeoutPreemptively(Duration.ofSeconds(60), () -> SshUtil.execScript(es, "seq 500000 >&2; echo out", "C", "UTF-8"));
			assertEquals(Arrays.asList("out"), m.getOutLines());
			assertEquals(500000, m.getErrLines().size());
			// The changePass result is kept in m and checked after the session is closed.
			m = SshUtil.changePass(s, PASS, newPass);
		} finally {
			s.disconnect();
		}
		try {
			assertEquals(0, m.getExitStatus(), m.toString());
			assertLogsIn(bean(SshAuthType.PASSWORD, PreferAuthType.AUTO, newPass));
		} finally {
			// The password is set back only when the change succeeded, since otherwise the old
			// password still stands.
			if (m.getExitStatus() == 0) {
				// 改回原密码,其他测试还要用
				s = SshUtil.getSession(bean(SshAuthType.PASSWORD, PreferAuthType.AUTO, newPass));
				SshUtil.changePass(s, newPass, PASS);
				s.disconnect();
				// Confirms that the original password works again.
				assertLogsIn(bean(SshAuthType.PASSWORD, PreferAuthType.AUTO, PASS));
			}
		}
	}
}
