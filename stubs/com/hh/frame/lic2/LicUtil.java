/*
 * Stand-in for the licence library (com.hh.frame.lic2), which is not available.
 * LicUtil.readLic refuses every file; this project has no key, no licence file and no licence format.
 * Only the "no licence" and "bad licence" paths can occur, and that is expected.
 */
package com.hh.frame.lic2;

import java.io.File;

public class LicUtil {

	/**
	 * 总是拒绝：不读公钥，也不读文件
	 */
	public static AbsLicBean readLic(String pubKey, File licFile) throws Exception {
		throw new Exception("licence not accepted: " + licFile);
	}
}
