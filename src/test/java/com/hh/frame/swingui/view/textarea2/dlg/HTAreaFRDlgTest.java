/*
 * Drives the find/replace dialog of HTextArea from opening to closing. It opens the dialog with
 * Ctrl+F and steps through matches with Enter, Shift+Enter and the buttons. It counts matches
 * under the case, whole-word and regex options and replaces in the whole text, in a plain
 * selection and in a column selection. Finally it checks that the search history is written
 * encrypted and read back by a new dialog. The fields a and box are set inside the test and used
 * by the enter and mouse helpers, so those helpers work only once the dialog is open.
 */
package com.hh.frame.swingui.view.textarea2.dlg;

import static com.hh.frame.swingui.view.SwingTestUtil.edt;
import static com.hh.frame.swingui.view.SwingTestUtil.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.hh.frame.common.util.EncryptUtil;
import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.FrameL;
import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.lang2.conf.Word3;
import com.hh.frame.lang2.conf.Word4;
import com.hh.frame.swingui.view.container.HFrame;
import com.hh.frame.swingui.view.textarea2.HTextArea;
import com.hh.frame.swingui.view.textarea2.base.RSyntaxTextAreaExt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** Under Xvfb (DISPLAY=:99); the history goes to ./etc/find_history.dat. */
class HTAreaFRDlgTest {
	RSyntaxTextAreaExt a;
	JComboBox<?> box;

	static boolean inDlg(Component c) {
		// Keeps only components whose window is a JDialog titled with the find/replace text, so
		// same-labelled buttons in other windows are ignored.
		return SwingUtilities.getWindowAncestor(c) instanceof JDialog d && LangMgr.sLang(FrameL.FIND_REPLACE).equals(d.getTitle());
	}

	static <T extends AbstractButton> T btn(Class<T> c, String text) throws Exception {
		return find(c, b -> text.equals(b.getText()) && inDlg(b));
	}

	static void click(AbstractButton b) throws Exception {
		edt(() -> {
			b.doClick();
			return null;
		});
	}

	/** Clicks a button that answers with a message popup; returns the message and closes the popup. */
	static String popup(JButton b) throws Exception {
		// The click is queued, so the test thread can find the message dialog while the click is
		// still running.
		SwingUtilities.invokeLater(b::doClick);
		JOptionPane op = find(JOptionPane.class, o -> true);
		edt(() -> {
			SwingUtilities.getWindowAncestor(op).dispose();
			return null;
		});
		// The message is read after the window is disposed. The pane object still holds it.
		return op.getMessage().toString();
	}

	String enter(String what, int mods) throws Exception {
		return edt(() -> {
			box.setSelectedItem(what);
			// Enter is sent as KEY_RELEASED to the combo's editor. Modifiers 0 step forward and
			// SHIFT_DOWN_MASK steps back. The returned "start-end" shows which match was selected.
			box.getEditor().getEditorComponent().dispatchEvent(new KeyEvent(box.getEditor().getEditorComponent(),
					KeyEvent.KEY_RELEASED, 0, mods, KeyEvent.VK_ENTER, '\n'));
			return a.getSelectionStart() + "-" + a.getSelectionEnd();
		});
	}

	void mouse(int id, int offset) throws Exception {
		Point p = a.modelToView2D(offset).getBounds().getLocation();
		// Alt with button 1 makes the drag a column selection.
		a.dispatchEvent(new MouseEvent(a, id, 0, InputEvent.ALT_DOWN_MASK | InputEvent.BUTTON1_DOWN_MASK, p.x + 1,
				p.y + 2, 1, false, MouseEvent.BUTTON1));
	}

