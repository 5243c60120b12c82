/*
 * Drives three batch dialogs through their OK buttons on the EDT. Each dialog's confirm hook is
 * overridden so that the values it would hand on are added to got instead. Each test first clicks
 * OK with missing or badly formed input and compares what pop() returns with the expected hint. It
 * then fills in valid values and checks that the window is disposed and what reached the hook. got
 * is an instance field, and JUnit Jupiter makes a new test instance per method by default, so each
 * test sees only its own entries.
 */
package com.hh.frame.swingui.cs_desk.batch;

import static com.hh.frame.swingui.cs_desk.DeskTestUtil.click;
import static com.hh.frame.swingui.cs_desk.DeskTestUtil.fields;
import static com.hh.frame.swingui.cs_desk.DeskTestUtil.pop;
import static com.hh.frame.swingui.view.SwingTestUtil.edt;
import static com.hh.frame.swingui.view.SwingTestUtil.find;
import static org.junit.jupiter.api.Assertions.*;

import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.FrameL;
import com.hh.frame.lang2.conf.Word1;
import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.lang2.tool.LangUtil;

import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

public class BatchDlgTest {

	private final List<String> got = new ArrayList<>();
	/**
	 * The OK label in the current language, which click uses to find the button by its text.
	 */
	private final String ok = LangMgr.lang(Word2.OK);

	/**
	 * The text is changed on the EDT, and edt waits for the change, so the click that follows sees
	 * the new value.
	 */
	private void set(JTextField f, String v) throws Exception {
		edt(() -> { f.setText(v); return null; });
	}

	/** Blank name, then blank IP keep it open with a hint; then the values go to the hook untrimmed. */
	@Test
	public void addIp() throws Exception {
		// The dialog is built on the EDT, with its hook replaced so nothing is passed on beyond
		// got.
		AddIpDlg d = edt(() -> new AddIpDlg() {
			@Override
			protected void confirmPingBean(String n, String ip) {
				got.add(n + "|" + ip);
			}
		});
		// show is posted rather than run through edt, so the test thread does not wait on it and
		// can go on to find and click in the window.
		SwingUtilities.invokeLater(d::show);
		Window w = d.getWindow();
		List<JTextField> f = fields(w);
		// Both fields are empty, so the first hint names the host: the name is checked before the
		// IP.
		click(w, ok);
		assertEquals(LangUtil.word(Word1.PLEASE, Word2.FILL, Word2.HOST), pop());
		set(f.get(0), " h1 ");
		click(w, ok);
		// With only the name filled, the IP hint follows and the dialog stays visible.
		assertEquals(LangUtil.word(Word1.PLEASE, Word2.FILL) + "IP", pop());
		assertTrue(edt(w::isVisible));
		set(f.get(1), "10.0.0.1");
		click(w, ok);
		assertFalse(edt(w::isDisplayable), "disposed after the hook");
		// The name arrives as " h1 " with its spaces, so the hook gets the raw field text.
		assertEquals("[ h1 |10.0.0.1]", got.toString());
	}

	/** Blank ports and badly formed port lists are refused; a good list goes on as "ip:ports". */
	@Test
	public void addIpPort() throws Exception {
		AddIpPortDlg d = edt(() -> new AddIpPortDlg() {
			@Override
			protected void confirmBean(String n, String ip) {
				got.add(n + "|" + ip);
			}
		});
		SwingUtilities.invokeLater(d::show);
		Window w = d.getWindow();
		List<JTextField> f = fields(w);
		set(f.get(0), "h");
		set(f.get(1), "10.0.0.1");
		click(w, ok);
		// Name and IP are set but the port field is still blank, which gives the fill-in hint for
		// the port range.
		assertEquals(LangUtil.word(Word1.PLEASE, Word2.FILL) + LangUtil.word(Word2.PORT, Word2.RANGE), pop());
		// A space after a comma, a leading comma and a lone bracketed entry are each refused with
		// a message that starts with the format-error text followed by "! ".
		for (String bad : new String[] { "80, 443", ",80", "[80]" }) {
			set(f.get(2), bad);
			click(w, ok);
			assertTrue(pop().startsWith(LangUtil.word(Word2.ERROR, Word2.PORT, Word2.FORMAT) + "! "), bad);
		}
		set(f.get(2), " 80,443,[8000-8100] ");
		click(w, ok);
		assertFalse(edt(w::isDisplayable));
		assertEquals("[h|10.0.0.1:80,443,[8000-8100]]", got.toString());
	}

	/** User required; the generator refuses a blank value, fills 12 characters and hands them back. */
	@Test
	public void addPass() throws Exception {
		AddPassDlg d = edt(() -> new AddPassDlg(null) {
			@Override
			protected void confirmInfoBean(String n, String u, String p, String c) {
				got.add(n + "|" + u + "|" + p + "|" + c);
			}
		});
		// Defaults are set in the same EDT task, before show, so the name starts as "n" and the
		// other fields start empty.
		edt(() -> { d.setDefaultValues("n", "", "", ""); d.show(); return null; });
		Window w = d.getWindow();
		// The user field is empty, so OK gives the fill-in-user hint.
		click(w, ok);
		assertEquals(LangUtil.word(Word1.PLEASE, Word2.FILL, Word2.USER), pop());

		click(w, LangUtil.word(Word2.GENERATE));
		// The generator is a separate dialog, found by its title among the showing windows.
		Window g = find(Window.class, x -> x instanceof Dialog
				&& LangUtil.word(Word2.GENERATE, Word2.PASSWORD).equals(((Dialog) x).getTitle()));
		// OK on the generator while its field is empty gives the enter-new-password tip and does
		// not close it.
		click(g, ok);
		assertEquals(LangMgr.sLang(FrameL.TIP_ENTER_NEW_PASSWORD), pop());
		click(g, LangMgr.lang(Word2.GENERATE));
		JTextField pass = fields(g).get(0);
		String p = edt(pass::getText);
		// After Generate, the generator's first field holds 12 characters.
		assertEquals(12, p.length());
		click(g, ok);
		assertFalse(edt(g::isVisible), "the generator closes");
		List<JTextField> f = fields(w);
		// The third field of the main dialog receives the generated value when the generator's OK
		// closes it.
		assertEquals(p, edt(f.get(2)::getText), "copied into the password field");

		set(f.get(1), "u");
		click(w, ok);
		assertFalse(edt(w::isDisplayable));
		// The last value is the empty default, so the entry ends with "|".
		assertEquals("[n|u|" + p + "|]", got.toString());
	}
}
