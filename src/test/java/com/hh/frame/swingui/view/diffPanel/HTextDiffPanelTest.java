/*
 * Tests the text diff panel through its loading calls, its load dialog and drag and drop. Colours
 * are checked by painting a DiffMarkTextArea into an image with px and reading one pixel near its
 * right edge. The constants are the fill and first-row colours expected for changed, deleted and
 * inserted lines. Each test shows the panel in a fresh HFrame through show, and close disposes
 * that frame after the test. drop sends a built DropTargetDropEvent straight to the area's drop
 * target and reports whether acceptDrop and dropComplete(true) were called.
 */
package com.hh.frame.swingui.view.diffPanel;

import static com.hh.frame.swingui.view.SwingTestUtil.edt;
import static com.hh.frame.swingui.view.SwingTestUtil.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.swingui.view.container.HFrame;
import com.hh.frame.swingui.view.diffPanel.base.DiffFileTransferHandler;
import com.hh.frame.swingui.view.diffPanel.base.DiffMarkTextArea;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler.TransferSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Under Xvfb (DISPLAY=:99). */
class HTextDiffPanelTest {
	/**
	 * Fill of a changed line, and the colour on its first pixel row (dy 0).
	 */
	static final Color CHG = new Color(255, 240, 200), CHG_B = new Color(230, 180, 60);
	/**
	 * Fill of a deleted line, and the colour of the bar that marks a deletion on the other side.
	 */
	static final Color DEL = new Color(255, 220, 220), DEL_B = new Color(220, 100, 100);
	/**
	 * Fill of an inserted line, and the colour of the bar that marks an insertion on the other
	 * side.
	 */
	static final Color INS = new Color(220, 250, 220), INS_B = new Color(90, 180, 90);

	@TempDir
	Path dir;
	/**
	 * Set by show and disposed after each test.
	 */
	HFrame frame;

	@AfterEach
	void close() throws Exception {
		edt(() -> {
			frame.dispose();
			return null;
		});
	}

	/**
	 * The panel becomes the frame's root, and the whole build runs on the EDT.
	 */
	HTextDiffPanel show() throws Exception {
		return edt(() -> {
			HTextDiffPanel p = new HTextDiffPanel();
			frame = new HFrame();
			frame.setRootPanel(p);
			frame.show();
			return p;
		});
	}

	File file(String name, byte[] b) throws Exception {
		return Files.write(dir.resolve(name), b).toFile();
	}

	/** Colour painted at the right edge of the line, dy pixels below its top. */
	static Color px(DiffMarkTextArea a, int line, int dy) throws Exception {
		// Paints the area at its current size; the area must already be laid out, because
		// BufferedImage refuses a width or height of 0.
		BufferedImage img = new BufferedImage(a.getWidth(), a.getHeight(), BufferedImage.TYPE_INT_RGB);
		a.paint(img.getGraphics());
		// A line index equal to the line count has no top of its own, so y is one line height
		// below the last line's top. For the 5-line source, px(s, 5, 0) reads yForLine(4) +
		// lineHeight, where the insertion bar below the last line lies.
		int y = line < a.getLineCount() ? a.yForLine(line) : a.yForLine(line - 1) + a.getLineHeight();
		// The pixel is read 10 pixels in from the right edge.
		return new Color(img.getRGB(a.getWidth() - 10, y + dy));
	}

	static boolean inDlg(Component c, String title) {
		return SwingUtilities.getWindowAncestor(c) instanceof JDialog d && title.equals(d.getTitle());
	}

	@Test
	void apiLoadDiffMarksEachChangeType() throws Exception {
		HTextDiffPanel p = show();
		File a = file("a.txt", "s\nold\nx\ngone\ny".getBytes(StandardCharsets.UTF_8));
		File b = file("b.txt", "s\nnew\nx\ny\nadded".getBytes(StandardCharsets.UTF_8));
		edt(() -> {
			p.loadSource(a, StandardCharsets.UTF_8);
			p.loadDest(b, StandardCharsets.UTF_8);
			p.diff();
			DiffMarkTextArea s = p.cp.getSourceTextArea(), d = p.cp.getDestTextArea();
			int mid = s.getLineHeight() / 2;
			// source: changed line 1, deleted line 3, insertion bar below the last line
			assertEquals(CHG, px(s, 1, mid));
			assertEquals(CHG_B, px(s, 1, 0));
			assertEquals(DEL, px(s, 3, mid));
			assertEquals(Color.WHITE, px(s, 4, mid));
			assertEquals(INS_B, px(s, 5, 0));
			// dest: changed line 1, deletion bar over line 3, inserted line 4
			assertEquals(CHG, px(d, 1, mid));
			assertEquals(DEL_B, px(d, 3, 0));
			assertEquals(INS, px(d, 4, mid));
			// the block under the caret gets the darker border
			s.setCaretPosition(s.getLineStartOffset(1));
			assertEquals(CHG_B.darker(), px(s, 1, 0));
			return null;
		});
	}

