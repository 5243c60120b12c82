package com.hh.frame.term.inf;

import com.hh.frame.term.widge.HHTermWidget;

import java.awt.Dimension;

import javax.swing.JComponent;

public interface TerminalWidget {

	  /**
	   * 根据 TtyConnector 创建一个连接
	   */
	  HHTermWidget createTerminalSession(TtyConnector ttyConnector);

	  /**
	   * By default the component itself takes focus; override this to focus an inner component.
	   */
	  default JComponent getPreferredFocusableComponent() {
	    return getComponent();
	  };

	  JComponent getComponent();

	  boolean canOpenSession();

	  Dimension getPreferredSize();

	  /**
	   * 获取最近一次创建的 Session,若没有，返回  null
	   */
	  TerminalSession getCurrentSession();
	  
	  /**
	   * Adds a {@code listener} notified upon {@link TerminalWidget} events.
	   */
	  void addListener(TerminalWidgetListener listener);
	  
	  /**
	   * Removes a listener that was added with addListener.
	   */
	  void removeListener(TerminalWidgetListener listener);
}
