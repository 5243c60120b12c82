/*
 * Holds the current UI language and resolves LangText entries in it. The language is ZH when the
 * default Locale's language is "zh" and EN otherwise.
 */
package com.hh.frame.lang2;

import com.hh.frame.lang2.conf.FrameL;

import java.util.Locale;

/**
 * 语言管理，当前语言取自默认Locale
 */
public class LangMgr {
	private static LangType type = currentType();

	private static LangType currentType() {
		return "zh".equals(Locale.getDefault().getLanguage()) ? LangType.ZH : LangType.EN;
	}

	public static void loadProductLang(Class<?> productClass) {
		// Re-reads the default Locale, so a Locale change made after class loading takes effect.
		type = currentType();
	}

	public static LangType getLangType() {
		return type;
	}

	public static String lang(LangText word) {
		return word.getText(type);
	}

	public static String sLang(FrameL s) {
		return s.getText(type);
	}
}
