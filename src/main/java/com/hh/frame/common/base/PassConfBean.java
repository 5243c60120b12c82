/*
 * Settings for generating a password: length plus optional character-set and letter-case choices.
 */
package com.hh.frame.common.base;

/**
 * 密码生成配置
 */
public class PassConfBean {
	/**
	 * Defaults to 0 until set; no range check is done here.
	 */
	private int passLen;
	/**
	 * Null is a valid value with its own meaning, so callers must not treat it as unset.
	 */
	private PassType passType;
	private CaseType caseType;

	/**
	 * 密码字符类型，null表示数字、字母加特殊字符
	 */
	public enum PassType {
		DIGITAL, LETTER, DIGITAL_LETTER
	}

	/**
	 * 字母大小写，null表示大小写混合
	 */
	public enum CaseType {
		LOW, UPPER
	}

	public int getPassLen() {
		return passLen;
	}

	public void setPassLen(int passLen) {
		this.passLen = passLen;
	}

	public PassType getPassType() {
		return passType;
	}

	public void setPassType(PassType passType) {
		this.passType = passType;
	}

	public CaseType getCaseType() {
		return caseType;
	}

	public void setCaseType(CaseType caseType) {
		this.caseType = caseType;
	}
}
