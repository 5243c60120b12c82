/*
 * Stand-in for the licence library (com.hh.frame.lic2), which is not available.
 * LicUtil.readLic refuses every file; this project has no key, no licence file and no licence format.
 * Only the "no licence" and "bad licence" paths can occur, and that is expected.
 */
package com.hh.frame.lic2;

public class DbcsLicBean extends AbsGuiLicBean {

	@Override
	public LicType getLicType() {
		return LicType.DBCS;
	}
}
