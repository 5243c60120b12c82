/*
 * Keeps a list of line-block marks for one DiffMarkTextArea and paints them when
 * paintLineHighlights is called with the area's graphics. Marks are plain line numbers, not tied
 * to document positions, so they stay on their lines until removeAllLineHighlights clears them.
 */
package com.hh.frame.swingui.view.diffPanel.base;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.text.BadLocationException;

/**
 * 对比标记：按行块填充底色并画边框，光标所在的块用深色边框
 */
public class DiffMarkManager {
	private DiffMarkTextArea area;
	private List<Mark> marks = new ArrayList<>();

	private static class Mark {
		int startLine;
		int lineCount;
		Color border;
		Color activeBorder;
		Color content;
	}

	public DiffMarkManager(DiffMarkTextArea area) {
		this.area = area;
		// 光标移动后重绘，使深色边框跟随光标
		area.addCaretListener(e -> area.repaint());
	}

	public Object addLineHighlight(int startLine, int lineCount, Color border, Color activeBorder, Color content)
			throws BadLocationException {
		// 空块（插入在最后一行之后）可以从行数处开始，其余必须是已有行
		if (!(lineCount == 0 && startLine == area.getLineCount())) {
			// Called only so that it throws BadLocationException on an invalid line: with 10
			// lines, start 10 with count 0 is accepted, but start 10 with count 2 throws.
			area.getLineStartOffset(startLine);
		}
		Mark m = new Mark();
		m.startLine = startLine;
		m.lineCount = lineCount;
		m.border = border;
		m.activeBorder = activeBorder;
		m.content = content;
		marks.add(m);
		// The Mark is returned as an opaque handle.
		return m;
	}

	public void removeAllLineHighlights() {
		marks.clear();
	}

	public void paintLineHighlights(Graphics g) {
		int lh = area.getLineHeight();
		int w = area.getWidth();
		int caretLine = area.getCaretLineNumber();
		for (Mark m : marks) {
			Integer y = null;
			try {
				if (m.startLine < area.getLineCount()) {
					y = area.yForLine(m.startLine);
				} else {
					// 最后一行的下边
					int last = area.yForLine(area.getLineCount() - 1);
					// A negative y for the last line is treated as having no position, and the
					// mark is skipped.
					y = last < 0 ? null : last + lh;
				}
			} catch (BadLocationException e) {
				y = null;
			}
			if (y == null || y < 0) {
				continue;
			}
			if (m.lineCount == 0) {
				g.setColor(m.border);
				// An empty block is drawn as a 2-pixel bar in the border color at its y.
				g.fillRect(0, y, w, 2);
				continue;
			}
			boolean active = caretLine >= m.startLine && caretLine < m.startLine + m.lineCount;
			// One pixel is taken off the width and height because drawRect covers width+1 by
			// height+1 pixels; with a line height of 16 and 3 lines, the outline spans exactly 48
			// pixels.
			Rectangle r = new Rectangle(0, y, w - 1, m.lineCount * lh - 1);
			g.setColor(m.content);
			g.fillRect(r.x, r.y, r.width, r.height);
			g.setColor(active ? m.activeBorder : m.border);
			g.drawRect(r.x, r.y, r.width, r.height);
		}
	}
}
