/*
 * File chooser input whose browse dialog accepts directories only.
 */
package com.hh.frame.swingui.view.input.fc;

import javax.swing.JFileChooser;

/**
 * 目录选择输入框
 */
public class DirChooserInput extends FileChooserInput {

	public DirChooserInput() {
		selectionMode = JFileChooser.DIRECTORIES_ONLY;
	}
}
