/*
 * Draws one diff link: an outline around each of two rectangles, joined by a line.
 */
package com.hh.frame.swingui.view.diffPanel.base;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class DiffShape {
	private Rectangle sourceRectangle;
	private Rectangle targetRectangle;

	public void setSourceRectangle(Rectangle sourceRectangle) {
		this.sourceRectangle = sourceRectangle;
	}

	public void setTargetRectangle(Rectangle targetRectangle) {
		this.targetRectangle = targetRectangle;
	}

	public void draw(Graphics2D g) {
		// Both rectangles must be set before drawing. The line runs from the source's right edge
		// midpoint to the target's left edge midpoint; for a source at (0,0) sized 10x20 it starts
		// at (10,10).
		g.draw(sourceRectangle);
		g.draw(targetRectangle);
		g.drawLine((int) sourceRectangle.getMaxX(), (int) sourceRectangle.getCenterY(),
				(int) targetRectangle.getMinX(), (int) targetRectangle.getCenterY());
	}
}
