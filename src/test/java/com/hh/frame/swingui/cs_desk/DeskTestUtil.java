package com.hh.frame.swingui.cs_desk;

import static com.hh.frame.swingui.view.SwingTestUtil.edt;
import static com.hh.frame.swingui.view.SwingTestUtil.find;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Clicks buttons, reads and closes message boxes, lists text fields of the desktop dialogs.
 */
public class DeskTestUtil {

	/** Clicks the button with this text in w later on the EDT (it may open a modal window). */
	public static void click(Window w, String text) throws Exception {
		JButton b = find(JButton.class, x -> text.equals(x.getText()) && SwingUtilities.getWindowAncestor(x) == w);
		SwingUtilities.invokeLater(b::doClick);
	}

	/** Waits for a message box, closes it and returns its message. */
	public static String pop() throws Exception {
		JOptionPane p = find(JOptionPane.class, x -> true);
		return edt(() -> {
			SwingUtilities.getWindowAncestor(p).dispose();
			return String.valueOf(p.getMessage());
		});
	}

	/** The text fields of a showing window, in layout order. */
	public static List<JTextField> fields(Window w) throws Exception {
		find(JTextField.class, x -> SwingUtilities.getWindowAncestor(x) == w);
		return edt(() -> {
			List<JTextField> l = new ArrayList<>();
			collect(w, l);
			return l;
		});
	}

	private static void collect(Component c, List<JTextField> l) {
		if (c instanceof JTextField) {
			l.add((JTextField) c);
		} else if (c instanceof Container) {
			for (Component k : ((Container) c).getComponents()) {
				collect(k, l);
			}
		}
	}
}
