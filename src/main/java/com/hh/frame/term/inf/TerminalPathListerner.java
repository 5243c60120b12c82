/*
 * Callback that receives a path string when the path changes.
 */
package com.hh.frame.term.inf;

public interface TerminalPathListerner {
	void pathChanged(String path);
}
