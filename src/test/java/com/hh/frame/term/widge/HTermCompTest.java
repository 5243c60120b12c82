package com.hh.frame.term.widge;

import static com.hh.frame.term.widge.TermTestKit.*;
import static org.junit.jupiter.api.Assertions.*;

import com.hh.frame.common.base.SerialBean;
import com.hh.frame.common.base.TelnetBean;
import com.hh.frame.term.connector.SerialConnector;
import com.hh.frame.term.panel.TerminalPanel;
import com.hh.frame.term.widge.TermConfig.ColorMode;
import com.hh.frame.term.widge.TermConfig.FontMode;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.time.Duration;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** HTermComp 在窗口里连上 sshd :2222, telnetd :2323 和 socat 串口; 远端的输出从会话日志看 */
class HTermCompTest {

	private static final Clipboard CLIP = Toolkit.getDefaultToolkit().getSystemClipboard();

	private static void key(TerminalPanel p, int code, int mods, char ch) throws Exception {
		edt(() -> {
			p.dispatchEvent(new KeyEvent(p, KeyEvent.KEY_PRESSED, 0, mods, code, ch));
			if (ch != KeyEvent.CHAR_UNDEFINED) {
				p.dispatchEvent(new KeyEvent(p, KeyEvent.KEY_TYPED, 0, mods, KeyEvent.VK_UNDEFINED, ch));
			}
			return null;
		});
	}

	private static void type(TerminalPanel p, String s) throws Exception {
		for (char c : s.toCharArray()) {
			key(p, KeyEvent.getExtendedKeyCodeForChar(c), 0, c);
		}
	}

