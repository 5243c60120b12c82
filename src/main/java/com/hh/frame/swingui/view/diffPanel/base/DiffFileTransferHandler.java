/*
 * Lets file lists be dropped onto one side of the diff panel through Swing's transfer handler.
 * Only the first dropped file is loaded, with a detected charset, and the panel then runs a
 * comparison.
 */
package com.hh.frame.swingui.view.diffPanel.base;

import com.hh.frame.chardet.ChardetUtil;
import com.hh.frame.swingui.view.diffPanel.HTextDiffPanel;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.swing.TransferHandler;

import org.fife.ui.rtextarea.RTATextTransferHandler;

public class DiffFileTransferHandler extends RTATextTransferHandler {

	private static final long serialVersionUID = -500895339991291391L;
	private HTextDiffPanel panel;
	private boolean isSource;

	public DiffFileTransferHandler(HTextDiffPanel panel, boolean isSource) {
		this.panel = panel;
		this.isSource = isSource;
	}

	public boolean canImport(TransferHandler.TransferSupport info) {
		// Check for FileList flavor
		Transferable tfrable = info.getTransferable();
		// Only drops that carry a file list are accepted, so clipboard pastes are refused by this
		// handler.
		if (info.isDrop() && tfrable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
			return true;
		}
		return false;
	}

	public boolean importData(TransferHandler.TransferSupport info) {
		// Get the fileList that is being dropped.

		try {
			List<?> fs = (List<?>) info.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
			// Only the first file is used; an empty list throws, and the catch below turns that
			// into false.
			File f = (File) fs.get(0);
			if (f.isDirectory()) {
				return false;
			}
			// 字符集识别失败时按UTF-8读取
			String cs = ChardetUtil.detectCharset(f);
			// If no charset is detected, the file is read as UTF-8.
			Charset c = cs == null ? StandardCharsets.UTF_8 : Charset.forName(cs);
			if (isSource) {
				panel.loadSource(f, c);
				panel.diff();
			} else {
				panel.loadDest(f, c);
				panel.diff();
			}

			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
