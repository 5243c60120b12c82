// 代替外部 ZModem 库 (无法获得) 的最小占位类, 只为 TerminalStarter 能编译; 可工作的替代由 ZModem 部分 (gaps/term.md C) 写入
package com.hh.frame.ssh.zmodem.xfer.zm.util;

import javax.swing.JFileChooser;
import java.io.InputStream;
import java.io.OutputStream;

public class ZModemKeeper {
	public ZModemKeeper(InputStream in, OutputStream out) {
	}

	public void startKeepSession(JFileChooser chooser) {
	}

	public void stopKeepSession() {
	}

	public void cancel() {
	}

	public boolean isCanceled() {
		return false;
	}

	public boolean isTimeout() {
		return false;
	}
}
