package com.hh.frame.term.inf;

/**
 * Listener of ${@link TerminalWidget} events.
 *
 */
public interface TerminalWidgetListener {
	  /**
	   * 所有终端创建的 Session 都被关闭时通知
	   */
	  void allSessionsClosed(TerminalWidget widget);
	}
