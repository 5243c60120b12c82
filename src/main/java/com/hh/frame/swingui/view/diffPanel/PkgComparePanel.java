/*
 * Splits its width equally between a source and a destination DiffMarkTextArea, each inside an
 * RTextScrollPane, which supplies the line-number gutter.
 */
package com.hh.frame.swingui.view.diffPanel;

import com.hh.frame.swingui.view.diffPanel.base.DiffMarkTextArea;

import java.awt.GridLayout;

import javax.swing.JPanel;

import org.fife.ui.rtextarea.RTextScrollPane;

/**
 * 左右两个带行号的对比编辑器
 */
class PkgComparePanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private DiffMarkTextArea sourceTextArea = new DiffMarkTextArea();
	private DiffMarkTextArea destTextArea = new DiffMarkTextArea();

	PkgComparePanel() {
		super(new GridLayout(1, 2));
		add(new RTextScrollPane(sourceTextArea));
		add(new RTextScrollPane(destTextArea));
	}

	DiffMarkTextArea getSourceTextArea() {
		return sourceTextArea;
	}

	DiffMarkTextArea getDestTextArea() {
		return destTextArea;
	}
}
