/*
 * Renders glyphs from a TrueType icon font on the classpath into square ImageIcons. The font is
 * loaded lazily once under a lock, and each icon is cached by glyph name, RGB color and size, so
 * repeat calls with the same three values return the same Icon instance.
 */
package com.hh.frame.swingui.view.fa;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.GlyphVector;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.UIManager;

/**
 * 用 Font Awesome 字体（webjar 中的 fa-solid-900.ttf）绘制图标
 */
public class FaIconUtil {

	private static final String FONT_PATH = "/META-INF/resources/webjars/font-awesome/6.5.2/webfonts/fa-solid-900.ttf";
	private static Font font;
	private static final Map<String, Icon> cache = new ConcurrentHashMap<>();

	private static synchronized Font getFont() {
		if (font == null) {
			try (InputStream in = FaIconUtil.class.getResourceAsStream(FONT_PATH)) {
				font = Font.createFont(Font.TRUETYPE_FONT, in);
			} catch (Exception e) {
				// Any failure, including a missing resource, becomes an IllegalStateException;
				// font stays null, so the next call tries again.
				throw new IllegalStateException("cannot load " + FONT_PATH, e);
			}
		}
		return font;
	}

	/**
	 * glyph 为 FaSolidEnum 常量；color 为 null 时用标签前景色。图标为 size x size，字形居中
	 */
	public static Icon getIcon(Enum<?> glyph, Color color, int size) {
		Color c = color != null ? color : UIManager.getColor("Label.foreground");
		if (c == null) {
			c = Color.BLACK;
		}
		final Color fc = c;
		// The glyph must be a FaSolidEnum constant, or the cast throws ClassCastException.
		return cache.computeIfAbsent(glyph.name() + "/" + fc.getRGB() + "/" + size, k -> draw(((FaSolidEnum) glyph).CHAR, fc, size));
	}

	private static Icon draw(char ch, Color color, int size) {
		BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		GlyphVector gv = getFont().deriveFont((float) size).createGlyphVector(g.getFontRenderContext(), String.valueOf(ch));
		// The visual bounds drive the scale below: at size 16, bounds of 20x14 give 0.8, and
		// bounds of 12x14 give 1.
		Rectangle2D b = gv.getVisualBounds();
		// 宽或高超出时缩小
		double scale = Math.min(1, size / Math.max(b.getWidth(), b.getHeight()));
		// Translating before scaling makes the scale act around the image center.
		g.translate(size / 2.0, size / 2.0);
		g.scale(scale, scale);
		g.setColor(color);
		// Offsetting by the negative center of the visual bounds puts the glyph's center at the
		// origin, which is now the image center.
		g.drawGlyphVector(gv, (float) -b.getCenterX(), (float) -b.getCenterY());
		g.dispose();
		return new ImageIcon(img);
	}
}
