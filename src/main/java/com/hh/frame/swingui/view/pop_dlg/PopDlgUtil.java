/*
 * Static helpers that show modal message and confirm dialogs through JOptionPane. Titles come from
 * look-and-feel strings. The HWindow overloads pass on the window from getWindow(), and the
 * overloads without a parent use null.
 */
package com.hh.frame.swingui.view.pop_dlg;

import com.hh.frame.swingui.view.container.HWindow;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * 提示框（外观默认的标题）
 */
public class PopDlgUtil {

	public static void info(String msg) {
		// The cast picks the Component overload; without it a null argument would not select
		// between the Component and HWindow overloads.
		info((Component) null, msg);
	}

	public static void info(Component parent, String msg) {
		JOptionPane.showMessageDialog(parent, msg, UIManager.getString("OptionPane.messageDialogTitle"), JOptionPane.INFORMATION_MESSAGE);
	}

	public static void info(HWindow parent, String msg) {
		// Calls getWindow() on parent, so parent must not be null here.
		info(parent.getWindow(), msg);
	}

	public static void error(String msg) {
		error((Component) null, msg);
	}

	public static void error(Throwable e) {
		error((Component) null, e);
	}

	public static void error(Component parent, String msg) {
		JOptionPane.showMessageDialog(parent, msg, UIManager.getString("OptionPane.messageDialogTitle"), JOptionPane.ERROR_MESSAGE);
	}

	public static void error(HWindow parent, String msg) {
		error(parent.getWindow(), msg);
	}

	/**
	 * 显示异常信息，没有信息时显示异常本身
	 */
	public static void error(Component parent, Throwable e) {
		// For example, an exception with no message, such as a bare NullPointerException, shows
		// its toString, which is the class name.
		error(parent, e.getMessage() != null ? e.getMessage() : e.toString());
	}

	public static boolean confirm(String msg) {
		// Only YES gives true; NO or closing the dialog (CLOSED_OPTION) both give false.
		return JOptionPane.showConfirmDialog(null, msg, UIManager.getString("OptionPane.titleText"), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}
}
