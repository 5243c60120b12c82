/*
 * Opens a telnet session, answers login and password prompts from the bean, and then serves the
 * byte stream as decoded text or as raw bytes. open() keeps its login state in fields. When it
 * returns NEED_USER or NEED_PASS, the caller fills in the bean and calls open() again; that call
 * resumes the same connection and prompt scan instead of reconnecting. Text read during login is
 * stored in back, and both read methods consume it before reading the socket again. isConnected
 * turns false once any read reaches end of stream.
 */
package com.hh.frame.telnet;

import com.hh.frame.common.base.ConnAuthEnum;
import com.hh.frame.common.base.TelnetBean;
import com.hh.frame.lg.Lg;

import java.awt.Dimension;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.net.telnet.EchoOptionHandler;
import org.apache.commons.net.telnet.SuppressGAOptionHandler;
import org.apache.commons.net.telnet.TelnetClient;
import org.apache.commons.net.telnet.TelnetOption;
import org.apache.commons.net.telnet.TerminalTypeOptionHandler;
import org.apache.commons.net.telnet.WindowSizeOptionHandler;

/**
 * telnet工具:连接,回答登录提示,读写数据流
 *
 */
public class TelnetTool2 {
	/**
	 * Used as the connect timeout, and as the length of each quiet period the prompt scan waits
	 * before giving up.
	 */
	private static final int WAIT_MS = 10000;
	private TelnetBean bean;
	private TelnetClient client;
	private InputStream in;
	private OutputStream out;
	private Charset charset;
	private CharsetDecoder decoder;
	/** 已读未交付的字节(登录过程的文本,或不完整的多字节字符) */
	private byte[] back = new byte[0];
	private boolean eof = false;

	// 登录状态,open()多次调用之间保持
	private ByteArrayOutputStream login = new ByteArrayOutputStream();
	/**
	 * Offset in login where the text to inspect starts; it moves to the end after each answer so
	 * the old prompt is not matched again.
	 */
	private int mark = 0;
	/**
	 * True once a password has been written; from then on the scan looks for a shell prompt or a
	 * failure message instead of a login prompt.
	 */
	private boolean passSent = false;
	/**
	 * The prompt last returned to the caller without an answer; a second blank value for the same
	 * prompt ends in AUTH_FAIL.
	 */
	private ConnAuthEnum asked;
	/**
	 * A silent stream past this time ends login with DONE; it is reset on connect and after each
	 * answer.
	 */
	private long deadline;

	public TelnetTool2(TelnetBean bean) {
		this.bean = bean;
	}

	/**
	 * 连接并登录;缺用户名或密码时返回NEED_USER/NEED_PASS,填好后再次调用
	 */
	public ConnAuthEnum open() throws IOException {
		// Only the first call connects; later calls go straight to the scan and reuse the saved
		// state.
		if (client == null) {
			charset = Charset.forName(bean.getEncoding());
			decoder = charset.newDecoder().onMalformedInput(CodingErrorAction.REPLACE)
					.onUnmappableCharacter(CodingErrorAction.REPLACE);
			client = new TelnetClient();
			try {
				client.addOptionHandler(new TerminalTypeOptionHandler("xterm", false, false, true, true));
				client.addOptionHandler(new WindowSizeOptionHandler(80, 24, true, false, true, true));
				client.addOptionHandler(new EchoOptionHandler(false, false, true, true));
				client.addOptionHandler(new SuppressGAOptionHandler(true, true, true, true));
			} catch (Exception e) {
				throw new IOException(e);
			}
			client.setConnectTimeout(WAIT_MS);
			// A port of 0 or below falls back to the telnet default, 23.
			client.connect(bean.getIp(), bean.getPort() > 0 ? bean.getPort() : 23);
			in = client.getInputStream();
			out = client.getOutputStream();
			deadline = System.currentTimeMillis() + WAIT_MS;
		}
		try {
			while (true) {
				// Decodes only the bytes after mark, trimmed and lower-cased; for example,
				// "\r\nhost login: " becomes text that ends in "login:".
				String t = new String(login.toByteArray(), mark, login.size() - mark, charset).trim().toLowerCase();
				boolean loginPrompt = t.endsWith("login:") || t.endsWith("username:");
				if (passSent) {
					if (t.contains("incorrect") || t.contains("failed") || loginPrompt) {
						return ConnAuthEnum.AUTH_FAIL;
					}
					// A trailing $, #, > or % counts as the shell prompt; (?s) lets .* cross line
					// breaks.
					if (t.matches("(?s).*[$#>%]")) {
						return ConnAuthEnum.DONE;
					}
				} else if (loginPrompt || t.endsWith("password:")) {
					ConnAuthEnum need = loginPrompt ? ConnAuthEnum.NEED_USER : ConnAuthEnum.NEED_PASS;
					String val = loginPrompt ? bean.getUser() : bean.getPassword();
					// A blank value is reported once as NEED_USER or NEED_PASS so the caller can
					// fill it in and call open() again.
					if (StringUtils.isBlank(val)) {
						// 问过一次仍为空,视为取消
						if (asked == need) {
							return ConnAuthEnum.AUTH_FAIL;
						}
						asked = need;
						return need;
					}
					asked = null;
					// Sending the user name keeps passSent false, so the password prompt that
					// follows is still answered.
					passSent = !loginPrompt;
					mark = login.size();
					deadline = System.currentTimeMillis() + WAIT_MS;
					// continue rechecks at once; because mark now equals the size, the text stays
					// empty until more bytes arrive.
					write(val + "\r\n");
					continue;
				}
				// available() does not block, so the deadline can be checked between 50 ms sleeps.
				int n = in.available();
				if (n > 0) {
					byte[] b = new byte[n];
					n = in.read(b);
					if (n < 0) {
						eof = true;
						return passSent ? ConnAuthEnum.DONE : ConnAuthEnum.AUTH_FAIL;
					}
					login.write(b, 0, n);
				} else if (System.currentTimeMillis() > deadline) {
					// Silence past the deadline is reported as DONE, even when no prompt was
					// matched.
					return ConnAuthEnum.DONE;
				} else {
					Thread.sleep(50);
				}
			}
		} catch (InterruptedException e) {
			throw new IOException(e);
		} finally {
			// 登录过程读到的文本先交给read
			back = login.toByteArray();
		}
	}

