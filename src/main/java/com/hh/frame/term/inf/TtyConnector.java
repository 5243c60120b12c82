/*
 * Connection contract for the terminal. init uses the Questioner for prompts. Chars, bytes and
 * strings can be read and written, and waitFor blocks until the connection ends. close releases
 * the connection.
 */
package com.hh.frame.term.inf;

import java.awt.Dimension;
import java.io.IOException;

/**
 * 连接接口 
 *
 */
public interface TtyConnector {
	boolean init(Questioner q); 
	void close();
	/**
	 * The default ignores window size changes; connectors that support resizing override it.
	 */
	default void resize(Dimension termWinSize){}; 
	String getName(); 
	int read(char[] buf, int offset, int length) throws IOException;
	void write(byte[] bytes) throws IOException; 
	boolean isConnected(); 
	void write(String string) throws IOException; 
	int waitFor() throws InterruptedException; 
	int read() throws IOException; 
	void write(int b) throws IOException;
	String getEncoding();
}
