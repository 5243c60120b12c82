/*
 * Text field plus browse button. The button opens a fresh chooser using the stored selection mode
 * and extension filters. An approved pick is written through setValue as an absolute path. Every
 * change to the field's document, whether typed or set, calls onTextChange().
 */
package com.hh.frame.swingui.view.input.fc;

import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.swingui.view.abs.AbsInput;
import com.hh.frame.swingui.view.fileChooser.HFileChooser;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * 文件选择输入框：文本框加浏览按钮。文字每次改变都调用 onTextChange
 */
public class FileChooserInput extends AbsInput {

	private final JTextField field = new JTextField();
	private final JButton btn = new JButton(LangMgr.lang(Word2.BROWSE));
	private final List<FileNameExtensionFilter> filters = new ArrayList<>();
	/**
	 * This is read on each browse rather than in the constructor, so a subclass constructor can
	 * change it after super() has run.
	 */
	protected int selectionMode = JFileChooser.FILES_ONLY;

	public FileChooserInput() {
		this(null);
	}

	public FileChooserInput(String id) {
		super(id);
		comp = new JPanel(new BorderLayout());
		comp.add(field, BorderLayout.CENTER);
		comp.add(btn, BorderLayout.EAST);
		btn.addActionListener(e -> choose());
		// setValue replaces the whole text, which can fire a remove and then an insert, so
		// onTextChange may run twice for one setValue.
		field.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void insertUpdate(DocumentEvent e) {
				onTextChange();
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				onTextChange();
			}

			@Override
			public void changedUpdate(DocumentEvent e) {
				onTextChange();
			}
		});
	}

	private void choose() {
		// A new chooser is built on each click, so filters added at any point apply from the next
		// browse.
		HFileChooser fc = new HFileChooser(HFileChooser.FileType.FILE_VIEW);
		fc.setFileSelectionMode(selectionMode);
		for (FileNameExtensionFilter f : filters) {
			fc.addChoosableFileFilter(f);
		}
		// On cancel or close the current text is left unchanged.
		if (fc.showOpenDialog(comp) == JFileChooser.APPROVE_OPTION) {
			// Going through setValue means the picked path also triggers onTextChange.
			setValue(fc.getSelectedFile().getAbsolutePath());
		}
	}

	protected void onTextChange() {
	}

	public void setBtnText(String text) {
		btn.setText(text);
	}

	public void addFilter(String desc, String... exts) {
		// Filters are kept in the order added, and duplicates are not checked.
		filters.add(new FileNameExtensionFilter(desc, exts));
	}

	/**
	 * 不会返回 null
	 */
	@Override
	public String getValue() {
		return field.getText();
	}

	@Override
	public void setValue(String value) {
		field.setText(value);
	}
}
