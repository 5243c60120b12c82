/*
 * Checks that LangMgr takes its label text from the JVM default locale when it loads, so labels
 * change after a reload under another locale. LangUtil.word joins several words in the current
 * language. After each test the default locale is restored and the labels are reloaded.
 */
package com.hh.frame.lang2;

import static org.junit.jupiter.api.Assertions.*;

import com.hh.frame.HHFrame;
import com.hh.frame.lang2.conf.FrameL;
import com.hh.frame.lang2.conf.Word1;
import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.lang2.tool.LangUtil;

import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class LangMgrTest {
	/**
	 * Captured at construction, before the test changes the default.
	 */
	private final Locale saved = Locale.getDefault();

	@AfterEach
	public void restore() {
		Locale.setDefault(saved);
		// Reloading resets the labels for later tests in the same JVM.
		LangMgr.loadProductLang(HHFrame.class);
	}

	@Test
	public void labelsFollowTheDefaultLocale() {
		Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
		LangMgr.loadProductLang(HHFrame.class);
		assertEquals("确定", LangMgr.lang(Word2.OK));
		assertEquals("查找/替换", LangMgr.sLang(FrameL.FIND_REPLACE));
		// In Chinese the words join without spaces, while the English case joins them with spaces.
		assertEquals("请填写主机", LangUtil.word(Word1.PLEASE, Word2.FILL, Word2.HOST));

		Locale.setDefault(Locale.US);
		LangMgr.loadProductLang(HHFrame.class);
		assertEquals("OK", LangMgr.lang(Word2.OK));
		assertEquals("Find/Replace", LangMgr.sLang(FrameL.FIND_REPLACE));
		assertEquals("Please fill in Host", LangUtil.word(Word1.PLEASE, Word2.FILL, Word2.HOST));
	}
}
