/*
 * Connects a terminal to an SSH shell. init asks for missing credentials through the Questioner,
 * then opens a session and an xterm shell channel; it must succeed before any read or write.
 * read(char[],...) decodes channel bytes with the bean's encoding through a fixed 8 KB buffer, and
 * read() serves raw bytes from the same buffer, so callers can switch between text and raw bytes
 * without losing data. waitFor polls until the channel closes and then returns its exit status.
 */
package com.hh.frame.term.connector;

import com.hh.frame.common.base.SshBean;
import com.hh.frame.lg.Lg;
import com.hh.frame.ssh.SshUtil;
import com.hh.frame.ssh.jsch.SshAuthType;
import com.hh.frame.ssh.shell.ConnEnum;
import com.hh.frame.term.inf.Questioner;
import com.hh.frame.term.inf.TtyConnector;
import com.jcraft.jsch.ChannelShell;
import com.jcraft.jsch.Session;

import java.awt.Dimension;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

/**
 * ssh连接的实现, 打开一个 xterm 的 shell 通道
 */
public class SshConnector implements TtyConnector {
	private final SshBean bean;
	private Session session;
	private ChannelShell channel;
	private InputStream in;
	private OutputStream out;
	private CharsetDecoder decoder;
	/** 读到但还没解码的字节 raw[start..end), 只会是不完整的多字节字符或解码时放不下的部分 */
	private final byte[] raw = new byte[8192];
	/**
	 * Indexes into raw marking the undecoded bytes; start equals end when nothing is pending.
	 */
	private int start = 0;
	private int end = 0;

	public SshConnector(SshBean bean) {
		this.bean = bean;
	}

	/**
	 * 缺少的用户名和密码通过 q 询问, 取消则返回 false; 出错时显示消息并返回 false
	 */
	@Override
	public boolean init(Questioner q) {
		try {
			// SshUtil is asked again after each answer until it reports DONE, so each missing item
			// is asked for in turn.
			for (ConnEnum info = SshUtil.getSshInfo(bean); info != ConnEnum.DONE; info = SshUtil.getSshInfo(bean)) {
				if (info == ConnEnum.NEED_KEY) {
					q.showMessage("缺少私钥");
					return false;
				}
				// NEED_USER is asked for visibly; every other state except NEED_KEY is asked for
				// hidden. A null answer means the user cancelled.
				String answer = info == ConnEnum.NEED_USER ? q.questionVisible("Login:", "") : q.questionHidden("Password:");
				if (answer == null) {
					return false;
				}
				if (info == ConnEnum.NEED_USER) {
					bean.setUser(answer);
				} else if (bean.getAuthMode() == SshAuthType.PASSWORD_KEY) {
					bean.setKeyPass(answer);
				} else {
					bean.setPassword(answer);
				}
			}
			session = SshUtil.getSession(bean);
			channel = (ChannelShell) session.openChannel("shell");
			channel.setPtyType("xterm");
			// 连接前取得流, 否则欢迎信息和第一个提示符会丢失
			in = channel.getInputStream();
			out = channel.getOutputStream();
			decoder = Charset.forName(getEncoding()).newDecoder().onMalformedInput(CodingErrorAction.REPLACE)
					.onUnmappableCharacter(CodingErrorAction.REPLACE);
			// SshUtil.timeout bounds the connect; any exception in this method shows its message
			// and makes init return false.
			channel.connect(SshUtil.timeout);
			return true;
		} catch (Exception e) {
			q.showMessage(e.getMessage());
			Lg.error(SshConnector.class, e);
			return false;
		}
	}

	@Override
	public void close() {
		if (channel != null) {
			channel.disconnect();
		}
		if (session != null) {
			session.disconnect();
		}
	}

	@Override
	public void resize(Dimension termWinSize) {
		if (channel != null) {
			channel.setPtySize(termWinSize.width, termWinSize.height, 0, 0);
		}
	}

	@Override
	public String getName() {
		return bean.getName();
	}

	/**
	 * 每次最多读一次流; 末尾不完整的多字节字符留到下次, 使 read() 正好接着文本读原始字节
	 */
	@Override
	public int read(char[] buf, int offset, int length) throws IOException {
		while (true) {
			if (end > start) {
				// Decodes only the pending bytes; passing false for endOfInput keeps a split
				// multibyte character pending.
				ByteBuffer bb = ByteBuffer.wrap(raw, start, end - start);
				CharBuffer cb = CharBuffer.wrap(buf, offset, length);
				decoder.decode(bb, cb, false);
				// bb.position() is an absolute index into raw because the buffer was wrapped with
				// an offset.
				start = bb.position();
				if (cb.position() > offset) {
					return cb.position() - offset;
				}
			}
			// Moves the leftover bytes to the front so the next read has the most room; for
			// example, 2 pending bytes at index 8190 move to index 0, leaving room for 8190 more.
			System.arraycopy(raw, start, raw, 0, end - start);
			end -= start;
			start = 0;
			// Blocks until data arrives; -1 at end of stream is returned to the caller.
			int n = in.read(raw, end, raw.length - end);
			if (n < 0) {
				return -1;
			}
			end += n;
		}
	}

	@Override
	public int read() throws IOException {
		if (end > start) {
			// Pending bytes come first, so raw reading continues right after the last decoded
			// character.
			return raw[start++] & 0xFF;
		}
		return in.read();
	}

	@Override
	public void write(byte[] bytes) throws IOException {
		out.write(bytes);
		out.flush();
	}

	@Override
	public void write(String string) throws IOException {
		// Encodes with the bean's encoding, looked up by name on each call.
		write(string.getBytes(getEncoding()));
	}

	@Override
	public void write(int b) throws IOException {
		out.write(b);
		out.flush();
	}

	@Override
	public boolean isConnected() {
		return channel != null && channel.isConnected() && !channel.isClosed();
	}

	@Override
	public int waitFor() throws InterruptedException {
		// Polls every 100 ms; returns -1 if init never opened a channel.
		while (isConnected()) {
			Thread.sleep(100);
		}
		return channel == null ? -1 : channel.getExitStatus();
	}

	@Override
	public String getEncoding() {
		return bean.getEncoding();
	}
}