	/** 从单元格 (x1,y1) 拖到 (x2,y2), 再 Ctrl+Shift+C, 返回剪贴板文本 */
	private static String dragCopy(TerminalPanel p, int x1, int y1, int x2, int y2) throws Exception {
		Dimension d = p.getPreferredSize();
		int w = d.width / 80, h = d.height / 24;
		edt(() -> {
			p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x1 * w + 1, y1 * h + 1, 1, false, MouseEvent.BUTTON1));
			p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, x2 * w + 1, y2 * h + 1, 0, false));
			return null;
		});
		key(p, KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK, '\u0003');
		return (String) CLIP.getData(DataFlavor.stringFlavor);
	}

	@Test
	void sshKeysColoursFontsResizeSelect(@TempDir Path dir) throws Exception {
		HTermComp tc = edt(() -> new HTermComp(config(dir), ssh("h3")));
		JFrame f = show(tc.getComp());
		TerminalPanel p = ((HHTermWidget) tc.getComp()).myTerminalPanel;
		waitLog(dir, "$ ", 1);
		// 打字, Ctrl+U 删掉 "echo X", 回车, 上箭头再回车
		type(p, "echo X");
		key(p, KeyEvent.VK_U, InputEvent.CTRL_DOWN_MASK, '\u0015');
		type(p, "echo ok-$((2+3))");
		key(p, KeyEvent.VK_ENTER, 0, '\n');
		key(p, KeyEvent.VK_UP, 0, KeyEvent.CHAR_UNDEFINED);
		key(p, KeyEvent.VK_ENTER, 0, '\n');
		waitLog(dir, "ok-5", 2);

		// 行选择和列选择, 复制; 粘贴
		tc.sendString("clear; printf 'abcdef\\nghijkl\\n'\n");
		waitFor(() -> log(dir).matches("(?s).*ghijkl\r\n.*\\$ .*"), () -> "prompt after printf");
		assertEquals("bcdef\nghij", dragCopy(p, 1, 0, 3, 1));
		tc.enableColSelect(true);
		assertEquals("bcd\nhij", dragCopy(p, 1, 0, 3, 1));
		CLIP.setContents(new StringSelection("echo pasted-$((3*3))\n"), null);
		key(p, KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK, '\u0016');
		waitLog(dir, "pasted-9", 1);

		// 颜色和字体
		tc.getConfig().setColorMode(ColorMode.WHITE);
		tc.getConfig().setFontMode(FontMode.HUGE);
		tc.getConfig().setFontName("DejaVu Sans Mono");
		edt(() -> {
			tc.updateConfig();
			return null;
		});
		FontMetrics fm = p.getFontMetrics(new Font("DejaVu Sans Mono", Font.PLAIN, 24));
		assertEquals(new Dimension(fm.charWidth('W') * 80, fm.getHeight() * 24), p.getPreferredSize());
		BufferedImage img = edt(() -> {
			BufferedImage i = new BufferedImage(p.getWidth(), p.getHeight(), BufferedImage.TYPE_INT_RGB);
			p.paint(i.getGraphics());
			return i;
		});
		assertEquals(Color.white.getRGB(), img.getRGB(p.getWidth() - 1, p.getHeight() - 1));

		// 改变窗口大小后 stty size 报告新的行列
		edt(() -> {
			f.setSize(700, 400);
			f.validate();
			return null;
		});
		Dimension size = edt(() -> new Dimension(p.getWidth() / fm.charWidth('W'), p.getHeight() / fm.getHeight()));
		tc.sendString("stty size\n");
		waitLog(dir, size.height + " " + size.width + "\r\n", 1);

		tc.close();
		waitFor(() -> !tc.isConnected(), () -> "closed");
		edt(() -> {
			f.dispose();
			return null;
		});
	}

	@Test
	void telnetLogin(@TempDir Path dir) throws Exception {
		TelnetBean b = new TelnetBean();
		b.setName("t4");
		b.setIp("127.0.0.1");
		b.setPort(2323);
		b.setUser("hhtest");
		b.setPassword("Hh_test_2026");
		HTermComp tc = edt(() -> new HTermComp(config(dir), b));
		JFrame f = show(tc.getComp());
		tc.sendString("echo t-$((4*5))\n");
		waitLog(dir, "t-20", 1);
		tc.close();
		waitFor(() -> !tc.isConnected(), () -> "closed");
		f.dispose();
	}

	/** 登录失败: 显示"登录失败", 连接立即关闭, 之后调用组件的方法不抛异常也不写日志 */
	@Test
	void wrongPasswordLeavesWidgetClosed(@TempDir Path dir) throws Exception {
		TelnetBean b = new TelnetBean();
		b.setIp("127.0.0.1");
		b.setPort(2323);
		b.setUser("hhtest");
		b.setPassword("wrong_pw");
		HTermComp[] tc = new HTermComp[1];
		Thread t = new Thread(() -> tc[0] = new HTermComp(config(dir), b));
		t.start();
		JDialog[] dlg = new JDialog[1];
		waitFor(() -> (dlg[0] = showing()) != null, () -> "message dialog");
		assertFalse(all(dlg[0], JLabel.class).stream().noneMatch(l -> "登录失败".equals(l.getText())));
		edt(() -> {
			dlg[0].dispose();
			return null;
		});
		t.join(10000);
		assertFalse(tc[0].isConnected());
		tc[0].sendString("x\n");
		tc[0].close();
		assertEquals(0, dir.toFile().list().length);
	}

	@Test
	void serialPty(@TempDir Path dir) throws Exception {
		File tty = new File(dir.toFile(), "ttyV0");
		Process socat = new ProcessBuilder("socat", "PTY,link=" + tty + ",raw,echo=0", "EXEC:/bin/bash -li,pty,setsid,ctty,stderr,sane").start();
		try {
			waitFor(tty::exists, () -> "pty");
			SerialBean b = new SerialBean();
			b.setName("s5");
			b.setCom(tty.getPath());
			b.setRate(115200);
			// 编码不支持时 init 关闭已打开的端口; 端口关闭后读到结束 -1
			b.setEncoding("no-such-charset");
			SerialConnector c = new SerialConnector(b);
			assertFalse(c.init(null));
			assertFalse(c.isConnected());
			b.setEncoding("UTF-8");
			c = new SerialConnector(b);
			assertTrue(c.init(null));
			c.close();
			assertEquals(-1, c.read(new char[8], 0, 8));
			Path logs = dir.resolve("logs");
			HTermComp tc = edt(() -> new HTermComp(config(logs), b));
			JFrame f = show(tc.getComp());
			tc.sendString("echo s-$((5*6))\n");
			waitLog(logs, "s-30", 1);
			assertTrue(tc.isConnected());
			tc.sendString("exit\n");
			waitFor(() -> !tc.isConnected(), () -> "shell exit closes the port");
			f.dispose();
			b.setCom("/dev/ttyNoSuchPort");
			assertFalse(edt(() -> new HTermComp(config(logs), b)).isConnected());
			// 打不开的端口: waitFor 立即返回
			SerialConnector none = new SerialConnector(b);
			assertFalse(none.init(null));
			assertEquals(0, (int) assertTimeoutPreemptively(Duration.ofSeconds(5), none::waitFor));
		} finally {
			socat.destroy();
		}
	}

	@Test
	void sessionLogOnAndOff(@TempDir Path dir) throws Exception {
		HTermComp tc = edt(() -> new HTermComp(config(dir), ssh("h8")));
		waitLog(dir, "$ ", 1);
		tc.sendString("echo 中文-$((7*8))\n");
		waitLog(dir, "中文-56", 1);
		String[] names = dir.toFile().list();
		assertEquals(1, names.length);
		assertTrue(names[0].matches("SSH_h8_\\d{14}\\.log"), names[0]);
		tc.close();

		TermConfig off = config(dir.resolve("off"));
		off.setEnableLog(false);
		HTermComp tc2 = edt(() -> new HTermComp(off, ssh("h8")));
		tc2.sendString("echo x\n");
		Thread.sleep(1000);
		assertFalse(dir.resolve("off").toFile().exists());
		tc2.close();
	}
}
