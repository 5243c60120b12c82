/*
 * Two alignment values, left and center; there is no right alignment.
 */
package com.hh.frame.common.base;

/**
 * 对齐方式
 */
public enum AlignEnum {
	LEFT, CENTER
}
