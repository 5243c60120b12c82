/*
 * Builds a ColorChooserInput in a shown frame and drives its text field and chooser button. Enter
 * in the field parses a hex colour; a bad value raises an error pane and keeps the old colour. The
 * button opens a JColorChooser on the current colour, and the chooser's default button writes the
 * choice back to both the field and the value.
 */
package com.hh.frame.swingui.view.input;

import static com.hh.frame.swingui.view.SwingTestUtil.edt;
import static com.hh.frame.swingui.view.SwingTestUtil.find;
import static org.junit.jupiter.api.Assertions.*;

import com.hh.frame.swingui.view.container.HFrame;
import com.hh.frame.swingui.view.container.HPanel;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

public class ColorChooserInputTest {

	@Test
	public void enterAndChooserSetTheColour() throws Exception {
		ColorChooserInput in = edt(() -> {
			HFrame frame = new HFrame();
			HPanel panel = new HPanel();
			frame.setRootPanel(panel);
			ColorChooserInput c = new ColorChooserInput("选择颜色", Color.red);
			panel.add(c);
			frame.show();
			return c;
		});
		JTextField field = find(JTextField.class, f -> SwingUtilities.isDescendingFrom(f, in.getComp()));
		// The starting red shows in lower case as "#ff0000".
		assertEquals("#ff0000", edt(field::getText));

		// postActionEvent has the effect of pressing Enter in the field.
		edt(() -> { field.setText("#00ff00"); field.postActionEvent(); return null; });
		assertEquals("#00ff00", in.getValue());
		assertEquals(Color.green, in.getColor());

		// a bad value shows an error and keeps the colour
		SwingUtilities.invokeLater(() -> { field.setText("green!"); field.postActionEvent(); });
		JOptionPane err = find(JOptionPane.class, p -> p.getMessageType() == JOptionPane.ERROR_MESSAGE);
		// Setting the pane's value closes it as pressing its OK would.
		edt(() -> { err.setValue(JOptionPane.OK_OPTION); return null; });
		assertEquals(Color.green, edt(in::getColor));

		// the button opens the chooser on the current colour; its OK sets swatch and text
		SwingUtilities.invokeLater(() -> ((javax.swing.JButton) in.getChooserButton().getComp()).doClick());
		JColorChooser cc = find(JColorChooser.class, c -> true);
		assertEquals(Color.green, edt(cc::getColor));
		edt(() -> {
			cc.setColor(Color.blue);
			// The chooser's default button is its OK.
			SwingUtilities.getRootPane(cc).getDefaultButton().doClick();
			return null;
		});
		// Blue is written back in the same lower-case hex form.
		assertEquals("#0000ff", edt(in::getValue));
		assertEquals("#0000ff", edt(field::getText));
	}
}
