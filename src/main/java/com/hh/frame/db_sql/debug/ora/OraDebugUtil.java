/*
 * Maps Oracle DBMS_DEBUG pause-reason names to fixed integer codes, read through getDefVal.
 */
package com.hh.frame.db_sql.debug.ora;

/**
 * Oracle DBMS_DEBUG 包的常量
 */
public class OraDebugUtil {

	/**
	 * DBMS_DEBUG 的暂停原因代码
	 */
	public enum DBMS_DEBUG {
		/**
		 * The codes are not contiguous, so look them up by constant and not by ordinal.
		 */
		reason_interrupt(10), reason_exception(11), reason_exit(15), reason_handler(16), reason_timeout(17),
		reason_instantiate(20), reason_abort(21), reason_knl_exit(25);

		private final int defVal;

		DBMS_DEBUG(int defVal) {
			this.defVal = defVal;
		}

		public int getDefVal() {
			return defVal;
		}
	}
}
