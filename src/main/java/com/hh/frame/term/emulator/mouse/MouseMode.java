package com.hh.frame.term.emulator.mouse;

/**
 * Possible different mouse reporting modes.
 */

public enum MouseMode
{
  // keep order!

  /** do not report any mouse events. */
  MOUSE_REPORTING_NONE,
  /** report press/release mouse events. */
  MOUSE_REPORTING_NORMAL,
  /** report hilite (highlight) mouse events. */
  MOUSE_REPORTING_HILITE,
  /** report motion and press/release mouse events, while the mouse button is pressed. */
  MOUSE_REPORTING_BUTTON_MOTION,
  /** report all motion and press/release mouse events. */
  MOUSE_REPORTING_ALL_MOTION,
  /** send focus-in[ESC]I and focus-out[ESC]O events. */
  MOUSE_REPORTING_FOCUS
}
