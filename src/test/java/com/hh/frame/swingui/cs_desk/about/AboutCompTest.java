/*
 * Shows AboutComp's panel in an HFrame and inspects its tabs through Swing. SwingTestUtil.edt runs
 * work on the event dispatch thread and returns its value, while find searches for a matching
 * component. The test checks the three tab titles, the labels with the product name and version,
 * and a system table whose last row holds the log path given to the constructor, then disposes the
 * frame.
 */
package com.hh.frame.swingui.cs_desk.about;

import static com.hh.frame.swingui.view.SwingTestUtil.edt;
import static com.hh.frame.swingui.view.SwingTestUtil.find;
import static org.junit.jupiter.api.Assertions.*;

import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.lang2.tool.LangUtil;
import com.hh.frame.swingui.view.container.HFrame;
import com.hh.frame.swingui.view.container.HPanel;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

public class AboutCompTest {

	/** Version, system info (ending with the log path) and theme tabs, in that order. */
	@Test
	public void threeTabs() throws Exception {
		// Components are built and shown on the event dispatch thread, as Swing requires.
		HFrame f = edt(() -> {
			HPanel p = new AboutComp(null, null, "/var/log/hh.log").getPanel();
			assertNotNull(p);
			HFrame fr = new HFrame();
			fr.setRootPanel(p);
			fr.show();
			return fr;
		});
		// Limiting the search to this frame's window keeps components in other open windows from
		// matching.
		JTabbedPane tabs = find(JTabbedPane.class, x -> SwingUtilities.getWindowAncestor(x) == f.getWindow());
		edt(() -> {
			assertEquals(3, tabs.getTabCount());
			assertEquals(LangUtil.word(Word2.PRODUCT, Word2.VERSION), tabs.getTitleAt(0));
			assertEquals(LangMgr.lang(Word2.SYSTEM), tabs.getTitleAt(1));
			assertEquals(LangMgr.lang(Word2.THEME), tabs.getTitleAt(2));
			return null;
		});
		// find serves here as the check that a label with this text exists.
		find(JLabel.class, l -> "HHFrame".equals(l.getText()));
		find(JLabel.class, l -> "1.0".equals(l.getText()));
		// Switches to the system tab before searching for its table.
		edt(() -> { tabs.setSelectedIndex(1); return null; });
		JTable t = find(JTable.class, x -> SwingUtilities.getWindowAncestor(x) == f.getWindow());
		edt(() -> {
			// The last row index is the row count minus one; for example, 10 rows give index 9.
			int last = t.getRowCount() - 1;
			assertEquals("log.path", t.getValueAt(last, 0));
			assertEquals("/var/log/hh.log", t.getValueAt(last, 1));
			return null;
		});
		// Disposing the frame releases its window so it does not linger into later tests.
		edt(() -> { f.dispose(); return null; });
	}
}
