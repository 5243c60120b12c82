/*
 * Extends the syntax text area UI so that diff mark highlights are painted on top of the normal
 * editor augmentations.
 */
package com.hh.frame.swingui.view.diffPanel.base;

import java.awt.Graphics;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextAreaUI;

class DiffTextAreaUI extends RSyntaxTextAreaUI {

	public DiffTextAreaUI(DiffMarkTextArea rSyntaxTextArea) {
		super(rSyntaxTextArea);
	}

	@Override
	protected void paintEditorAugmentations(Graphics g) {
		super.paintEditorAugmentations(g);
		// Painted after the superclass augmentations so the diff borders lie on top of them.
		paintDiffBorder(g);
	}

	/**
	 * The cast holds because the constructor only accepts a DiffMarkTextArea.
	 */
	private void paintDiffBorder(Graphics g) {
		((DiffMarkTextArea) textArea).getDiffMarkManager().paintLineHighlights(g);
	}

}
