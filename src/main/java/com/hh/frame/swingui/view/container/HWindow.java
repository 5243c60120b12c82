/*
 * Base for the frame and dialog wrappers: a subclass creates the Swing window and passes it to
 * setWindow, after which the root panel and status bar are swapped into its content pane through
 * replace. The closing listener sends the close button to closeEvent, so subclasses can override
 * closing, and disposeOnHide decides whether hide releases the window or only hides it.
 */
package com.hh.frame.swingui.view.container;

import com.hh.frame.swingui.view.abs.AbsHComp;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.RootPaneContainer;

/**
 * 窗口基类：根面板在中间，状态栏在底部。
 * 关闭按钮调用 closeEvent()，默认 hide()；disposeOnHide 为 true（默认）时 hide() 销毁窗口，否则只隐藏。
 */
public abstract class HWindow {

	private Window window;
	private JComponent root;
	private JComponent statusBar;
	private boolean disposeOnHide = true;

	/**
	 * 子类创建窗口后调用（窗口的关闭操作须为 DO_NOTHING_ON_CLOSE）
	 */
	protected void setWindow(Window window) {
		this.window = window;
		window.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				closeEvent();
			}
		});
	}

	public Window getWindow() {
		return window;
	}

	public void setWindowTitle(String title) {
		// Other window types keep their title unchanged.
		if (window instanceof Frame) {
			((Frame) window).setTitle(title);
		} else if (window instanceof Dialog) {
			((Dialog) window).setTitle(title);
		}
	}

	public void setRootPanel(AbsHComp panel) {
		root = replace(root, panel == null ? null : panel.getComp(), BorderLayout.CENTER);
	}

	/**
	 * null 去掉状态栏
	 */
	public void setStatusBar(HBarPanel bar) {
		statusBar = replace(statusBar, bar == null ? null : bar.getComp(), BorderLayout.SOUTH);
	}

	private JComponent replace(JComponent old, JComponent c, String pos) {
		// The window must be a RootPaneContainer, such as JFrame or JDialog, and setWindow must
		// already have run.
		Container content = ((RootPaneContainer) window).getContentPane();
		if (old != null) {
			content.remove(old);
		}
		if (c != null) {
			content.add(c, pos);
		}
		content.revalidate();
		content.repaint();
		// Returning the new component lets callers store it for the next replacement; a null
		// component clears that slot.
		return c;
	}

	public void setDisposeOnHide(boolean disposeOnHide) {
		this.disposeOnHide = disposeOnHide;
	}

	/**
	 * 模态对话框在此阻塞，直到被隐藏
	 */
	public void show() {
		window.setVisible(true);
	}

	public void hide() {
		if (disposeOnHide) {
			dispose();
		} else {
			window.setVisible(false);
		}
	}

	public void dispose() {
		window.dispose();
	}

	protected void closeEvent() {
		hide();
	}
}
