/*
 * Empty class with no fields or methods.
 */
package com.hh.frame.term.terminal;

public class CharBuffer {
}
