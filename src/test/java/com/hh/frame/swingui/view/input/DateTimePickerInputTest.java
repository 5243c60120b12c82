/*
 * For one PART, builds a DateTimePickerInput in a new frame with a starting text and double-clicks
 * it to open the picker. It checks that the named spinner opens on the field's value, optionally
 * clicks a day label, sets one spinner and presses the 确认 button. pick returns the field's value
 * after that OK. Spinners are found by component name, so the popup must name them Year, Month,
 * Day, Hour, Minute and Second.
 */
package com.hh.frame.swingui.view.input;

import static com.hh.frame.swingui.view.SwingTestUtil.edt;
import static com.hh.frame.swingui.view.SwingTestUtil.find;
import static org.junit.jupiter.api.Assertions.*;

import com.hh.frame.swingui.view.container.HFrame;
import com.hh.frame.swingui.view.container.HPanel;
import com.hh.frame.swingui.view.input.DateTimePickerInput.PART;

import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSpinner;

import org.junit.jupiter.api.Test;

public class DateTimePickerInputTest {

	/**
	 * Clicks at (5,5) with the given click count and no modifiers, sent straight to the component
	 * without a real mouse.
	 */
	private static void click(JComponent c, int count) {
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, count, false));
	}

	private static JSpinner spin(String name) throws Exception {
		return find(JSpinner.class, s -> name.equals(s.getName()));
	}

	/** Opens the popup with a double click, checks where it opened, picks values and presses OK. */
	private static String pick(PART part, String text, String check, Object expected, String day, String set, int value) throws Exception {
		DateTimePickerInput in = edt(() -> {
			HFrame frame = new HFrame();
			HPanel panel = new HPanel();
			frame.setRootPanel(panel);
			DateTimePickerInput d = new DateTimePickerInput("d", text, part);
			panel.add(d);
			frame.show();
			return d;
		});
		// Waits until the field is showing before the double click.
		find(JComponent.class, c -> c == in.getComp());
		edt(() -> { click(in.getComp(), 2); return null; });
		JSpinner s = spin(check);
		assertEquals(expected, edt(s::getValue), part + " opens on the field's value");
		if (day != null) {
			JLabel cell = find(JLabel.class, l -> day.equals(l.getText()));
			edt(() -> { click(cell, 1); return null; });
		}
		JSpinner t = spin(set);
		edt(() -> { t.setValue(value); return null; });
		JButton ok = find(JButton.class, b -> "确认".equals(b.getText()));
		edt(() -> { ok.doClick(); return null; });
		return edt(in::getValue);
	}

	@Test
	public void popupOpensOnValueAndOkWritesBack() throws Exception {
		// From 2024-03-15 10:20:30, clicking day 20 and setting hour 11 gives "2024-03-20
		// 11:20:30".
		assertEquals("2024-03-20 11:20:30", pick(PART.ALL, "2024-03-15 10:20:30", "Year", 2024, "20", "Hour", 11));
		// The label "9" picks the 9th, which is written back zero-padded as "09", and month 7
		// replaces June.
		assertEquals("2019-07-09", pick(PART.DATE, "2019-06-15", "Year", 2019, "9", "Month", 7));
		assertEquals("10:45:37", pick(PART.TIME, "10:20:37", "Second", 37, null, "Minute", 45));
		// the 31st moved to a shorter month keeps that month
		assertEquals("2024-02-29", pick(PART.DATE, "2024-01-31", "Day", 31, null, "Month", 2));
		// a year outside the spinner's range still builds the picker and opens on it
		assertEquals("1975-06-01", pick(PART.DATE, "1975-05-01", "Year", 1975, null, "Month", 6));
	}
}
