// 代替外部 ZModem 库 (无法获得) 的文件接口; 只有本目录的 ZModem 替代实现用到的成员
package com.hh.frame.ssh.zmodem.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileAdapter {
	String getName();

	boolean isDirectory();

	long length();

	InputStream getInputStream() throws IOException;

	/** 覆盖已有文件, 需要时创建上级目录 */
	OutputStream getOutputStream() throws IOException;

	FileAdapter getChild(String name);
}
