/*
 * Emulator contract: next processes input while hasNext holds, and close ends it.
 */
package com.hh.frame.term.inf;

import java.io.IOException;

public interface Emulator {

	public boolean hasNext();
	
	public void next() throws IOException;
	
	public void resetEof();
	
	public void setLogPath(String logpath);

	public void close();
}
