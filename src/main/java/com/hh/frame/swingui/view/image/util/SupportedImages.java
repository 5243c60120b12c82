/*
 * Decides from a file name's suffix whether an image can be read or written, and loads bundled
 * icons from the imgs resource folder. The writable list comes from ImageIO's writer suffixes with
 * the TIFF, PNM, WBMP and raw ones removed, and it is rebuilt on every call.
 */
package com.hh.frame.swingui.view.image.util;

import com.hh.frame.swingui.view.util.ImgIconUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class SupportedImages {
	/**
	 * Loaded when the class initializes; a missing resource makes requireNonNull throw and the
	 * class fails to initialize.
	 */
	private static ImageIcon defaultIcon = new ImageIcon(Objects.requireNonNull(SupportedImages.class.getResource("imgs/file.png")));

	public static ImageIcon getDefaultIcon() {
		return defaultIcon;
	}

	public static boolean isSupportedRead(File f) {
		for (String suffix : ImgIconUtil.getSupportReadType()) {
			// The name is trimmed and lower-cased and must end with a dot plus the suffix, so
			// "Photo.JPG " matches "jpg".
			if (f.getName().trim().toLowerCase().endsWith("." + suffix)) {
				return true;
			}
		}
		return false;
	}
	
	public static boolean isSupportedImage(File f) {
		for (String suffix : getWriterSuffixes()) {
			if (f.getName().trim().toLowerCase().endsWith("." + suffix)) {
				return true;
			}
		}
		return false;
	}
	
	public static boolean isSupportedImage(String fileSuffix) {
		// Exact match against the writer list, with no trimming, case folding or dot removal on
		// the argument.
		return getWriterSuffixes().contains(fileSuffix);
	}

	
	public static ImageIcon getImage(String fileName) {
		return new ImageIcon(Objects.requireNonNull(SupportedImages.class
				.getResource("imgs/" + fileName)));
	}
	public static List<String> getWriterSuffixes() {
		List<String> list = new ArrayList();
		for (String suffix : ImageIO.getWriterFileSuffixes()) {
			// Suffixes are compared trimmed and lower-cased, but each kept suffix is added as
			// given.
			if (!suffix.trim().toLowerCase().startsWith("tif")
					&& !suffix.trim().toLowerCase().startsWith("btiff")
					&& !suffix.trim().toLowerCase().startsWith("pnm")
					&& !suffix.trim().toLowerCase().startsWith("wbmp")

					&& !suffix.trim().toLowerCase().equals("raw")
			) {
				list.add(suffix);
			}
		}
		return list;
	}

	public static void main(String[] args) {
		SupportedImages.getWriterSuffixes();
	}
}
