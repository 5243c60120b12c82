/*
 * Exercises the licence manager directly and through its dialog. mgrStates checks what check
 * reports as .dat files appear and are removed, and counts onUpdate calls. dialogGateUpdate opens
 * LicComp on a licence directory, reads the status row of its table, and walks the next-step gate
 * and the update file chooser with a made-up file. The open, status and close helpers are shared
 * by the tests. open waits until the dialog's table is showing; status requires exactly one table
 * row; close sends a window-closing event and requires the window to be disposed.
 */
package com.hh.frame.swingui.cs_desk.license2;

import static com.hh.frame.swingui.cs_desk.DeskTestUtil.click;
import static com.hh.frame.swingui.cs_desk.DeskTestUtil.fields;
import static com.hh.frame.swingui.cs_desk.DeskTestUtil.pop;
import static com.hh.frame.swingui.view.SwingTestUtil.edt;
import static com.hh.frame.swingui.view.SwingTestUtil.find;
import static org.junit.jupiter.api.Assertions.*;

import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.FrameL;
import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.lang2.conf.Word3;
import com.hh.frame.lang2.conf.Word4;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class LicCompTest {

	@TempDir
	File tmp;

	/** API: only "no licence" and "bad licence" occur; delete and upload keep to the .dat files. */
	@Test
	public void mgrStates() throws Exception {
		// The directory is not created yet, so the first check sees it missing.
		File dir = new File(tmp, "lic");
		AtomicInteger updates = new AtomicInteger();
		LicMgr mgr = new LicMgr(dir, "k") {
			@Override
			protected void onUpdate() {
				updates.incrementAndGet();
			}
		};
		// With no bean, toString is a JSON object that holds only the status.
		assertEquals("{\"status\":\"no_license\"}", mgr.check().toString(), "missing dir");
		dir.mkdir();
		// A file without the .dat suffix leaves the state at no licence.
		Files.writeString(new File(dir, "x.txt").toPath(), "x");
		LicCheckResult r = mgr.check();
		assertEquals(LicStatus.no_license, r.getStatus());
		assertNull(r.getBean());
		// A .dat file whose content is not a valid licence gives license_error, with no bean and
		// no product name.
		Files.writeString(new File(dir, "a.dat").toPath(), "made up");
		r = mgr.check();
		assertEquals(LicStatus.license_error, r.getStatus());
		assertNull(r.getBean());
		assertEquals("{\"status\":\"license_error\"}", r.toString());
		assertNull(mgr.getProductName());
		// deleteLic removes the .dat file but leaves x.txt in place.
		mgr.deleteLic();
		assertEquals(Arrays.asList("x.txt"), Arrays.asList(dir.list()));
		assertEquals(LicStatus.no_license, mgr.check().getStatus());

		File up = new File(tmp, "b.dat");
		Files.writeString(up.toPath(), "made up");
		// Upload puts a file of the same name into the licence directory even though its content
		// is invalid.
		mgr.uploadLic(up);
		// One onUpdate call in total across deleteLic and uploadLic.
		assertEquals(1, updates.get());
		assertTrue(new File(dir, "b.dat").isFile());
		assertEquals(LicStatus.license_error, mgr.check().getStatus());
	}

	/**
	 * next is passed on to LicComp; the gate test opens with true and then clicks the next-step
	 * button.
	 */
	private Window open(File dir, boolean next) throws Exception {
		LicComp c = edt(() -> new LicComp(null, dir, "k", next));
		SwingUtilities.invokeLater(c::show);
		// Waiting for this window's table means the dialog is built and showing before the caller
		// reads it.
		find(JTable.class, t -> SwingUtilities.getWindowAncestor(t) == c.getWindow());
		return c.getWindow();
	}

	/**
	 * Returns column 1 of the only row; column 0 must hold the licence-status label.
	 */
	private Object status(Window w) throws Exception {
		JTable t = find(JTable.class, x -> SwingUtilities.getWindowAncestor(x) == w);
		return edt(() -> {
			assertEquals(1, t.getRowCount());
			assertEquals(LangMgr.lang(Word4.LICENSE_STATUS), t.getValueAt(0, 0));
			return t.getValueAt(0, 1);
		});
	}

	private void close(Window w) throws Exception {
		edt(() -> { w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)); return null; });
		assertFalse(edt(w::isDisplayable), "the close box closes it");
	}

	/** Dialog, gate and update: states shown, "next step" refused, every file refused on update. */
	@Test
	public void dialogGateUpdate() throws Exception {
		File dir = new File(tmp, "lic");
		dir.mkdir();
		File bad = new File(tmp, "made.dat");
		Files.writeString(bad.toPath(), "made up");

		Window w = open(dir, true);
		assertEquals(LangMgr.lang(Word2.LICENCE), ((Dialog) w).getTitle());
		assertEquals(LangMgr.sLang(FrameL.TIP_NO_LICENSE), status(w));
		click(w, LangMgr.lang(Word3.NEXT_STEP));
		// With no licence, next step is refused with the update-first tip.
		assertEquals(LangMgr.sLang(FrameL.TIP_UPDATE_LICENSE_FIRST), pop());
		assertTrue(edt(w::isVisible), "the gate stays closed");

		click(w, LangMgr.lang(Word2.UPDATE));
		Window chooser = find(Window.class, x -> x instanceof Dialog
				&& LangMgr.lang(Word2.CHOOSE).equals(((Dialog) x).getTitle()));
		fields(chooser).get(0).setText(bad.getPath());
		click(chooser, LangMgr.lang(Word2.OK));
		assertEquals(LangMgr.sLang(FrameL.TIP_INCORRECT_LICENSE), pop());
		// An incorrect file is refused before anything is written, so the licence directory stays
		// empty.
		assertEquals(0, dir.list().length, "the licence dir is unchanged");
		assertFalse(edt(chooser::isVisible));
		close(w);

		// Putting the invalid file straight into the directory as a.dat makes a newly opened
		// dialog show the licence-error text.
		Files.copy(bad.toPath(), new File(dir, "a.dat").toPath());
		Window w2 = open(dir, false);
		assertEquals(LangMgr.sLang(FrameL.TIP_LICENSE_ERROR), status(w2));
		close(w2);
	}
}
