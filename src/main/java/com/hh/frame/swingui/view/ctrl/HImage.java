/*
 * Shows an icon in a JLabel and maps AlignEnum values to the label's alignment.
 */
package com.hh.frame.swingui.view.ctrl;

import com.hh.frame.common.base.AlignEnum;
import com.hh.frame.swingui.view.abs.AbsHComp;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * 图片（图标可以为 null）
 */
public class HImage extends AbsHComp {

	private final JLabel label;

	public HImage(ImageIcon icon) {
		comp = label = new JLabel(icon);
	}

	public void setHAlign(AlignEnum align) {
		// Any value other than CENTER aligns the icon to the left.
		label.setHorizontalAlignment(align == AlignEnum.CENTER ? SwingConstants.CENTER : SwingConstants.LEFT);
	}

	public void setVAlign(AlignEnum align) {
		// Any value other than CENTER aligns the icon to the top.
		label.setVerticalAlignment(align == AlignEnum.CENTER ? SwingConstants.CENTER : SwingConstants.TOP);
	}
}
