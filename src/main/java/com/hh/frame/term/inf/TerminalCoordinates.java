/*
 * Read and write access to the x and y of a terminal position.
 */
package com.hh.frame.term.inf;

public interface TerminalCoordinates {
	  int getX();
	  void setX(int x);
	  int getY();
	  void setY(int y);
}
