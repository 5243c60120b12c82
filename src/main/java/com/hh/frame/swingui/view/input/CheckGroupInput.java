/*
 * Keeps a list of check boxes in the group panel and treats each box's component name as its
 * value. The checked names can be read or set as one comma-separated string or as a set. Setting
 * selects exactly the boxes whose name is given and clears the rest.
 */
package com.hh.frame.swingui.view.input;

import com.hh.frame.swingui.view.abs.AbsGroupInput;
import com.hh.frame.swingui.view.container.HPanel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.swing.Icon;

import org.apache.commons.lang3.StringUtils;

/**
 * 复选框组
 *
 */
public class CheckGroupInput extends AbsGroupInput {
	
	private List<CheckBoxInput> checkGroup = new ArrayList();
	
	public CheckGroupInput(String text) {
		this(text, null);
	}
	
	public CheckGroupInput(String text, HPanel panel) {
		super(text, panel);
	}
	
	public String getValue() {

		StringBuilder sb = new StringBuilder();
		// Joins the checked names in the order they were added, e.g. boxes "a", "b", "c" with a
		// and c checked give "a,c"; with none checked the result is "".
		List<CheckBoxInput> boxInputList = checkGroup.stream().filter(CheckBoxInput::isChecked).collect(Collectors.toList());
		for (int i = 0; i < boxInputList.size(); i++) {
			CheckBoxInput checkBoxInput = boxInputList.get(i);
			sb.append(checkBoxInput.getComp().getName());
			if(i != boxInputList.size()-1){
				sb.append(",");
			}
		}
		return sb.toString();
	}
	 
	@Override
	public void setValue(String checkedValues) {
		Set<String> set = null;
		// A blank string leaves the set null, which clears every box. StringUtils.split drops
		// empty tokens but does not trim, so "a, c" yields "a" and " c".
		if (StringUtils.isNoneBlank(checkedValues)) {
			set = new HashSet<>();
			Collections.addAll(set, StringUtils.split(checkedValues, ','));
		}
		setValues(set);
	}
	 
	public void setValues(Set<String> checkedValues) {
		
		for (CheckBoxInput checkBoxInput : checkGroup) {
			// A null set clears everything, and boxes that share a name are selected or cleared
			// together.
			if (checkedValues != null && checkedValues.contains(checkBoxInput.getComp().getName())) {
				checkBoxInput.getComp().setSelected(true);
			} else {
				checkBoxInput.getComp().setSelected(false);
			}
		}
		
	}
	public Set<String> getValues() {
		Set<String> set = new HashSet();
		for (CheckBoxInput   checkBoxInput : checkGroup) {
			if (checkBoxInput.getComp().isSelected()) {
				set.add(checkBoxInput.getComp().getName());
			}
		}
		// Unordered, and boxes with the same name collapse into one entry.
		return set;
	}

	public void add(String groupName, String text, Icon icon) {
		CheckBoxInput checkBoxInput = new CheckBoxInput(groupName, text);
		checkBoxInput.setIcon(icon);
		checkGroup.add(checkBoxInput);
		groupPanel.add(checkBoxInput);
	}
	public void add(String groupName, String text) {
		add(groupName, text, null);
	}
	/**
	 * The box keeps its own name, which becomes its value in this group.
	 */
	public void add(CheckBoxInput checkBoxInput) {
		checkGroup.add(checkBoxInput);
		groupPanel.add(checkBoxInput);
	}

}
