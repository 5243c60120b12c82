package com.hh.frame.swingui.view.input;

import com.hh.frame.swingui.view.abs.AbsInput;

import java.math.BigDecimal;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class BigDecimalSpinner extends AbsInput {
	private JSpinner spinner;

	public BigDecimalSpinner(BigDecimal initValue, BigDecimal minValue,
							 BigDecimal maxValue, BigDecimal stepSize) {

		// The spinner is the component this input exposes.
		this.comp = spinner = new JSpinner(new HSpinnerNumberModel(initValue, minValue, maxValue, stepSize));
		spinner.setEditor(new HNumberEditor(spinner));
		spinner.addChangeListener(e -> onChanged());
	}

	class HNumberEditor extends JSpinner.NumberEditor {
		private static final long serialVersionUID = -4028721679617959109L;

		public HNumberEditor(JSpinner spinner) {
			super(spinner, "#");
			// Typed text is parsed as BigDecimal, which the casts in the step methods rely on.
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
		 * Both arrows move by exactly one, whatever stepSize was given.
		 */
		@Override
		public BigDecimal getNextValue() {
			// Arrow steps need the current value to be a BigDecimal; an Integer or Long set
			// through setValue fails this cast.
			BigDecimal de = ((BigDecimal) getNumber()).add(BigDecimal.ONE);
			return new BigDecimal(de.toPlainString());
		}

		@Override
		public BigDecimal getPreviousValue() {
			BigDecimal de = ((BigDecimal) getValue()).subtract(BigDecimal.ONE);
			return de;
		}

		@Override
		public void setValue(Object value) {
			super.setValue(value);
		}
	}

	public BigDecimalSpinner() {
		// Starts at 1 with no bounds.
		this(BigDecimal.ONE, null, null, BigDecimal.ONE);
	}

	/**
	 * BigDecimal.toString may use exponent form; getBigDecimal parses it back unchanged.
	 */
	public String getValue() {
		return spinner.getValue().toString();
	}

	public void setValue(BigDecimal value) {
		spinner.setValue(value);
	}

	public void setValue(int value) {
		spinner.setValue(value);
	}

	public void setValue(long value) {
		spinner.setValue(value);
	}

	public BigDecimal getBigDecimal() {
		return new BigDecimal(getValue());
	}

	@Override
	public void setValue(String value) {
		spinner.setValue(value);
	}

	public void setEnabled(Boolean enabled) {
		spinner.setEnabled(enabled);
	}

	protected void onChanged() {

	}

}
