package com.hh.frame.telnet;

import static org.junit.jupiter.api.Assertions.*;

import com.hh.frame.common.base.ConnAuthEnum;
import com.hh.frame.common.base.TelnetBean;

import java.awt.Dimension;

import org.junit.jupiter.api.Test;

/** 需要 telnetd 127.0.0.1:2323 (scripts/services.sh) */
class TelnetTool2Test {

	private static TelnetBean bean(String user, String pass) {
		TelnetBean b = new TelnetBean();
		b.setIp("127.0.0.1");
		b.setPort(2323);
		b.setUser(user);
		b.setPassword(pass);
		return b;
	}

	/** 读到出现 want 为止,返回读到的全部文本 */
	private static String readUntil(TelnetTool2 t, String want) throws Exception {
		StringBuilder sb = new StringBuilder();
		char[] buf = new char[256];
		while (!sb.toString().contains(want)) {
			int n = t.read(buf, 0, buf.length);
			assertTrue(n > 0, sb.toString());
			sb.append(buf, 0, n);
		}
		return sb.toString();
	}

	@Test
	void loginRunsCommandAndEnds() throws Exception {
		TelnetTool2 t = new TelnetTool2(bean("hhtest", "Hh_test_2026"));
		assertFalse(t.isConnected());
		assertEquals(ConnAuthEnum.DONE, t.open());
		assertTrue(readUntil(t, "Password:").contains("login:"));
		t.resize(new Dimension(100, 30));
		t.write("stty size; echo h''i\n");
		assertTrue(readUntil(t, "\nhi").contains("30 100"));
		t.write("exit\n");
		while (t.read() >= 0) {
		}
		assertFalse(t.isConnected());
		t.close();
	}

	@Test
	void askedValuesAndWrongPassword() throws Exception {
		TelnetBean b = bean(" ", null);
		TelnetTool2 t = new TelnetTool2(b);
		assertEquals(ConnAuthEnum.NEED_USER, t.open());
		b.setUser("hhtest");
		assertEquals(ConnAuthEnum.NEED_PASS, t.open());
		// 仍为空: 用户取消
		assertEquals(ConnAuthEnum.AUTH_FAIL, t.open());
		t.close();

		t = new TelnetTool2(bean("hhtest", "wrong_pw"));
		assertEquals(ConnAuthEnum.AUTH_FAIL, t.open());
		t.close();
		t.close();
	}
}
