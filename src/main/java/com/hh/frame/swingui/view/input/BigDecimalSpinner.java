/*
 * Wraps a JSpinner whose model and editor both work in BigDecimal, so typed and stepped values
 * stay decimal. The arrows always move by one within the optional bounds. Every change reaches the
 * onChanged hook, and the value is read back in its BigDecimal string form.
 */
package com.hh.frame.swingui.view.input;

import com.hh.frame.swingui.view.abs.AbsInput;

import java.math.BigDecimal;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class BigDecimalSpinner extends AbsInput {
	private JSpinner spinner;

	public BigDecimalSpinner(BigDecimal initValue, BigDecimal minValue,
							 BigDecimal maxValue, BigDecimal stepSize) {

		// SpinnerNumberModel throws IllegalArgumentException for a null initial value or step, or
		// for an initial value outside the bounds.
		this.comp = spinner = new JSpinner(new HSpinnerNumberModel(initValue, minValue, maxValue, stepSize));
		spinner.setEditor(new HNumberEditor(spinner));
		spinner.addChangeListener(e -> onChanged());
	}

	/**
	 * The "#" pattern shows no fraction digits, and typed text is parsed as BigDecimal rather than
	 * Double, so the model keeps BigDecimal values.
	 */
	class HNumberEditor extends JSpinner.NumberEditor {
		private static final long serialVersionUID = -4028721679617959109L;

		public HNumberEditor(JSpinner spinner) {
			super(spinner, "#");
			this.getFormat().setParseBigDecimal(true);
		}
	}

	class HSpinnerNumberModel extends SpinnerNumberModel {
		private static final long serialVersionUID = 1L;

		public HSpinnerNumberModel(BigDecimal initValue, BigDecimal minValue,
								   BigDecimal maxValue, BigDecimal stepSize) {
			super(initValue, minValue, maxValue, stepSize);
		}

		/**
		 * Both arrows move by exactly one, whatever stepSize was given. A step past the maximum or
		 * the minimum gives null, so the value stays.
		 */
		@Override
		public BigDecimal getNextValue() {
			BigDecimal de = ((BigDecimal) getNumber()).add(BigDecimal.ONE);
			// Example: with value 5 and maximum 5, 6 exceeds it and null leaves the spinner at 5;
			// a null maximum means no upper limit.
			if (getMaximum() != null && de.compareTo((BigDecimal) getMaximum()) > 0) {
				return null;
			}
			return new BigDecimal(de.toPlainString());
		}

		@Override
		public BigDecimal getPreviousValue() {
			BigDecimal de = ((BigDecimal) getValue()).subtract(BigDecimal.ONE);
			if (getMinimum() != null && de.compareTo((BigDecimal) getMinimum()) < 0) {
				return null;
			}
			return de;
		}

		@Override
		public void setValue(Object value) {
			super.setValue(value);
		}
	}

	public BigDecimalSpinner() {
		// Starts at 1 with no bounds and a step of 1.
		this(BigDecimal.ONE, null, null, BigDecimal.ONE);
	}

	public String getValue() {
		// Gives BigDecimal.toString of the model value, which getBigDecimal parses back to an
		// equal number.
		return spinner.getValue().toString();
	}

	public void setValue(BigDecimal value) {
		spinner.setValue(value);
	}

	public void setValue(int value) {
		spinner.setValue(BigDecimal.valueOf(value));
	}

	public void setValue(long value) {
		spinner.setValue(BigDecimal.valueOf(value));
	}

	public BigDecimal getBigDecimal() {
		return new BigDecimal(getValue());
	}

	@Override
	public void setValue(String value) {
		// Text that is not numeric makes the BigDecimal constructor throw NumberFormatException.
		spinner.setValue(new BigDecimal(value));
	}

	public void setEnabled(Boolean enabled) {
		spinner.setEnabled(enabled);
	}

	/**
	 * Run by the change listener after each value change; empty here so subclasses can override
	 * it.
	 */
	protected void onChanged() {

	}

}
