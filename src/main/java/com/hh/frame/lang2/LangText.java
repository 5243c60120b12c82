/*
 * An entry with one text per language, looked up by LangType.
 */
package com.hh.frame.lang2;

/**
 * 带中英文文本的词条
 */
public interface LangText {
	String getText(LangType type);
}