	@Test
	void loadDialogAndFileDrop() throws Exception {
		HTextDiffPanel p = show();
		// The same text labels the button and titles the load dialog, so the dialog is recognised
		// by it.
		String load = LangMgr.lang(Word2.LOAD);
		edt(() -> {
			// The dest side is loaded first; the dialog load that follows lands in the source area
			// and is diffed against it.
			p.loadDest(file("d.txt", "你好\n世界\n".getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
			return null;
		});
		// doClick is posted so that opening the dialog cannot hold up the test thread.
		SwingUtilities.invokeLater(find(JButton.class, x -> load.equals(x.getText()))::doClick);
		JTextField path = find(JTextField.class, t -> inDlg(t, load));
		JButton ok = find(JButton.class, x -> LangMgr.lang(Word2.OK).equals(x.getText()) && inDlg(x, load));
		// a missing file: error popup, the dialog stays open
		edt(() -> {
			path.setText(dir.resolve("none.txt").toString());
			return null;
		});
		SwingUtilities.invokeLater(ok::doClick);
		// Any showing option pane matches; only the error pane is expected at this point.
		JOptionPane op = find(JOptionPane.class, o -> true);
		assertTrue(op.getMessage().toString().endsWith("不存在"));
		edt(() -> {
			// Disposing the pane's window dismisses the error without pressing its button.
			SwingUtilities.getWindowAncestor(op).dispose();
			return null;
		});
		// The load dialog is still open after the error.
		assertTrue(edt(path::isShowing));
		// a GB18030 file: its charset is detected into the box, OK loads and diffs
		byte[] gb = "你好，这是一个用来检测字符集的中文文本。\n这一行不同。\n".repeat(3).getBytes(Charset.forName("GB18030"));
		JComboBox<?> box = find(JComboBox.class, c -> inDlg(c, load));
		edt(() -> {
			// Setting the path alone, with no OK, already fills the charset box, as the assertion
			// in the same EDT task shows.
			path.setText(file("s.txt", gb).getPath());
			assertEquals("GB18030", box.getSelectedItem().toString());
			return null;
		});
		SwingUtilities.invokeLater(ok::doClick);
		// Waits up to 5 s for the dialog to close, which marks the end of the load.
		for (int i = 0; i < 100 && edt(path::isShowing); i++) {
			Thread.sleep(50);
		}
		edt(() -> {
			assertTrue(p.cp.getSourceTextArea().getText().startsWith("你好，这是"));
			assertEquals(CHG, px(p.cp.getSourceTextArea(), 0, p.cp.getSourceTextArea().getLineHeight() / 2));
			return null;
		});

		// an outside drop of a UTF-8 file with a BOM onto the dest side: loaded without the BOM
		File bom = file("bom.txt", "\uFEFFline\n".getBytes(StandardCharsets.UTF_8));
		edt(() -> {
			DiffMarkTextArea d = p.cp.getDestTextArea();
			// The drop runs on the EDT inside this task, and the text is already loaded when the
			// next line reads it.
			assertEquals(List.of(true, true), drop(d, files(bom)));
			assertEquals("line\n", d.getText());
			// a later drop without a file list loads nothing
			d.setText("kept");
			// With only a string flavour, acceptDrop may still be called, but dropComplete gets
			// false.
			assertFalse(drop(d, new StringSelection("text")).get(1));
			assertEquals("kept", d.getText());
			// a file given to the editors' transfer handler goes to the side it names
			assertTrue(new DiffFileTransferHandler(p, true).importData(new TransferSupport(d, files(bom))));
			assertEquals("line\n", p.cp.getSourceTextArea().getText());
			return null;
		});
	}

	/**
	 * Offers only the Java file-list flavour, and getTransferData returns the one-file list
	 * whatever flavour is asked for.
	 */
	static Transferable files(File f) {
		return new Transferable() {
			public DataFlavor[] getTransferDataFlavors() {
				return new DataFlavor[] { DataFlavor.javaFileListFlavor };
			}

			public boolean isDataFlavorSupported(DataFlavor fl) {
				return DataFlavor.javaFileListFlavor.equals(fl);
			}

			public Object getTransferData(DataFlavor fl) {
				return Arrays.asList(f);
			}
		};
	}

	/** Drops t on the area; gives whether the drop was accepted and whether it completed. */
	static List<Boolean> drop(DiffMarkTextArea d, Transferable t) {
		// done[0] records that acceptDrop was called and done[1] the value given to dropComplete;
		// both start false.
		boolean[] done = new boolean[2];
		// Drops at (0,0) with the move action, used as both the drop action and the source
		// actions.
		d.getDropTarget().drop(new DropTargetDropEvent(d.getDropTarget().getDropTargetContext(), new Point(),
				DnDConstants.ACTION_MOVE, DnDConstants.ACTION_MOVE) {
			private static final long serialVersionUID = 1L;

			@Override
			public Transferable getTransferable() {
				return t;
			}

			@Override
			public void acceptDrop(int a) {
				done[0] = true;
			}

			@Override
			public void dropComplete(boolean ok) {
				done[1] = ok;
			}
		});
		return List.of(done[0], done[1]);
	}
}
