/*
 * Lets files be dropped onto one text area of the diff panel and loads them into that side. The
 * constructor attaches a listener to the given area, and the listener decides once whether that
 * area is the panel's source area. On drop, each existing file in the dropped list is decoded with
 * a detected charset, loaded into that side, and then compared.
 */
package com.hh.frame.swingui.view.diffPanel;

import com.hh.frame.chardet.ChardetUtil;
import com.hh.frame.lg.Lg;
import com.hh.frame.swingui.view.diffPanel.base.DiffMarkTextArea;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

class PkgDropTarget extends DropTarget {

	private static final long serialVersionUID = -4462585149098039561L;

	PkgDropTarget(HTextDiffPanel panel, DiffMarkTextArea area) {
		// Only the move action is offered to drags over the area.
		super(area, DnDConstants.ACTION_MOVE, new PkgListener(panel, area));
	}

	static class PkgListener implements DropTargetListener {
		private Object fs;
		private HTextDiffPanel panel;
		boolean isSource;

		public PkgListener(HTextDiffPanel panel, DiffMarkTextArea area) {
			this.panel = panel;
			// Compares by identity, so any area other than the panel's source area is treated as
			// the destination side.
			isSource = panel.cp.getSourceTextArea() == area;
		}

		@Override
		public void dragEnter(DropTargetDragEvent dtde) {
			Transferable trasnfer = dtde.getTransferable();
			try {
				if (!trasnfer.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
					return;
				}
				// The file list is kept from drag entry; an outside drag only gives it once the drop
				// is accepted, so drop() reads it again after acceptDrop.
				fs = trasnfer.getTransferData(DataFlavor.javaFileListFlavor);
			} catch (Exception e) {
				Lg.error(getClass(), e);
			}
		}

		@Override
		public void dragOver(DropTargetDragEvent dtde) {

		}

		@Override
		public void dropActionChanged(DropTargetDragEvent dtde) {

		}

		@Override
		public void dragExit(DropTargetEvent dte) {

		}

		@Override
		public void drop(DropTargetDropEvent dtde) {
			// The drop is accepted before reading the data, because reading the file list may only
			// work after acceptance.
			dtde.acceptDrop(DnDConstants.ACTION_MOVE);
			try {
				fs = dtde.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
			} catch (Exception e) {
				Lg.error(getClass(), e);
				fs = null;
			}
			if (fs != null) {
				try {
					List<?> files = (List<?>) fs;
					File f = null;
					// Every existing file is loaded and compared in turn, so with several files
					// the last existing one stays loaded.
					for (Object o : files) {
						f = (File) o;
						if (!f.exists()) {
							continue;
						} else {
							Charset c1 = StandardCharsets.UTF_8;
							try {
								// If detection throws, including when a null name makes
								// Charset.forName throw, the UTF-8 default is kept.
								c1 = Charset.forName(ChardetUtil.detectCharset(f));
							} catch (Exception e) {
								Lg.error(getClass(), e);
							}
							if (isSource) {
								panel.loadSource(f, c1);
							} else {
								panel.loadDest(f, c1);
							}
							panel.diff();
						}
					}
				} catch (Exception e) {
					Lg.error(getClass(), e);
				}
			}
			// Success is reported whenever a file list was read, even if none of its files
			// existed.
			dtde.dropComplete(fs != null);
		}
	}
}
