/*
 * Drop-down input whose entries are Option objects. Each entry shows its text and yields its
 * value. getValue and setValue work with values, not texts. An editable box can also hold typed
 * text, which becomes the value as is.
 */
package com.hh.frame.swingui.view.input;

import com.hh.frame.swingui.view.abs.AbsInput;

import java.awt.event.ItemEvent;
import java.util.Objects;

import javax.swing.JComboBox;

/**
 * 下拉框：选项显示 text，值为 value。选中某项（包括添加第一个选项时的自动选中）调用 onItemChange
 */
public class SelectBox extends AbsInput {

	private final JComboBox<Object> box;

	public SelectBox() {
		this(null);
	}

	public SelectBox(String id) {
		super(id);
		comp = box = new JComboBox<>();
		// JComboBox fires DESELECTED for the old item as well as SELECTED for the new one, so only
		// SELECTED is passed on and onItemChange runs once per new selection.
		box.addItemListener(e -> {
			if (e.getStateChange() == ItemEvent.SELECTED) {
				onItemChange(e);
			}
		});
	}

	public void addOption(String text, String value) {
		box.addItem(new Option(text, value));
	}

	/**
	 * 未选中时为 null；可编辑时输入的文字即为值
	 */
	@Override
	public String getValue() {
		Object o = box.getSelectedItem();
		if (o instanceof Option) {
			// For a listed option the value is returned, not the shown text; for example, an
			// option added as ("Yes", "1") returns "1".
			return ((Option) o).value;
		}
		// When the box is editable, typed text is a plain String rather than an Option, so its own
		// text is the value.
		return o == null ? null : o.toString();
	}

	/**
	 * 选中第一个值相同的选项，没有则不变
	 */
	@Override
	public void setValue(String value) {
		for (int i = 0; i < box.getItemCount(); i++) {
			Object o = box.getItemAt(i);
			// Objects.equals lets a null value match an option whose value is null.
			if (o instanceof Option && Objects.equals(((Option) o).value, value)) {
				box.setSelectedIndex(i);
				return;
			}
		}
	}

	public void removeAllItems() {
		box.removeAllItems();
	}

	public void setEditable(boolean editable) {
		box.setEditable(editable);
	}

	protected void onItemChange(ItemEvent e) {
	}

	@Override
	public JComboBox<Object> getComp() {
		return box;
	}

	/**
	 * Only toString (the text) is used for display; value stays hidden from the combo box
	 * renderer.
	 */
	private static class Option {
		final String text, value;

		Option(String text, String value) {
			this.text = text;
			this.value = value;
		}

		@Override
		public String toString() {
			return text;
		}
	}
}
