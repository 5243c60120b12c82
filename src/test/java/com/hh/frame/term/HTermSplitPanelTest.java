/*
 * Runs an HTermSplitPanel against a local SSH server and checks its behaviour through the session
 * log files. Script text must reach the shell through the Send button and through Ctrl+Enter. The
 * path dialog must store the download path, log path and logging flag in the shared TermConfig.
 * Disconnect and reconnect must switch the button text and bring the new terminal back into view.
 */
package com.hh.frame.term;

import static com.hh.frame.term.widge.TermTestKit.*;
import static org.junit.jupiter.api.Assertions.*;

import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.swingui.font.FontUtil;
import com.hh.frame.term.widge.TermConfig;
import com.hh.frame.term.widge.TermTestKit;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.nio.file.Path;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.text.JTextComponent;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** 脚本面板发送脚本, 断开和重连, 路径对话框 (sshd :2222) */
class HTermSplitPanelTest {

	private static AbstractButton button(Component root, Word2 text) {
		// Takes the first button whose text is the localized word; get() throws if there is none.
		return all(root, AbstractButton.class).stream().filter(b -> LangMgr.lang(text).equals(b.getText())).findFirst().get();
	}

	private static void click(AbstractButton b) throws Exception {
		edt(() -> {
			b.doClick();
			return null;
		});
	}

	@Test
	void sendConnectAndPaths(@TempDir Path dir) throws Exception {
		TermConfig conf = config(dir.resolve("log1"));
		HTermSplitPanel sp = edt(() -> new HTermSplitPanel(conf, ssh("h6")));
		JFrame f = show(sp.getComp());
		Path log1 = dir.resolve("log1");
		// Waits until the shell prompt appears in the log before anything is sent.
		waitLog(log1, "$ ", 1);
		// 默认字体没有安装: 换成 FontUtil.DEFAULT 并写入配置
		assertEquals(FontUtil.DEFAULT, conf.getFontName());

		RSyntaxTextArea area = all(sp.getComp(), RSyntaxTextArea.class).get(0);
		assertTrue(area.getText().startsWith("# "));
		edt(() -> {
			// The shell expands $((1+1)), so finding "a-2" in the log shows the command ran, not
			// merely that the typed text was echoed.
			area.setText("echo a-$((1+1))");
			return null;
		});
		click(button(sp.getComp(), Word2.SEND));
		waitLog(log1, "a-2", 1);
		edt(() -> {
			area.setText("echo b-$((2+2))\n");
			// A KEY_TYPED newline with Ctrl held is the Ctrl+Enter send.
			area.dispatchEvent(new KeyEvent(area, KeyEvent.KEY_TYPED, 0, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_UNDEFINED, '\n'));
			return null;
		});
		waitLog(log1, "b-4", 1);

		// 路径对话框: 确定后保存下载目录, 日志目录和开关, 关闭对话框; 新日志目录按旧开关立即生效
		click(button(sp.getComp(), Word2.PATH));
		JDialog dlg = edt(TermTestKit::showing);
		List<JTextComponent> fields = all(dlg, JTextComponent.class);
		Path log2 = dir.resolve("log2");
		edt(() -> {
			// The first two text fields are the download and log paths, and the first check box is
			// the logging switch, as the asserts below confirm.
			fields.get(0).setText(dir.toString());
			fields.get(1).setText(log2.toString());
			all(dlg, JCheckBox.class).get(0).setSelected(false);
			return null;
		});
		click(button(dlg, Word2.OK));
		assertFalse(dlg.isDisplayable());
		assertEquals(dir.toString(), conf.getDownloadPath());
		assertEquals(log2.toString(), conf.getLogPath());
		assertFalse(conf.getEnableLog());
		sp.sendTermString("echo c-$((3+3))\n");
		waitLog(log2, "c-6", 1);

		// 断开, 按钮变成"连接"; 再点击重连, 新终端放回原处
		AbstractButton conn = button(sp.getComp(), Word2.DISCONNECT);
		click(conn);
		// Disconnecting is not immediate, so the test polls until both the state and the button
		// text have changed.
		waitFor(() -> !sp.isConnected() && LangMgr.lang(Word2.CONNECT).equals(conn.getText()), () -> "disconnected");
		click(conn);
		waitFor(() -> sp.isConnected() && LangMgr.lang(Word2.DISCONNECT).equals(conn.getText()), () -> "reconnected");
		// The new terminal component must be visible in the panel.
		assertTrue(edt(() -> sp.getTermComp().getComp().isShowing()));

		sp.close();
		// Closing is not immediate either, so the test waits for the connection to drop.
		waitFor(() -> !sp.isConnected(), () -> "closed");
		f.dispose();
	}
}
