/*
 * Filter pop-up content: a search box, a select-all box, and a scrollable list of value check
 * boxes, with an OK button. Typing hides items whose text does not contain the search text and,
 * unless init is set, also changes their ticks. OK sends an ActionEvent to the listener, which
 * reads getSelectItems().
 */
package com.hh.frame.swingui.view.tab.model.filter;

import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.swingui.view.container.HPanel;
import com.hh.frame.swingui.view.container.LastPanel;
import com.hh.frame.swingui.view.ctrl.HButton;
import com.hh.frame.swingui.view.input.CheckBoxInput;
import com.hh.frame.swingui.view.input.TextInput;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * 筛选框：搜索框、全选、可勾选的取值列表和应用按钮
 */
public class FilterBoxListComp {
	/**
	 * Kept in the order added, matching their order in listPanel.
	 */
	private final List<JCheckBox> boxes = new ArrayList<>();
	private final JPanel listPanel = new JPanel();
	private final TextInput textInput = new TextInput();
	private final CheckBoxInput checkBox;
	private final HPanel panel = new HPanel();
	private ActionListener listener;
	/** 为 true 时，搜索只改变显示，不改变勾选 */
	private boolean init;

	public FilterBoxListComp() {
		listPanel.setLayout(new BoxLayout(listPanel, BoxLayout.Y_AXIS));
		// Select-all changes only visible items, so it applies to the current search result.
		checkBox = new CheckBoxInput(null, "全选") {
			@Override
			protected void onSelected(boolean selected) {
				for (JCheckBox box : boxes) {
					if (box.isVisible()) {
						box.setSelected(selected);
					}
				}
			}
		};
		((JTextComponent) textInput.getComp()).getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				search();
			}

			public void removeUpdate(DocumentEvent e) {
				search();
			}

			public void changedUpdate(DocumentEvent e) {
				search();
			}
		});
		HButton applyBtn = new HButton(LangMgr.lang(Word2.OK)) {
			@Override
			protected void onClick() {
				if (listener != null) {
					// The event source is this component and the command is null, so the listener
					// tells events apart by source.
					listener.actionPerformed(new ActionEvent(FilterBoxListComp.this, ActionEvent.ACTION_PERFORMED, null));
				}
			}
		};
		LastPanel lastPanel = new LastPanel();
		lastPanel.setWithScroll(listPanel);
		lastPanel.setFoot(applyBtn.getComp());
		panel.add(textInput);
		panel.add(checkBox);
		panel.setLastPanel(lastPanel);
	}

	/**
	 * 只显示包含搜索文字的项；非 init 时显示的项勾选、隐藏的项取消勾选
	 */
	private void search() {
		String text = textInput.getValue();
		for (JCheckBox box : boxes) {
			// The match is case-sensitive, and empty search text shows every item.
			boolean shown = box.getText().contains(text);
			box.setVisible(shown);
			if (!init) {
				// For example, searching "ab" ticks "abc" and unticks "xyz", so that OK applies
				// just the matches.
				box.setSelected(shown);
			}
		}
		// Visibility changes alter the list's layout, so it is revalidated and repainted.
		listPanel.revalidate();
		listPanel.repaint();
	}

	public void addItem(String value, boolean selected) {
		// Duplicate values are not checked and appear as separate boxes.
		JCheckBox box = new JCheckBox(value, selected);
		boxes.add(box);
		listPanel.add(box);
	}

	public void setApplicationListener(ActionListener listener) {
		this.listener = listener;
	}

	/**
	 * 勾选的值，按列表顺序
	 */
	public List<String> getSelectItems() {
		List<String> list = new ArrayList<>();
		for (JCheckBox box : boxes) {
			if (box.isSelected()) {
				// Hidden items count if ticked, which in init mode can include items the search
				// has hidden.
				list.add(box.getText());
			}
		}
		return list;
	}

	public TextInput getTextInput() {
		return textInput;
	}

	public HPanel getPanel() {
		return panel;
	}

	public CheckBoxInput getCheckBox() {
		return checkBox;
	}

	public void setInit(boolean init) {
		this.init = init;
	}
}
