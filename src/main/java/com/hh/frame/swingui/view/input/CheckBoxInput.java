/*
 * Wraps a JCheckBox as an input whose value is the string "true" or "false". The optional group
 * name is stored as the component name, which CheckGroupInput reads as the box's value. User
 * clicks go through onClick to the overridable onSelected hook with the new state.
 */
package com.hh.frame.swingui.view.input;

import com.hh.frame.swingui.view.abs.AbsInput;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JCheckBox;

public class CheckBoxInput  extends AbsInput  {

	 public CheckBoxInput() {
		 this(null);
	 }
	 
	public CheckBoxInput(String groupName) {
		this(groupName, null);
	}
	 
	public CheckBoxInput(String groupName, String text) {
		this.comp = new JCheckBox();
		if (null != text) {
			setText(text);
		}
		if(null != groupName) {
			this.comp.setName(groupName);
		}
		((JCheckBox) this.comp).addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				onClick(e);
			}
			
		});
		
	}
	
	public String getValue() {
		return String.valueOf(isChecked());
	}
	
	public boolean isChecked() {
		return ((JCheckBox) this.comp).isSelected();
	}
	
	public void setText(String text) {
		((JCheckBox) this.comp).setText(text);
	}
	
	public void setIcon(Icon icon) {
		((JCheckBox) this.comp).setIcon(icon);
	}

	@Override
	public void setValue(String value) {
		// Only the exact string "true" selects the box; null, "TRUE" or any other text clears it.
		if (String.valueOf(Boolean.TRUE).equals(value)) {
			((JCheckBox) this.comp).setSelected(true);
		} else {
			((JCheckBox) this.comp).setSelected(false);
		}
		
	}
	public void setValue(boolean value) {
		setValue(String.valueOf(value));
	}
	
	public JCheckBox getComp() {
		return (JCheckBox) this.comp;
	}

	/**
	 * Called from the action listener, which setSelected does not fire, so setValue never reaches
	 * onSelected.
	 */
	protected void onClick(ActionEvent e) {
		onSelected(isChecked());
	}


	protected void onSelected(boolean selected) {
		
	}

}
