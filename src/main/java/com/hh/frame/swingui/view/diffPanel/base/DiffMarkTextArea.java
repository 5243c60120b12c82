/*
 * Provides a syntax text area whose UI draws diff marks kept by a DiffMarkManager. Marks are added
 * by line range and colours, and the UI asks the same manager to paint them.
 */
package com.hh.frame.swingui.view.diffPanel.base;

import com.hh.frame.swingui.view.textarea2.base.RSyntaxTextAreaExt;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.event.CaretEvent;
import javax.swing.text.BadLocationException;

import org.fife.ui.rtextarea.RTextAreaUI;

public class DiffMarkTextArea extends RSyntaxTextAreaExt {
	private static final long serialVersionUID = 159360259008660149L;
	private DiffMarkManager diffMarkManager;

	public DiffMarkTextArea() {
		super();
		this.setEditable(true);
	}

	@Override
	protected void fireCaretUpdate(CaretEvent e) {
		super.fireCaretUpdate(e);
	}

	@Override
	protected RTextAreaUI createRTextAreaUI() {
		// Installs the UI that paints the diff marks after the normal editor drawing.
		return new DiffTextAreaUI(this);
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
	}

	public Object addDiffMark(int startLineIndex, int totalLineNumber, Color borderColor, Color activeBorderColor,
			Color contentColor) throws BadLocationException {
		// The manager is created lazily here and in getDiffMarkManager, so painting never sees a
		// null manager.
		if (diffMarkManager == null) {
			diffMarkManager = new DiffMarkManager(this);
		}
		return diffMarkManager.addLineHighlight(startLineIndex, totalLineNumber, borderColor, activeBorderColor,
				contentColor);
	}

	public DiffMarkManager getDiffMarkManager() {
		if (diffMarkManager == null) {
			diffMarkManager = new DiffMarkManager(this);
		}
		return diffMarkManager;
	}

}
