/*
 * The two supported UI languages: Chinese and English.
 */
package com.hh.frame.lang2;

/**
 * 语言类型
 */
public enum LangType {
	ZH, EN
}
