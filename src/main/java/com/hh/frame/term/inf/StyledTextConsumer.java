/*
 * Receives styled character runs at terminal positions. Runs that carry a NUL index and queue
 * entries each have their own callback.
 */
package com.hh.frame.term.inf;

import com.hh.frame.term.style.TextStyle;
import com.hh.frame.term.terminal.CharBuffer;

public interface StyledTextConsumer {

	  void consume(int x, int y, TextStyle style, CharBuffer characters, int startRow);

	  void consumeNul(int x, int y, int nulIndex, TextStyle style, CharBuffer characters, int startRow);

	  void consumeQueue(int x, int y, int nulIndex, int startRow);
	}
