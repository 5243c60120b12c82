/*
 * Static logging helpers over java.util.logging. Each message goes to a logger named after the
 * given class, or after Lg when the class is null. perf logs the milliseconds elapsed since a
 * start value taken with p().
 */
package com.hh.frame.lg;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 日志，基于java.util.logging
 */
public class Lg {

	public static long p() {
		return System.currentTimeMillis();
	}

	public static void perf(Class<?> cls, long start, String name) {
		// With a start value from p() of 1000 and a current time of 1250, the name "load" logs
		// "load 250ms" at FINE. This appears only when the logger and handler levels allow FINE.
		log(cls, Level.FINE, name + " " + (p() - start) + "ms", null);
	}

	public static void perf(Class<?> cls, long start, String name, String detail) {
		log(cls, Level.FINE, name + " " + (p() - start) + "ms " + detail, null);
	}

	public static void error(Class<?> cls, Throwable e) {
		// String.valueOf turns a null message into "null"; the throwable is still attached.
		log(cls, Level.SEVERE, String.valueOf(e.getMessage()), e);
	}

	public static void error(Class<?> cls, String msg) {
		log(cls, Level.SEVERE, msg, null);
	}

	public static void error(Class<?> cls, String msg, Throwable e) {
		log(cls, Level.SEVERE, msg, e);
	}

	public static void info(Class<?> cls, String msg) {
		log(cls, Level.INFO, msg, null);
	}

	public static void debug(Class<?> cls, String msg) {
		log(cls, Level.FINE, msg, null);
	}

	private static void log(Class<?> cls, Level level, String msg, Throwable e) {
		Logger.getLogger(cls == null ? Lg.class.getName() : cls.getName()).log(level, msg, e);
	}
}
