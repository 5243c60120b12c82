/*
 * Writes and reads clipboard text; the flag selects the selection clipboard.
 */
package com.hh.frame.term.inf;

/**
 * 系统剪贴板操作的包装
 *
 */
public interface TerminalCopyPasteHandler {

	  void setContents(String text, boolean useSelection);

	  String getContents(boolean useSelection);
	}
