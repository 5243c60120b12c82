/*
 * Syntax editor component built on RSyntaxTextAreaExt inside an RTextScrollPane, configured from
 * an HTAreaConf. Key bindings on the focused area open a lazily created find/replace dialog (ctrl
 * F) or a new field-edit dialog (ctrl shift P).
 */
package com.hh.frame.swingui.view.textarea2;

import com.hh.frame.swingui.view.abs.AbsHComp;
import com.hh.frame.swingui.view.textarea2.base.HTAreaConf;
import com.hh.frame.swingui.view.textarea2.base.RSyntaxTextAreaExt;
import com.hh.frame.swingui.view.textarea2.dlg.HTAreaFRDlg;
import com.hh.frame.swingui.view.textarea2.dlg.HTAreaFieldEditDlg;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.fife.ui.rtextarea.RTextScrollPane;

/**
 * 带行号的语法编辑器。CTRL+f 打开查找/替换面板，CTRL+SHIFT+p 打开字段编辑对话框。
 */
public class HTextArea extends AbsHComp {
	private RSyntaxTextAreaExt area = new RSyntaxTextAreaExt();
	// 每个编辑器只有一个查找/替换面板
	private HTAreaFRDlg frDlg;

	public HTextArea() {
		this(new HTAreaConf());
	}

	public HTextArea(HTAreaConf conf) {
		// The syntax style comes from the configured document type; by default, that is
		// SYNTAX_STYLE_NONE.
		area.setSyntaxEditingStyle(conf.getDocType().contenType);
		if (!conf.isShowEditMenu()) {
			// A null popup menu removes the right-click edit menu.
			area.setPopupMenu(null);
		}
		// WHEN_FOCUSED means the shortcut works only while the text area has focus.
		area.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke("ctrl F"), "showFindReplaceDlg");
		area.getActionMap().put("showFindReplaceDlg", new AbstractAction() {
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(ActionEvent e) {
				// Created on the first ctrl F and then reused, so its parent window is whatever
				// window holds the area at that first call.
				if (frDlg == null) {
					frDlg = new HTAreaFRDlg(SwingUtilities.getWindowAncestor(area));
					frDlg.setTextArea(area);
				}
				frDlg.show();
			}
		});
		area.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke("ctrl shift P"), "showFieldEditDlg");
		area.getActionMap().put("showFieldEditDlg", new AbstractAction() {
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(ActionEvent e) {
				showFieldEditDlg();
			}
		});
		// The scroll pane, not the area, is the component the base class exposes.
		comp = new RTextScrollPane(area);
	}

	public void setText(String text) {
		area.setText(text);
	}

	public String getText() {
		return area.getText();
	}

	public String getSelectedText() {
		return area.getSelectedText();
	}

	public RSyntaxTextAreaExt getRSyntaxTextArea() {
		return area;
	}

	public void showFieldEditDlg() {
		// A new dialog is built on each call, parented to the window holding the scroll pane.
		HTAreaFieldEditDlg dlg = new HTAreaFieldEditDlg(SwingUtilities.getWindowAncestor(getComp()));
		dlg.setTextArea(this);
		dlg.show();
	}
}
