/*
 * Loads an icon from a resource found relative to a given class, and lists the image file suffixes
 * that ImageIO can read.
 */
package com.hh.frame.swingui.view.util;

import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class ImgIconUtil {

	/**
	 * 读取与 base 同包的图片资源，不存在时返回 null
	 */
	public static ImageIcon readImgIcon(Class<?> base, String name) {
		URL url = base.getResource(name);
		return url == null ? null : new ImageIcon(url);
	}

	public static String[] getSupportReadType() {
		return ImageIO.getReaderFileSuffixes();
	}
}
