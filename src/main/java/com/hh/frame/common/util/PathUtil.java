/*
 * Joins directory and name strings, and converts separators to the running system's.
 */
package com.hh.frame.common.util;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

/**
 * 路径工具
 */
public class PathUtil {

	/**
	 * 目录和名称以一个/连接
	 */
	public static String contact(String dir, String name) {
		if (StringUtils.isBlank(dir)) {
			return name;
		}
		// Example: "a//" and "/b" give "a/b", since all trailing slashes of dir and all leading
		// slashes of name are stripped.
		return StringUtils.stripEnd(dir, "/") + "/" + StringUtils.stripStart(name, "/");
	}

	/**
	 * 路径分隔符换成当前系统的
	 */
	public static String fixPathByOs(String path) {
		return path == null ? null : path.replace('/', File.separatorChar).replace('\\', File.separatorChar);
	}
}
