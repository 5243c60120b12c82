// 代替外部 ZModem 库 (无法获得) 的进度观察接口
package com.hh.frame.ssh.zmodem.xfer.zm.util;

public interface ZModemObserver {
	/** startNewLine 为 false 时, line 在原行重画 (进度) */
	void update(boolean isSender, String line, boolean startNewLine);
}
