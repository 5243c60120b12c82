/*
 * Supplies terminal actions and links to a next provider, so providers can form a chain.
 */
package com.hh.frame.term.inf;

import com.hh.frame.term.panel.TerminalAction;

import java.util.List;

public interface TerminalActionProvider {
	  List<TerminalAction> getActions();
	  TerminalActionProvider getNextProvider();
	  void setNextProvider(TerminalActionProvider provider);
}
