/*
 * Empty class with no fields or methods.
 */
package com.hh.frame.term.panel;

public class TerminalAction {
}
