/*
 * Logs into a local telnet server through TelnetConnector. With good credentials it runs a command
 * and reads until the remote end closes. With missing credentials it checks that init asks for
 * them through the Questioner and reports failure. The Questioner records every question and
 * message in a list, so the tests can assert which prompts were raised.
 */
package com.hh.frame.term.connector;

import static org.junit.jupiter.api.Assertions.*;

import com.hh.frame.common.base.TelnetBean;
import com.hh.frame.term.inf.Questioner;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** 需要 telnetd 127.0.0.1:2323 (scripts/services.sh) */
class TelnetConnectorTest {

	private static TelnetBean bean(String user, String pass) {
		TelnetBean b = new TelnetBean();
		b.setIp("127.0.0.1");
		b.setPort(2323);
		b.setUser(user);
		b.setPassword(pass);
		return b;
	}

	/** 按顺序回答登录问题,并记下问题与消息 */
	private static Questioner answers(List<String> log, String user, String pass) {
		// Visible questions are answered with user and hidden ones with pass. Null stands for a
		// cancelled answer.
		return new Questioner() {
			public String questionVisible(String question, String defaultValue) {
				log.add(question);
				return user;
			}

			public String questionHidden(String message) {
				log.add(message);
				return pass;
			}

			public void showMessage(String message) {
				log.add(message);
			}
		};
	}

	/** 读到出现 want 为止,返回读到的全部文本 */
	private static String readUntil(TelnetConnector c, String want) throws Exception {
		StringBuilder sb = new StringBuilder();
		char[] buf = new char[256];
		// Reads until want appears. A read of 0 or -1 fails with the text read so far, so a closed
		// stream cannot loop forever.
		while (!sb.toString().contains(want)) {
			int n = c.read(buf, 0, buf.length);
			assertTrue(n > 0, sb.toString());
			sb.append(buf, 0, n);
		}
		return sb.toString();
	}

	@Test
	void loginRunsCommandAndEnds() throws Exception {
		List<String> log = new ArrayList<>();
		TelnetConnector c = new TelnetConnector(bean("hhtest", "Hh_test_2026"));
		assertTrue(c.init(answers(log, null, null)), log.toString());
		// The login exchange done by init still reaches the reader, so the prompts show up in the
		// stream.
		assertTrue(readUntil(c, "Password:").contains("login:"));
		c.resize(new Dimension(100, 30));
		// The shell joins h''i into "hi", so "\nhi" matches the output line and not the echoed
		// command.
		c.write("stty size; echo h''i\n");
		// stty size prints rows then columns, so the 100 × 30 resize shows as "30 100".
		assertTrue(readUntil(c, "\nhi").contains("30 100"));
		c.write("exit\n");
		// 远端结束:读到-1后 isConnected 为 false, waitFor 返回
		while (c.read() >= 0) {
		}
		assertEquals(0, c.waitFor());
		c.close();
		// Closing a second time is expected to be allowed.
		c.close();
		assertFalse(c.isConnected());
		// With a full bean, no question is asked and no message is shown.
		assertTrue(log.isEmpty(), log.toString());
	}

	@Test
	void asksMissingValuesAndFailsOnWrongPassword() throws Exception {
		List<String> log = new ArrayList<>();
		TelnetConnector c = new TelnetConnector(bean(null, null));
		assertFalse(c.init(answers(log, "hhtest", "wrong_pw")));
		c.close();
		// The missing user and password are asked in that order, then the failure message is
		// shown.
		assertEquals(List.of("Login:", "Password:", "登录失败"), log);

		// 取消(回答为空)也是登录失败
		log.clear();
		c = new TelnetConnector(bean(null, null));
		assertFalse(c.init(answers(log, null, null)));
		c.close();
		// A null user answer stops the login before the password is asked.
		assertEquals(List.of("Login:", "登录失败"), log);
	}
}
