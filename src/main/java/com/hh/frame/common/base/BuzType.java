package com.hh.frame.common.base;

/**
 * 业务数据类型（脱敏用）
 */
public enum BuzType {
	/** 一般文本 */
	TEXT
}
