/*
 * Character source for the terminal. It reads single chars or runs of non-control characters and
 * can take characters back for rereading. Running out of data or losing the connection surfaces as
 * the EOF exception.
 */
package com.hh.frame.term.inf;

import java.io.IOException;

public interface TerminalDataStream {
	  public static class EOF extends IOException {
		private static final long serialVersionUID = 1L;
		public EOF() {
	      super("EOF: There is no more data or connection is lost");
	    }
	  }
	  
	  public char getChar() throws IOException;
	  
	  void pushChar(char c) throws IOException;
	  
	  String readNonControlCharacters(int maxChars) throws IOException;
	  
	  void pushBackBuffer(char[] ca, int bufferLength) throws IOException;

	  /**
	   * True if there are no bytes to read
	   */
	  boolean isEmpty();
	}
