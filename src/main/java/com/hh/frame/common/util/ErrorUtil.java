/*
 * Turns exceptions into text. The deprecated methods give the message, or stack frames when the
 * message is blank. getFull combines the top message, the direct cause's message and one stack
 * trace. Only one level of cause is examined.
 */
package com.hh.frame.common.util;

import org.apache.commons.lang3.StringUtils;

public class ErrorUtil {

	/**
	 * 获取异常明细
	 * @param error
	 * @return
	 */
	@Deprecated
	public static String getErrorStr(Exception error) {
		if (error == null) {
			return "";
		}
		if (StringUtils.isBlank(error.getMessage())) {
			StringBuilder sb = new StringBuilder();
			for (StackTraceElement stack : error.getStackTrace()) {
				sb.append(stack.toString()).append(System.lineSeparator());
			}
			return sb.toString();
		}
		return error.getMessage();
	}

	/**
	 * 获取异常简略信息
	 * @param error
	 * @return
	 */
	@Deprecated
	public static String getSimpleErrorStr(Exception error) {
		if (error == null) {
			return "";
		}
		if (StringUtils.isBlank(error.getMessage())) {
			// Only the first frame is appended, with no line break. An empty stack gives an empty
			// string.
			StringBuilder sb = new StringBuilder();
			for (StackTraceElement stack : error.getStackTrace()) {
				sb.append(stack.toString());
				break;
			}
			return sb.toString();
		}
		return error.getMessage();
	}

	/**
	 * 获取异常全部堆栈
	 * @param error
	 * @return
	 */
	@Deprecated
	public static String getFullStack(Exception error) {
		if (error == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (StackTraceElement stack : error.getStackTrace()) {
			sb.append(stack.toString()).append(System.lineSeparator());
		}
		return sb.toString();
	}




	public static String getMessge(Throwable error) {
		String msg = error.getMessage();
		// Any throwable without a message, not only a NullPointerException, is reported under that
		// class name.
		if (msg == null) {
			return "java.lang.NullPointerException";
		}
		return msg;
	}

	public static String getStack(Throwable error) {
		StringBuilder sb = new StringBuilder();
		if (StringUtils.isNotBlank(error.getMessage())) {
			sb.append(error.getMessage()).append(System.lineSeparator());
		}

		stack2Sb(error.getStackTrace(), sb);
		return sb.toString();
	}

	public static String getFull(Throwable error) {
		if (error == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();

		sb.append(getMessge(error)).append(System.lineSeparator()); // 信息

		StackTraceElement[] trace = error.getStackTrace();
		// When a cause exists, its message is added on a second line, and its trace, if non-empty,
		// replaces the outer trace. The frames shown are then where the cause was thrown.
		if (error.getCause() != null) {
			if (error.getCause().getMessage() != null) {
				sb.append(getMessge(error.getCause())).append(System.lineSeparator()); // 信息
			}
			if (error.getCause().getStackTrace().length > 0) {
				trace = error.getCause().getStackTrace();
			}
		}
		stack2Sb(trace, sb);

		return sb.toString();
	}



	private static void stack2Sb(StackTraceElement[] stacks, StringBuilder sb) {
		for (StackTraceElement stack : stacks) {
			sb.append(stack.toString()).append(System.lineSeparator());
		}

	}

	public static void main(String[] args) {

	}
}
