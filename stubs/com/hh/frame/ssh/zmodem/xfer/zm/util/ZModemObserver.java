// 代替外部 ZModem 库 (无法获得) 的最小占位接口, 只为 TerminalStarter 能编译; 可工作的替代由 ZModem 部分 (gaps/term.md C) 写入
package com.hh.frame.ssh.zmodem.xfer.zm.util;

public interface ZModemObserver {
	void update(boolean isSender, String line, boolean startNewLine);
}
