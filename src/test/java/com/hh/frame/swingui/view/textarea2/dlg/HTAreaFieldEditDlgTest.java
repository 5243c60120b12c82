/*
 * Runs the field-edit dialog's own main, which shows an editor frame together with the dialog. It
 * sets the split character, prefix, column count and dedupe option, previews, applies and checks
 * the reformatted editor text. It also checks that OK with a blank preview keeps the dialog open
 * and that Ctrl+Shift+P opens it again.
 */
package com.hh.frame.swingui.view.textarea2.dlg;

import static com.hh.frame.swingui.view.SwingTestUtil.edt;
import static com.hh.frame.swingui.view.SwingTestUtil.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.FrameL;
import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.swingui.view.textarea2.base.RSyntaxTextAreaExt;

import java.awt.Component;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.Test;

/** Under Xvfb (DISPLAY=:99). */
class HTAreaFieldEditDlgTest {

	/** The input that follows the label in its bar. */
	static Component after(String label) throws Exception {
		JLabel l = find(JLabel.class, x -> label.equals(x.getText()));
		Component[] cs = l.getParent().getComponents();
		// Each input is found by position: it is the component right after the label with the
		// given text, in the same parent.
		return cs[Arrays.asList(cs).indexOf(l) + 1];
	}

	@Test
	void splitPrefixColumnsJoinDedupe() throws Exception {
		edt(() -> {
			HTAreaFieldEditDlg.main(null);
			return null;
		});
		RSyntaxTextAreaExt editor = find(RSyntaxTextAreaExt.class, r -> r.getTopLevelAncestor() instanceof JFrame);
		JButton ok = find(JButton.class, b -> LangMgr.lang(Word2.OK).equals(b.getText())
				&& b.getTopLevelAncestor() instanceof JDialog d && "字段编辑".equals(d.getTitle()));
		JButton preview = find(JButton.class, b -> (LangMgr.lang(Word2.RESULT) + LangMgr.lang(Word2.PREVIEW)).equals(b.getText()));
		JCheckBox dedupe = find(JCheckBox.class, b -> "去重".equals(b.getText()));
		JTextField split = (JTextField) after("拆分符:"), prefix = (JTextField) after("前缀:");
		JSpinner cols = (JSpinner) after(LangMgr.sLang(FrameL.NUMBER_OF_COLUMNS) + ":");
		edt(() -> {
			// a blank preview keeps the dialog open
			ok.doClick();
			assertTrue(ok.isShowing());
			split.setText(",");
			prefix.setText("x_");
			cols.setValue(2);
			dedupe.doClick();
			preview.doClick();
			ok.doClick();
			assertFalse(ok.isShowing());
			// Each item gets the "x_" prefix. Two items share a line, and the split character
			// follows every item except the last.
			assertEquals("x_aaaaaaaaaaaaaaaaaaa,x_bbbbbbbbbbbb,\nx_ccc,x_dd", editor.getText());
			// Ctrl+Shift+P opens it again
			editor.getActionMap().get(editor.getInputMap().get(KeyStroke.getKeyStroke("ctrl shift P"))).actionPerformed(null);
			return null;
		});
		JDialog d = find(JDialog.class, x -> "字段编辑".equals(x.getTitle()));
		edt(() -> {
			// Both windows are closed so they do not stay open after the test.
			d.dispose();
			((JFrame) editor.getTopLevelAncestor()).dispose();
			return null;
		});
	}
}
