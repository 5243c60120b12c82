/*
 * Sleeps the current thread for fixed or given milliseconds.
 */
package com.hh.frame.common.util;

import com.hh.frame.lg.Lg;

public class SleepUtil {
	public static void sleep1() {
		SleepUtil.sleep(1);
	}
	public static void sleep10() {
		SleepUtil.sleep(10);
	}
	public static void sleep100() {
		SleepUtil.sleep(100);
	}
	public static void sleep1000() {
		SleepUtil.sleep(1000);
	}
	public static void sleep(int millSec) {
		try {
			Thread.sleep(millSec);
		} catch (InterruptedException e) {
			Lg.error(SleepUtil.class, e);
		}
	}
}
