/*
 * Builds a Swing terminal panel around a connector chosen by the bean's concrete type. The
 * connector logs in synchronously inside the constructor and prompts through dialogs for missing
 * login details. The text buffer, panel, terminal model and starter are wired together whatever
 * the login outcome. On success, a daemon thread runs the starter and closes the connector when
 * the starter returns. On failure, both are closed at once, and the log and download path setters
 * then do nothing.
 */
package com.hh.frame.term.widge;

import com.hh.frame.common.base.BaseConnBean;
import com.hh.frame.common.base.SerialBean;
import com.hh.frame.common.base.SshBean;
import com.hh.frame.common.base.TelnetBean;
import com.hh.frame.term.connector.SerialConnector;
import com.hh.frame.term.connector.SshConnector;
import com.hh.frame.term.connector.TelnetConnector;
import com.hh.frame.term.inf.Questioner;
import com.hh.frame.term.inf.TtyConnector;
import com.hh.frame.term.panel.TerminalPanel;
import com.hh.frame.term.style.TermStyleSetting;
import com.hh.frame.term.terminal.HHTerminal;
import com.hh.frame.term.terminal.TerminalStarter;
import com.hh.frame.term.terminal.TtyDataStream;
import com.techsenger.jeditermfx.core.model.StyleState;
import com.techsenger.jeditermfx.core.model.TerminalTextBuffer;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import java.awt.BorderLayout;

/**
 * 终端组件: 构造时同步连接, 成功后在自己的线程里运行 TerminalStarter
 */
@SuppressWarnings("serial")
public class HHTermWidget extends JPanel {
	TerminalPanel myTerminalPanel;
	private final TtyConnector connector;
	private final TerminalStarter starter;
	private final boolean started;

	public HHTermWidget(TermStyleSetting setting, BaseConnBean bean) {
		super(new BorderLayout());
		if (bean instanceof SshBean) {
			connector = new SshConnector((SshBean) bean);
		} else if (bean instanceof TelnetBean) {
			connector = new TelnetConnector((TelnetBean) bean);
		} else {
			// Precondition: callers pass only SSH, Telnet or serial beans; any other bean type
			// throws ClassCastException at this cast.
			connector = new SerialConnector((SerialBean) bean);
		}
		// Login runs on the constructing thread, and its result decides below whether the reading
		// thread is started.
		started = connector.init(new SwingQuestioner());

		StyleState styleState = new StyleState();
		// The initial grid is 80 columns by 24 rows. The same style state is given to the buffer
		// and the terminal, so both see one set of current attributes.
		TerminalTextBuffer buffer = new TerminalTextBuffer(80, 24, styleState);
		myTerminalPanel = new TerminalPanel(setting, buffer, bean instanceof SshBean);
		HHTerminal terminal = new HHTerminal(myTerminalPanel, buffer, styleState);
		// The SSH bean reaches the starter only for SSH connections; Telnet and serial connections
		// pass null.
		starter = new TerminalStarter(terminal, connector, new TtyDataStream(connector), bean instanceof SshBean ? (SshBean) bean : null);
		myTerminalPanel.setStarter(starter);
		add(myTerminalPanel, BorderLayout.CENTER);
		add(myTerminalPanel.getScrollBar(), BorderLayout.EAST);

		if (started) {
			// The connector is closed only after start() returns, so it stays open for as long as
			// the starter runs.
			Thread t = new Thread(() -> {
				starter.start();
				connector.close();
			}, "term-" + connector.getName());
			// Daemon, so an open session does not keep the JVM alive at exit.
			t.setDaemon(true);
			t.start();
		} else {
			// 登录失败的 telnet 否则会一直开着连接
			connector.close();
			starter.close();
		}
	}

	public void updateSetting() {
		myTerminalPanel.updateSetting();
	}

	public void sendString(String s) {
		starter.sendString(s);
	}

	public void close() {
		starter.close();
	}

	public TtyConnector getTtyConnector() {
		return connector;
	}

	/**
	 * null 关闭日志
	 */
	public void setLogPath(String logPath) {
		// Without a successful login there is no running session, so the path is silently dropped.
		if (started) {
			starter.setLogPath(logPath);
		}
	}

	public void setDownloadPath(String path) {
		if (started) {
			starter.setDownloadPath(path);
		}
	}

	@Override
	public void grabFocus() {
		myTerminalPanel.grabFocus();
	}

	/**
	 * 连接时询问缺少的登录信息, 取消返回 null
	 */
	private static class SwingQuestioner implements Questioner {
		@Override
		public String questionVisible(String question, String defaultValue) {
			return JOptionPane.showInputDialog(question, defaultValue);
		}

		@Override
		public String questionHidden(String message) {
			JPasswordField field = new JPasswordField();
			int r = JOptionPane.showConfirmDialog(null, new Object[] { message, field }, message, JOptionPane.OK_CANCEL_OPTION,
					JOptionPane.PLAIN_MESSAGE);
			// Cancelling or closing the dialog yields null, the same result showInputDialog gives
			// on cancel for visible questions.
			return r == JOptionPane.OK_OPTION ? new String(field.getPassword()) : null;
		}

		@Override
		public void showMessage(String message) {
			JOptionPane.showMessageDialog(null, message);
		}
	}
}
