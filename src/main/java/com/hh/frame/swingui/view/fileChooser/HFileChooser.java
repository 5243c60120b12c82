/*
 * A JFileChooser restricted to files, with extension filters added on request and an open dialog
 * that has no parent.
 */
package com.hh.frame.swingui.view.fileChooser;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * 文件选择器：两种类型都只选文件
 */
public class HFileChooser extends JFileChooser {

	private static final long serialVersionUID = 1L;

	public enum FileType {
		FILE_VIEW, BOTH_VIEW_FOR_FILE
	}

	public HFileChooser(FileType type) {
		setFileSelectionMode(FILES_ONLY);
	}

	/**
	 * 扩展名不区分大小写
	 */
	public void addFilter(String desc, String... exts) {
		addChoosableFileFilter(new FileNameExtensionFilter(desc, exts));
	}

	public int showOpenDialog() {
		// Returns the JFileChooser result, such as APPROVE_OPTION or CANCEL_OPTION.
		return showOpenDialog(null);
	}
}