	/**
	 * 读取并按bean的编码解码,结束返回-1
	 */
	public int read(char[] buf, int off, int len) throws IOException {
		// Returns -1 before open() has connected, and 0 for a zero-length request.
		if (in == null || len <= 0) {
			return in == null ? -1 : 0;
		}
		CharBuffer cb = CharBuffer.wrap(buf, off, len);
		while (true) {
			ByteBuffer bb = ByteBuffer.wrap(back);
			// Passing false for endOfInput leaves a trailing partial multibyte character in bb,
			// and the next line keeps it in back.
			decoder.decode(bb, cb, false);
			back = Arrays.copyOfRange(back, bb.position(), back.length);
			// Returns as soon as one character is decoded; otherwise back holds only a partial
			// character or nothing. For example, a UTF-8 "é" cut after its first byte decodes
			// nothing, so that byte is kept and more bytes are read.
			if (cb.position() > off) {
				return cb.position() - off;
			}
			// 只剩不完整的字符,再读一块
			byte[] b = new byte[len];
			// Blocks until data arrives and reads at most len bytes.
			int n = in.read(b);
			if (n < 0) {
				eof = true;
				return -1;
			}
			byte[] all = Arrays.copyOf(back, back.length + n);
			System.arraycopy(b, 0, all, back.length, n);
			back = all;
		}
	}

	/**
	 * 读取一个原始字节(0-255),结束返回-1
	 */
	public int read() throws IOException {
		// Leftover bytes from login or from decoding come first, so raw reads continue exactly
		// where text reads stopped.
		if (back.length > 0) {
			int b = back[0] & 0xff;
			back = Arrays.copyOfRange(back, 1, back.length);
			return b;
		}
		int b = in == null ? -1 : in.read();
		if (b < 0) {
			eof = true;
		}
		return b;
	}

	public void write(byte[] bytes) throws IOException {
		out.write(bytes);
		out.flush();
	}

	public void write(String str) throws IOException {
		// Needs open() to have run first, because open() sets charset and out.
		write(str.getBytes(charset));
	}

	public void write(int b) throws IOException {
		out.write(b);
		out.flush();
	}

	public boolean isConnected() {
		// False before open(), after a disconnect, or after any read has seen end of stream.
		return client != null && client.isConnected() && !eof;
	}

	/**
	 * 通知远端窗口大小(NAWS)
	 */
	public void resize(Dimension d) {
		if (client == null) {
			return;
		}
		try {
			// The NAWS payload holds the width and then the height, each sent as a high byte and a
			// low byte; for example, a width of 132 is sent as 0 and 132.
			client.sendSubnegotiation(new int[] { TelnetOption.WINDOW_SIZE, d.width >> 8, d.width & 255, d.height >> 8, d.height & 255 });
		} catch (Exception e) {
			// Failures are only logged, so resize never throws to the caller.
			Lg.error(TelnetTool2.class, e);
		}
	}

	public void close() throws IOException {
		if (client != null && client.isConnected()) {
			client.disconnect();
		}
	}
}
