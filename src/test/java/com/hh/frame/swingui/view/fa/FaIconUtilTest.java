/*
 * Paints a 24×24 glyph icon into a transparent ARGB image and checks three things. Every fully
 * opaque pixel must be pure red, there must be more than 100 of them, and a different glyph must
 * differ at pixel (12,4).
 */
package com.hh.frame.swingui.view.fa;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

import org.junit.jupiter.api.Test;

public class FaIconUtilTest {

	/**
	 * A new ARGB image is fully transparent, so every opaque pixel comes from the icon; paintIcon
	 * is given a null component.
	 */
	private static BufferedImage paint(Icon icon) {
		BufferedImage img = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
		icon.paintIcon(null, img.getGraphics(), 0, 0);
		return img;
	}

	@Test
	public void glyphIsDrawnInColourAndSize() {
		Icon icon = FaIconUtil.getIcon(FaSolidEnum.HOUSE, Color.red, 24);
		assertEquals(24, icon.getIconWidth());
		assertEquals(24, icon.getIconHeight());
		BufferedImage house = paint(icon);
		int opaque = 0;
		for (int x = 0; x < 24; x++) {
			for (int y = 0; y < 24; y++) {
				int argb = house.getRGB(x, y);
				// Only pixels with alpha 255 are checked; partly transparent pixels are skipped.
				if ((argb >>> 24) == 255) {
					opaque++;
					// 0xffff0000 is Color.red with full alpha.
					assertEquals(0xffff0000, argb);
				}
			}
		}
		assertTrue(opaque > 100, "the glyph covers part of the icon");
		// another name gives another glyph
		BufferedImage minus = paint(FaIconUtil.getIcon(FaSolidEnum.MINUS, Color.red, 24));
		// A single pixel is enough to show that the two glyphs differ.
		assertNotEquals(house.getRGB(12, 4), minus.getRGB(12, 4));
	}
}
