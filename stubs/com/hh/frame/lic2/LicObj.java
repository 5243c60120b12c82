/*
 * Stand-in for the licence library (com.hh.frame.lic2), which is not available.
 * LicUtil.readLic refuses every file; this project has no key, no licence file and no licence format.
 * Only the "no licence" and "bad licence" paths can occur, and that is expected.
 */
package com.hh.frame.lic2;

/**
 * 许可的一项属性（标签、值）
 */
public class LicObj {
	private String label;
	private String value;

	public String getLabel() {
		return label;
	}

	public String getValue() {
		return value;
	}
}
