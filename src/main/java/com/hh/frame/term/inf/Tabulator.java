/*
 * Tab stop handling: setting and clearing stops, moving by tabs, measuring tab widths and
 * resizing.
 */
package com.hh.frame.term.inf;

public interface Tabulator {
	  void clearTabStop(int currentX);
	  void clearAllTabStops();
	  int getNextTabWidth(int position);
	  int getPreviousTabWidth(int position);
	  int nextTab(int nChars);
	  int previousTab(int nChars);
	  void setTabStop(int position);
	  void resize(int newSize);
}
