/*
 * Lists the cursor shapes, each either blinking or steady.
 */
package com.hh.frame.term.panel;

public enum CursorShape {
  BLINK_BLOCK,
  STEADY_BLOCK,
  BLINK_UNDERLINE,
  STEADY_UNDERLINE,
  BLINK_VERTICAL_BAR,
  STEADY_VERTICAL_BAR;
}
