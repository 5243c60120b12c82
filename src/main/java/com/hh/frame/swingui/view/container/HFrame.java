/*
 * Creates an 800x600 JFrame centered on the screen, whose close button is routed through HWindow's
 * closeEvent.
 */
package com.hh.frame.swingui.view.container;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * 主窗口：800x600，屏幕居中
 */
public class HFrame extends HWindow {

	public HFrame() {
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		frame.setSize(800, 600);
		frame.setLocationRelativeTo(null);
		setWindow(frame);
	}
}
