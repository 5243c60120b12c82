/*
 * Wraps a JDialog with a bottom status bar holding centered OK and cancel buttons that call the
 * overridable onConfirm and onCancel. Every constructor funnels into init, which resolves the
 * owner window, sizes and centers the dialog, and registers it with HWindow before setting the
 * status bar.
 */
package com.hh.frame.swingui.view.container;

import com.hh.frame.common.base.AlignEnum;
import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.swingui.view.ctrl.HButton;
import com.hh.frame.swingui.view.layout.bar.HBarLayout;

import java.awt.Component;
import java.awt.Dialog.ModalityType;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * 对话框：默认状态栏有确定（onConfirm）和取消（onCancel）按钮，二者默认都调用 hide()。
 * 子类重写 onConfirm 时，校验不通过直接 return 即可保持对话框打开。
 */
public class HDialog extends HWindow {

	private HBarPanel defBar;
	private HButton okBtn, cancelBtn;

	/**
	 * 无父窗口的模态对话框
	 */
	public HDialog(int w, int h) {
		init(null, w, h, true);
	}

	public HDialog(Component parent, int w, int h, boolean modal) {
		Window owner = null;
		if (parent instanceof Window) {
			owner = (Window) parent;
		} else if (parent != null) {
			// A parent that is not a window is replaced by the window that contains it; if there
			// is no such ancestor, the owner stays null.
			owner = SwingUtilities.getWindowAncestor(parent);
		}
		init(owner, w, h, modal);
	}

	public HDialog(HWindow parent, int w, int h, boolean modal) {
		init(parent == null ? null : parent.getWindow(), w, h, modal);
	}

	private void init(Window owner, int w, int h, boolean modal) {
		JDialog dlg = new JDialog(owner, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
		// Closing is left to HWindow's closing listener, so the title-bar close button runs
		// closeEvent, not onCancel.
		dlg.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		dlg.setSize(w, h);
		// With a null owner the dialog is centered on the screen.
		dlg.setLocationRelativeTo(owner);
		// setWindow must come before setStatusBar, because setStatusBar adds to this window's
		// content pane.
		setWindow(dlg);

		defBar = new HBarPanel(HBarLayout.newLayout(AlignEnum.CENTER));
		okBtn = new HButton(LangMgr.lang(Word2.OK)) {
			@Override
			protected void onClick() {
				onConfirm();
			}
		};
		cancelBtn = new HButton(LangMgr.lang(Word2.CANCEL)) {
			@Override
			protected void onClick() {
				onCancel();
			}
		};
		defBar.add(okBtn, cancelBtn);
		setStatusBar(defBar);
	}

	protected void onConfirm() {
		hide();
	}

	protected void onCancel() {
		hide();
	}

	public void removeOkBtn() {
		defBar.remove(okBtn);
	}

	public void removeCancleBtn() {
		defBar.remove(cancelBtn);
	}
}
