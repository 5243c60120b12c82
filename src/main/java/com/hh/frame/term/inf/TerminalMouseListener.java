package com.hh.frame.term.inf;

import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

/**
 * Interface to be implemented by listeners for Terminal mouse events.
 *
 */

public interface TerminalMouseListener {
	  /**
	   * x and y are terminal positions, given alongside the raw Swing event.
	   */
	  void mousePressed(int x, int y,MouseEvent  e);

	  void mouseReleased(int x, int y,MouseEvent  e);

	  void mouseMoved(int x, int y,MouseEvent  e);

	  void mouseDragged(int x, int y,MouseEvent  e);

	  void mouseWheelMoved(int x, int y,MouseWheelEvent e);
}
