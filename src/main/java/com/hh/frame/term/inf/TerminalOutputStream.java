/*
 * Output sink that accepts raw bytes or whole strings.
 */
package com.hh.frame.term.inf;

public interface TerminalOutputStream {
	  void sendBytes(byte[] bytes);

	  void sendString(String string);
	}
