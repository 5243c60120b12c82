/*
 * Keeps terminal display and path settings in the JSON object from BaseJsonBean, one key per
 * setting, with getters that supply defaults for missing path and log keys. Colour and font modes
 * are stored by enum name and parsed back with valueOf, so a missing or unknown name makes the
 * getter throw. The no-arg constructor seeds black colours, normal font size and a default font
 * name. The JSON constructor keeps the object it is given; null leaves the inherited one in place.
 */
package com.hh.frame.term.widge;

import com.hh.frame.json.BaseJsonBean;
import com.eclipsesource.json.JsonObject;

import javax.swing.filechooser.FileSystemView;

public class TermConfig extends BaseJsonBean {

	public enum ColorMode { 
		BLACK,
		WHITE,
		YELLOW,
		GREEN,
		SPRING 
	}

	public enum FontMode {
		SMALL, NORMAL, LARGE, HUGE
	}
 
	/**
	 * Returns the display label for a mode. BLACK has no branch of its own and falls through to
	 * the last label.
	 */
	public String getColorName(ColorMode mode) { 
		if(mode==ColorMode.WHITE) { 
			return "传统白色";
		} 
		
		if(mode==ColorMode.YELLOW) { 
			return "亮黄黑色";
		}
		
		if(mode==ColorMode.GREEN) { 
			return "亮绿黑色";
		} 
  
		if(mode==ColorMode.SPRING) { 
			return "护眼模式"; 
		} 
		
		return "传统黑色";
	}
	
	/**
	 * NORMAL has no branch of its own and takes the final label.
	 */
	public String getFontModeName(FontMode mode) { 
		if(mode==FontMode.SMALL) { 
			return "较小";
		} 
 		if(mode==FontMode.LARGE) { 
			return "较大";
		} 		
		if(mode==FontMode.HUGE) {
			return "很大";
		}
		return "常规";
	}	
	
	public TermConfig() {
		this.setColorMode(ColorMode.BLACK);
		this.setFontMode(FontMode.NORMAL);
		this.setFontName("Noto Sans Mono CJK SC");
	}

	public TermConfig(JsonObject jobj) {
		if (jobj != null) {
			this.jobj = jobj;
		}
	}

	public ColorMode getColorMode() {
		return ColorMode.valueOf(jobj.getString(COLOR_MODE, null));
	}

	public void setColorMode(ColorMode colorMode) {
		jobj.set(COLOR_MODE, colorMode.name());
	}

	public FontMode getFontMode() {
		return FontMode.valueOf(jobj.getString(FONT_MODE, null));
	}

	public void setFontMode(FontMode fontMode) {
		jobj.set(FONT_MODE, fontMode.name());
	}

	public String getFontName() {
		return jobj.getString(FONT_NAME, null);
	}

	public void setFontName(String fontName) {
		jobj.set(FONT_NAME, fontName);
	}

	
	public void setDownloadPath(String path) {
		jobj.set(DOWNLOAD_PATH, path);
	}

	public String getDownloadPath() {
		// With no saved path, this falls back to the user's home directory as reported by
		// FileSystemView.
		return jobj.getString(DOWNLOAD_PATH, FileSystemView.getFileSystemView().getHomeDirectory().getAbsolutePath());
	}

	public void setLogPath(String path) {
		jobj.set(LOG_PATH, path);
	}

	public String getLogPath() {
		// The default is a relative path, so it resolves against the process's working directory.
		return jobj.getString(LOG_PATH, "./term_logs");
	}

	public void setEnableLog(boolean enable) {
		jobj.set(LOG_ENABLED, enable);
	}
	
	public boolean getEnableLog() {
		// Logging counts as on when the key is absent.
		return jobj.getBoolean(LOG_ENABLED, true);
	}
	
	
	
	public String getTermBtnPath() {
		// The default is a relative path, like the log directory's default.
		return jobj.getString(TERM_BTN_PATH, "./etc/sh_btn");
	}

	public void setTermBtnPath(String path) {
		jobj.set(TERM_BTN_PATH, path);
	}

	public final static String FONT_NAME = "font_name";
	public final static String FONT_MODE = "font_mode";
	public final static String COLOR_MODE = "color_mode";
	
	public final static String DOWNLOAD_PATH ="downloadPath";
	public final static String LOG_PATH ="logPath";
	public final static String LOG_ENABLED ="logEnabled";
	public final static String TERM_BTN_PATH ="term_btn_path";
}
