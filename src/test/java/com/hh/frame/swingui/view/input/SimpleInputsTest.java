/*
 * Drives several small input widgets on the EDT and overrides their change hooks so each appends a
 * marker to hooks. The first test checks the values after clicks, typing and arrow steps, and then
 * the exact order and number of hook calls. The second test checks that spinners accept text and
 * numbers and stop at their bounds.
 */
package com.hh.frame.swingui.view.input;

import static com.hh.frame.swingui.view.SwingTestUtil.edt;
import static org.junit.jupiter.api.Assertions.*;

import com.hh.frame.swingui.view.fa.FaIconUtil;
import com.hh.frame.swingui.view.fa.FaSolidEnum;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JSpinner;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

public class SimpleInputsTest {

	/**
	 * Only added to by hooks running inside the edt task, and read on the test thread after edt
	 * returns.
	 */
	private final List<Object> hooks = new ArrayList<>();

	@Test
	public void clicksAndTypingGiveValues() throws Exception {
		edt(() -> {
			CheckBoxInput box = new CheckBoxInput("x", "X") {
				@Override
				protected void onSelected(boolean selected) {
					hooks.add("selected " + selected);
				}
			};
			// doClick selects the box and fires onSelected(true) once.
			box.getComp().doClick();
			assertEquals("true", box.getValue());

			CheckGroupInput group = new CheckGroupInput("g");
			group.add("a", "A");
			group.add("b", "B");
			group.add("c", "C");
			// Clicks the boxes named a and c found anywhere under the group's component; the value
			// joins their keys with a comma.
			click(group.getComp(), "a", "c");
			assertEquals("a,c", group.getValue());
			assertEquals(Set.of("a", "c"), group.getValues());

			FontIconCheckInput lock = new FontIconCheckInput() {
				@Override
				protected void onClick(ActionEvent e) {
					hooks.add("lock");
				}
			};
			lock.setTrueColor(Color.red);
			lock.setTrueTooltip("locked");
			lock.setFalseTooltip("open");
			JCheckBox check = (JCheckBox) lock.getComp();
			// Before the click, the icon is the same instance getIcon gives for LOCK_OPEN in the
			// label foreground colour at size 16, and the tooltip is the false one.
			assertSame(FaIconUtil.getIcon(FaSolidEnum.LOCK_OPEN, UIManager.getColor("Label.foreground"), 16), check.getIcon());
			assertEquals("open", check.getToolTipText());
			check.doClick();
			assertEquals("true", lock.getValue());
			// After the click, the icon switches to LOCK in the true colour and the tooltip to the
			// true one.
			assertSame(FaIconUtil.getIcon(FaSolidEnum.LOCK, Color.red, 16), check.getIcon());
			assertEquals("locked", check.getToolTipText());

			IntSpinner is = new IntSpinner(5, 0, 10, 1) {
				@Override
				protected void onChanged() {
					hooks.add("int");
				}
			};
			JSpinner sp = (JSpinner) is.getComp();
			// One step up from 5 gives 6 and fires onChanged once.
			sp.setValue(sp.getNextValue());
			assertEquals(6, is.getInt());

			BigDecimalSpinner bs = new BigDecimalSpinner() {
				@Override
				protected void onChanged() {
					hooks.add("dec");
				}
			};
			// The editor's text field is edited and committed as typing would be; commitEdit puts
			// 2.5 into the model and fires one onChanged.
			JSpinner.DefaultEditor ed = (JSpinner.DefaultEditor) ((JSpinner) bs.getComp()).getEditor();
			ed.getTextField().setText("2.5");
			ed.getTextField().commitEdit();
			assertEquals(new BigDecimal("2.5"), bs.getBigDecimal());
			JSpinner bsp = (JSpinner) bs.getComp();
			// One step down from 2.5 gives 1.5, so the default step is 1, and the hook fires a
			// second time.
			bsp.setValue(bsp.getPreviousValue());
			assertEquals(new BigDecimal("1.5"), bs.getBigDecimal());
			return null;
		});
		// The group has no hook, so its clicks add nothing; each other change adds one entry, in
		// the order made.
		assertEquals(List.of("selected true", "lock", "int", "dec", "dec"), hooks);
	}

	@Test
	public void spinnersTakeTextAndNumbersAndKeepBounds() throws Exception {
		edt(() -> {
			IntSpinner is = new IntSpinner();
			is.setValue("42");
			assertEquals(42, is.getInt());

			BigDecimalSpinner bs = new BigDecimalSpinner(BigDecimal.ONE, BigDecimal.ZERO, BigDecimal.TEN, BigDecimal.ONE);
			JSpinner bsp = (JSpinner) bs.getComp();
			bs.setValue("2.5");
			assertEquals(new BigDecimal("2.5"), bs.getBigDecimal());
			// setValue accepts an int here and a long further on, not only text.
			bs.setValue(9);
			// 9 plus one step reaches exactly 10.
			bsp.setValue(bsp.getNextValue());
			assertEquals(BigDecimal.TEN, bs.getBigDecimal());
			// at the maximum and at the minimum the arrows give no value
			assertNull(bsp.getNextValue());
			bs.setValue(0L);
			assertNull(bsp.getPreviousValue());
			return null;
		});
	}

	/**
	 * Walks the tree depth-first and clicks each JCheckBox whose name is in names; a check box is
	 * not searched further, since it is tested before the Container branch.
	 */
	private static void click(Component c, String... names) {
		if (c instanceof JCheckBox && List.of(names).contains(c.getName())) {
			((JCheckBox) c).doClick();
		} else if (c instanceof Container) {
			for (Component k : ((Container) c).getComponents()) {
				click(k, names);
			}
		}
	}
}
