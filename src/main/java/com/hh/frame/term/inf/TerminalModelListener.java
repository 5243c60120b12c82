/*
 * Callback invoked whenever the terminal model changes.
 */
package com.hh.frame.term.inf;

/**
 * 终端模型监听器,由图形终端组件JPanel监听
 *
 */
public interface TerminalModelListener {
	  void modelChanged();
}
