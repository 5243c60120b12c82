package com.hh.frame.term.emulator.mouse;

/**
 * Possible different mouse reporting formats.
 *
 */
public enum MouseFormat
{
  // keep order!
  /** Report values using extended X11 coordinates. */
  MOUSE_FORMAT_XTERM_EXT,
  /** Report values using urxvt coordinates. */
  MOUSE_FORMAT_URXVT,
  /** Report values using SGR-X10 coordinates. */
  MOUSE_FORMAT_SGR,
  /** Report values using normal X10 coordinates. */
  MOUSE_FORMAT_XTERM,
}
