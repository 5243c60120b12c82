/*
 * Turns a terminal connector into the character stream the terminal parser consumes. Characters
 * are served from an 8192-char array, and the connector is read again only once that array is used
 * up. A read that returns 0 or less ends the stream with an EOF exception.
 */
package com.hh.frame.term.terminal;

import com.hh.frame.term.inf.TerminalDataStream;
import com.hh.frame.term.inf.TtyConnector;
import com.techsenger.jeditermfx.core.ArrayTerminalDataStream;

import java.io.IOException;

/**
 * 从连接读取字符的数据流; 缓冲区空了才读一次连接, 读到 0 或 -1 表示结束
 */
public class TtyDataStream extends ArrayTerminalDataStream implements TerminalDataStream {
	private final TtyConnector connector;

	public TtyDataStream(TtyConnector connector) {
		super(new char[8192], 0, 0);
		this.connector = connector;
	}

	private void fillBuf() throws IOException {
		myOffset = 0;
		myLength = connector.read(myBuf, 0, myBuf.length);
		if (myLength <= 0) {
			// The length is reset so a non-positive count never reaches the parent's buffer
			// bookkeeping, and a later call reads the connector again.
			myLength = 0;
			throw new TerminalDataStream.EOF();
		}
	}

	@Override
	public char getChar() throws IOException {
		if (myLength == 0) {
			fillBuf();
		}
		return super.getChar();
	}

	@Override
	public String readNonControlCharacters(int maxChars) throws IOException {
		if (myLength == 0) {
			fillBuf();
		}
		return super.readNonControlCharacters(maxChars);
	}
}
