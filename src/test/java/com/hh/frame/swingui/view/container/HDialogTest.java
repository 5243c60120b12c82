/*
 * Checks how HDialog's OK button, Cancel button and close box hide or dispose the window. Dlg's
 * onConfirm returns early until valid is set, so the first OK click shows the dialog closes only
 * when super.onConfirm runs. open builds a dialog, sets disposeOnHide, shows it through
 * invokeLater and waits for one of its buttons before returning.
 */
package com.hh.frame.swingui.view.container;

import static com.hh.frame.swingui.view.SwingTestUtil.edt;
import static com.hh.frame.swingui.view.SwingTestUtil.find;
import static org.junit.jupiter.api.Assertions.*;

import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.Word2;

import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

public class HDialogTest {

	static class Dlg extends HDialog {
		boolean valid;

		Dlg() {
			super(300, 120);
		}

		@Override
		protected void onConfirm() {
			if (!valid) {
				return;
			}
			super.onConfirm();
		}
	}

	/**
	 * Matches on both the label text and the owning window, so a button of another dialog from an
	 * earlier step is not picked.
	 */
	private JButton button(Window w, Word2 word) throws Exception {
		return find(JButton.class, b -> LangMgr.lang(word).equals(b.getText())
				&& SwingUtilities.getWindowAncestor(b) == w);
	}

	private Dlg open(boolean disposeOnHide) throws Exception {
		Dlg d = edt(Dlg::new);
		d.setDisposeOnHide(disposeOnHide);
		// show is posted so the test thread does not wait on it.
		SwingUtilities.invokeLater(d::show);
		find(JButton.class, b -> SwingUtilities.getWindowAncestor(b) == d.getWindow());
		return d;
	}

	@Test
	public void okCancelAndCloseBoxFollowTheContract() throws Exception {
		Dlg d = open(true);
		Window w = d.getWindow();
		JButton ok = button(w, Word2.OK);
		edt(() -> { ok.doClick(); return null; });
		// valid is still false, so onConfirm returned before super.onConfirm and nothing closed.
		assertTrue(edt(w::isVisible), "onConfirm returned early: the dialog stays open");
		d.valid = true;
		edt(() -> { ok.doClick(); return null; });
		assertFalse(edt(w::isDisplayable), "OK hides, and hide disposes by default");

		// With disposeOnHide false, Cancel hides the window but leaves it displayable.
		Dlg d2 = open(false);
		Window w2 = d2.getWindow();
		JButton cancel = button(w2, Word2.CANCEL);
		edt(() -> { cancel.doClick(); return null; });
		assertFalse(edt(w2::isVisible));
		assertTrue(edt(w2::isDisplayable), "disposeOnHide false only hides");

		Dlg d3 = open(true);
		Window w3 = d3.getWindow();
		// Sending WINDOW_CLOSING has the same effect as pressing the close box.
		edt(() -> { w3.dispatchEvent(new WindowEvent(w3, WindowEvent.WINDOW_CLOSING)); return null; });
		assertFalse(edt(w3::isDisplayable), "the close box runs closeEvent, which hides");
	}
}