	@Test
	void findReplaceCountAndHistory() throws Exception {
		File his = new File("etc/find_history.dat");
		// Removing the old file means the saved history holds only this test's searches.
		his.delete();
		HFrame f = edt(() -> {
			HFrame fr = new HFrame();
			HTextArea t = new HTextArea();
			t.setText("Foo foo food\nfoo bar");
			fr.setRootPanel(t);
			fr.show();
			a = t.getRSyntaxTextArea();
			// Runs the action bound to Ctrl+F directly instead of sending the key.
			a.getActionMap().get(a.getInputMap().get(KeyStroke.getKeyStroke("ctrl F"))).actionPerformed(null);
			return fr;
		});
		box = find(JComboBox.class, HTAreaFRDlgTest::inDlg);
		JButton count = btn(JButton.class, LangMgr.lang(Word2.STATISTICS));
		// The count label is told apart from other labels by its blue foreground.
		JLabel sum = find(JLabel.class, l -> Color.BLUE.equals(l.getForeground()) && inDlg(l));
		String matches = LangMgr.sLang(FrameL.NUMBER_OF_MATCHES) + "：";

		// next / previous with Enter and Shift+Enter in the find box, then the buttons
		assertEquals("0-3", enter("foo", 0));
		assertEquals("4-7", enter("foo", 0));
		assertEquals("0-3", enter("foo", InputEvent.SHIFT_DOWN_MASK));
		click(btn(JButton.class, LangMgr.sLang(FrameL.NEXT)));
		click(btn(JButton.class, LangMgr.lang(Word3.LAST)));
		assertEquals(0, (int) edt(a::getSelectionStart));

		// count with the options
		click(count);
		// All four match at first. Case-sensitive drops "Foo", leaving 3. Whole word also drops
		// "food", leaving 2.
		assertEquals(matches + 4, sum.getText());
		click(btn(JCheckBox.class, LangMgr.sLang(FrameL.CASE_SENSITIVE)));
		click(count);
		assertEquals(matches + 3, sum.getText());
		click(btn(JCheckBox.class, LangMgr.sLang(FrameL.WHOLE_WORD_MATCHING)));
		click(count);
		assertEquals(matches + 2, sum.getText());

		// replace all (case, whole word), replace one, regex
		JTextField rep = find(JTextField.class, t -> !(t.getParent() instanceof JComboBox) && inDlg(t));
		edt(() -> {
			rep.setText("X");
			return null;
		});
		// With case and whole word still on, only the two lowercase standalone "foo" are replaced.
		assertEquals(LangMgr.sLang(FrameL.REPLACEMENT_QUANTITY) + "：2", popup(btn(JButton.class, LangMgr.lang(Word4.REPLACE_ALL))));
		assertEquals("Foo X food\nX bar", edt(a::getText));
		click(btn(JCheckBox.class, LangMgr.sLang(FrameL.WHOLE_WORD_MATCHING)));
		// Whole word is now off and regex on. From caret 0, "fo+d" matches only "food", and a
		// single Replace turns it into "X".
		click(btn(JCheckBox.class, LangMgr.sLang(FrameL.REGEX_MATCH)));
		edt(() -> {
			box.setSelectedItem("fo+d");
			a.setCaretPosition(0);
			return null;
		});
		click(btn(JButton.class, LangMgr.lang(Word2.REPLACE)));
		assertEquals("Foo X X\nX bar", edt(a::getText));

		// replace all in a plain selection, then in a column selection
		click(btn(JCheckBox.class, LangMgr.sLang(FrameL.SELECTED_SCOPE)));
		edt(() -> {
			box.setSelectedItem("X");
			rep.setText("Y");
			// In "Foo X X\nX bar", offsets 4 to 7 cover "X X". Only those two become "Y", and the
			// X on the second line stays.
			a.select(4, 7);
			return null;
		});
		popup(btn(JButton.class, LangMgr.lang(Word4.REPLACE_ALL)));
		assertEquals("Foo Y Y\nX bar", edt(a::getText));
		edt(() -> {
			a.setText("ab\nab\nab");
			mouse(MouseEvent.MOUSE_PRESSED, 0);
			mouse(MouseEvent.MOUSE_DRAGGED, 4);
			mouse(MouseEvent.MOUSE_DRAGGED, 4);
			mouse(MouseEvent.MOUSE_RELEASED, 4);
			box.setSelectedItem("a");
			return null;
		});
		click(count);
		assertEquals(matches + 2, sum.getText());
		popup(btn(JButton.class, LangMgr.lang(Word4.REPLACE_ALL)));
		assertEquals("Yb\nYb\nab", edt(a::getText));

		// closing saves the history encrypted; a new dialog reads it back
		click(btn(JButton.class, LangMgr.lang(Word2.CLOSE)));
		// Waits up to 100 × 50 ms = 5 s for the file to be written after closing.
		for (int i = 0; i < 100 && his.length() == 0; i++) {
			Thread.sleep(50);
		}
		// ISO_8859_1 maps every byte to a character, so the raw bytes can be searched for the
		// plain text.
		assertFalse(new String(Files.readAllBytes(his.toPath()), StandardCharsets.ISO_8859_1).contains("fo+d"));
		// The history lists each search once, newest first: a, X, fo+d, foo.
		assertEquals("a\nX\nfo+d\nfoo", EncryptUtil.decryptFile(his));
		edt(() -> {
			f.dispose();
			new HTAreaFRDlg((Window) null).show();
			return null;
		});
		JComboBox<?> b2 = find(JComboBox.class, HTAreaFRDlgTest::inDlg);
		assertEquals("a X fo+d foo", edt(() -> {
			// The dialog is disposed before its items are read; the combo model still holds them.
			SwingUtilities.getWindowAncestor(b2).dispose();
			String s = "";
			for (int i = 0; i < b2.getItemCount(); i++) {
				s += " " + b2.getItemAt(i);
			}
			return s.trim();
		}));
	}
}
