/*
 * Four constants for the outcome of a login authentication step.
 */
package com.hh.frame.common.base;

/**
 * 登录认证结果
 */
public enum ConnAuthEnum {
	NEED_USER, NEED_PASS, AUTH_FAIL, DONE
}
