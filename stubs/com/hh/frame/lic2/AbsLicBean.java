/*
 * Stand-in for the licence library (com.hh.frame.lic2), which is not available.
 * LicUtil.readLic refuses every file; this project has no key, no licence file and no licence format.
 * Only the "no licence" and "bad licence" paths can occur, and that is expected.
 */
package com.hh.frame.lic2;

import java.util.HashMap;
import java.util.Map;

/**
 * 许可属性，按 id 保存
 */
public abstract class AbsLicBean {

	public enum CmnLicEnum {
		LIC_FROM, LIC_TO, PRODUCT, MOBILE, UUID
	}

	public enum LicType {
		DBCS
	}

	protected Map<String, LicObj> objs = new HashMap<>();

	public LicObj getLicObj(String id) {
		return objs.get(id);
	}

	public abstract LicType getLicType();
}
