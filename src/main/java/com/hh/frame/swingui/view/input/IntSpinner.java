/*
 * Integer spinner input around a SpinnerNumberModel that exposes its value as text and calls the
 * onChanged hook on each change of value.
 */
package com.hh.frame.swingui.view.input;

import com.hh.frame.swingui.view.abs.AbsInput;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class IntSpinner extends AbsInput {

    private JSpinner spinner;
    private SpinnerNumberModel model;
    private JSpinner.NumberEditor editor;

    public IntSpinner(Integer value, Integer min, Integer max, Integer step) {
        // The model throws IllegalArgumentException for a value outside a non-null min or max; a
        // null bound leaves that side open, as in the no-argument constructor.
        this.model = new SpinnerNumberModel(value, min, max, step);
        this.comp = this.spinner = new JSpinner(this.model);
        // The "#" pattern shows plain digits without grouping separators.
        this.editor = new JSpinner.NumberEditor(this.spinner, "#");
        this.spinner.setEditor(this.editor);
        this.spinner.addChangeListener(e -> this.onChanged());
    }

    public IntSpinner() {
        this(0, null, null, 1);
    }

    @Override
    public String getValue() {
        return this.spinner.getValue() + "";
    }

    @Override
    public void setValue(String value) {
        // Text that is not a whole number throws NumberFormatException.
        this.spinner.setValue(Integer.valueOf(value));
    }

    public void setValue(Integer value) {
        this.spinner.setValue(value);
    }

    public int getInt() {
        // Parses the text from getValue back into an int.
        return Integer.valueOf(this.getValue());
    }

    public void setEnabled(Boolean b) {
        this.spinner.setEnabled(b);
    }

    protected void onChanged() {
    }

    public void reset(Integer value, Integer min, Integer max, Integer step) {
        this.model.setMinimum(min);
        this.model.setMaximum(max);
        this.model.setStepSize(step);
        this.model.setValue(value);
    }

    public void setColumn(int x) {
        this.editor.getTextField().setColumns(x);
    }
}
