/*
 * Extends the jeditermfx emulator in two ways. Input is wrapped in LogStream, which converts this
 * package's EOF into the library's EOF. It also cuts text runs before any later '*' so that the
 * '*' reaches processChar, and writes each delivered character once to an optional UTF-8 log.
 * After a '*', processChar looks ahead for the ZModem header. On a match it drains all buffered
 * characters into a byte buffer and hands it to the handler's download or upload method; otherwise
 * it pushes the lookahead back and lets the base emulator handle the '*'. Pushed-back characters
 * are counted so the log does not record them twice.
 */
package com.hh.frame.term.emulator;

import com.hh.frame.lg.Lg;
import com.hh.frame.term.inf.Emulator;
import com.hh.frame.term.inf.Terminal;
import com.hh.frame.term.inf.TerminalDataStream;
import com.techsenger.jeditermfx.core.emulator.JediEmulator;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

/**
 * xterm 仿真器: 识别 sz/rz 发出的 ZModem 头并交给 ZModemHandler, 把收到的字符写入会话日志
 */
public class HHEmulator extends JediEmulator implements Emulator {
	/** ZModem 头 "**\u0018B0" 之后的第一个字符: '0' 是 sz 的 ZRQINIT, '1' 是 rz 的 ZRINIT */
	private static final String ZM_HEAD = "*\u0018B0";

	/**
	 * While this is null, '*' gets no special treatment.
	 */
	private ZModemHandler handler;
	private final LogStream stream;

	public HHEmulator(TerminalDataStream dataStream, Terminal terminal) {
		super(new LogStream(dataStream), terminal);
		// myDataStream is the LogStream passed to super; it is kept here with its own type for
		// setLog and for the lookahead.
		stream = (LogStream) myDataStream;
	}

	public void setZModemHandler(ZModemHandler handler) {
		this.handler = handler;
	}

	@Override
	public void processChar(char c, com.techsenger.jeditermfx.core.Terminal t) throws IOException {
		if (c == '*' && handler != null) {
			StringBuilder sb = new StringBuilder();
			// Reads at most ZM_HEAD.length()+1 characters and stops at the first mismatch or when
			// the stream is empty, so it never waits for input.
			while (sb.length() <= ZM_HEAD.length() && !stream.isEmpty()) {
				char n = stream.getChar();
				sb.append(n);
				int i = sb.length() - 1;
				if (i < ZM_HEAD.length() ? n != ZM_HEAD.charAt(i) : (n != '0' && n != '1')) {
					break;
				}
			}
			char type = sb.length() == ZM_HEAD.length() + 1 ? sb.charAt(ZM_HEAD.length()) : ' ';
			if (type == '0' || type == '1') {
				sb.insert(0, c);
				while (!stream.isEmpty()) {
					sb.append(stream.getChar());
				}
				// ISO-8859-1 turns each character below 256 into one byte of the same value.
				ByteBuffer buf = ByteBuffer.wrap(sb.toString().getBytes(StandardCharsets.ISO_8859_1));
				if (type == '0') {
					handler.download(buf);
				} else {
					handler.upload(buf);
				}
				// super is not called, because the header and the drained characters now belong to
				// the handler.
				return;
			}
			// On a mismatch the lookahead goes back to the stream, and the '*' is processed
			// normally.
			stream.pushBackBuffer(sb.toString().toCharArray(), sb.length());
		}
		super.processChar(c, t);
	}

	public CompletableFuture<?> getPromptUpdatedAfterResizeFuture(BiConsumer<Long, Runnable> taskScheduler) {
		CompletableFuture<Void> f = new CompletableFuture<>();
		// The future completes when the scheduler runs this task with the given 100 delay; the
		// scheduler decides the time unit.
		taskScheduler.accept(100L, () -> f.complete(null));
		return f;
	}

	/**
	 * null 关闭日志; 否则关闭旧文件, 以 UTF-8 追加写入新文件
	 */
	@Override
	public void setLogPath(String logPath) {
		stream.setLog(logPath);
	}

	@Override
	public void close() {
		// Only closes the log; any text still in pending is dropped.
		stream.setLog(null);
	}

	/**
	 * 把本包的数据流转成 jeditermfx 的数据流: EOF 转换, 非控制字符串在 '*' 前截断, 交出的每个字符写一次日志
	 */
	private static class LogStream implements com.techsenger.jeditermfx.core.TerminalDataStream {
		private final TerminalDataStream in;
		private Writer log;
		/** 第一次设置日志路径之前收到的字符, 设置后写入日志 (路径为 null 则丢弃) */
		private StringBuilder pending = new StringBuilder();
		/** 退回的字符数, 再次交出时不重复写日志 */
		private int pushed = 0;

		LogStream(TerminalDataStream in) {
			this.in = in;
		}

		/**
		 * Closes the old writer first and only logs a failure there. The first call writes or
		 * drops pending, and pending stays null afterwards.
		 */
		synchronized void setLog(String path) {
			try {
				if (log != null) {
					log.close();
				}
			} catch (IOException e) {
				Lg.error(HHEmulator.class, e);
			}
			log = null;
			try {
				if (path != null) {
					// true opens the file in append mode.
					log = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path, true), StandardCharsets.UTF_8));
					if (pending != null) {
						log.write(pending.toString());
						log.flush();
					}
				}
			} catch (IOException e) {
				Lg.error(HHEmulator.class, e);
			}
			pending = null;
		}

		private synchronized void log(String s) {
			// Skips as many leading characters as pushed still counts; for example, with pushed 3
			// and s "abcde", only "de" is written and pushed becomes 0.
			int skip = Math.min(pushed, s.length());
			pushed -= skip;
			if (pending != null) {
				pending.append(s, skip, s.length());
				return;
			}
			try {
				if (log != null && skip < s.length()) {
					log.write(s, skip, s.length() - skip);
					// Flushes only when no more input is buffered, so a burst of output is written
					// in one go.
					if (in.isEmpty()) {
						log.flush();
					}
				}
			} catch (IOException e) {
				Lg.error(HHEmulator.class, e);
			}
		}

		@Override
		public char getChar() throws IOException {
			try {
				char c = in.getChar();
				log(String.valueOf(c));
				return c;
			} catch (TerminalDataStream.EOF e) {
				throw new com.techsenger.jeditermfx.core.TerminalDataStream.EOF();
			}
		}

		@Override
		public void pushChar(char c) throws IOException {
			in.pushChar(c);
			// Counts a character that was already logged, so it is not logged again when it is
			// read back.
			pushed++;
		}

		@Override
		public String readNonControlCharacters(int maxChars) throws IOException {
			String s;
			try {
				s = in.readNonControlCharacters(maxChars);
			} catch (TerminalDataStream.EOF e) {
				throw new com.techsenger.jeditermfx.core.TerminalDataStream.EOF();
			}
			// '*' 可能是 ZModem 头的开始, 留给 processChar
			int i = s.indexOf('*', 1);
			if (i > 0) {
				// The tail starting at '*' is pushed to the wrapped stream directly, not through
				// pushBackBuffer, so it is not counted in pushed: log below writes only the head.
				char[] rest = s.substring(i).toCharArray();
				in.pushBackBuffer(rest, rest.length);
				s = s.substring(0, i);
			}
			log(s);
			return s;
		}

		@Override
		public void pushBackBuffer(char[] ca, int len) throws IOException {
			in.pushBackBuffer(ca, len);
			pushed += len;
		}

		@Override
		public boolean isEmpty() {
			return in.isEmpty();
		}
	}
}
