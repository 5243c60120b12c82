// 代替外部 ZModem 库 (无法获得) 的本地文件实现, 基于 java.io.File
package com.hh.frame.ssh.zmodem.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CustomFile implements FileAdapter {
	private final File file;

	public CustomFile(File file) {
		this.file = file;
	}

	@Override
	public String getName() {
		return file.getName();
	}

	@Override
	public boolean isDirectory() {
		return file.isDirectory();
	}

	@Override
	public long length() {
		return file.length();
	}

	@Override
	public InputStream getInputStream() throws IOException {
		return new BufferedInputStream(new FileInputStream(file));
	}

	@Override
	public OutputStream getOutputStream() throws IOException {
		File dir = file.getAbsoluteFile().getParentFile();
		if (dir != null) {
			dir.mkdirs();
		}
		return new BufferedOutputStream(new FileOutputStream(file));
	}

	@Override
	public FileAdapter getChild(String name) {
		return new CustomFile(new File(file, name));
	}
}
