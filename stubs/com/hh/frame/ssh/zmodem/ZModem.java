// 代替外部 ZModem 库 (无法获得) 的最小占位类, 只为 TerminalStarter 能编译; 可工作的替代由 ZModem 部分 (gaps/term.md C) 写入
package com.hh.frame.ssh.zmodem;

import com.hh.frame.ssh.zmodem.util.FileAdapter;
import com.hh.frame.ssh.zmodem.xfer.zm.util.ZModemObserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

public class ZModem {
	public ZModem(InputStream in, OutputStream out, ZModemObserver observer, String encoding) {
	}

	public void receive(FileAdapter destDir) throws IOException {
		throw new IOException("ZModem not available");
	}

	public void send(Map<String, FileAdapter> filesByName) throws IOException {
		throw new IOException("ZModem not available");
	}

	public void stop() {
	}
}
