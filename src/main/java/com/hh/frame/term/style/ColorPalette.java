/*
 * Maps a color index straight to an entry of the supplied array, so foreground and background
 * lookups give the same color.
 */
package com.hh.frame.term.style;

import java.awt.Color;

public class ColorPalette {

    private final Color[] myColors;

  /**
   * The array is held as given, and an index outside it throws ArrayIndexOutOfBoundsException.
   */
  public ColorPalette(final Color[] colors) {
    myColors = colors;
  }

  public Color getForegroundByColorIndex(final int colorIndex) {
    return myColors[colorIndex];
  }

  protected Color getBackgroundByColorIndex(final int colorIndex) {
    return myColors[colorIndex];
  }

}
