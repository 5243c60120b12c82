/*
 * Builds a log file path from the connection type, the connection name and the current local time
 * to the second. The file name is joined to the log directory and adjusted for the OS.
 */
package com.hh.frame.term.widge;

import com.hh.frame.common.base.ConnType;
import com.hh.frame.common.util.PathUtil;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class LogNamingUtil {

	// 日志文件命名
	public static String getLogFileName(String logPath,ConnType connecType, String name) {
		name = connecType.toString()+"_"+name + "_";

		// With second-level precision, two logs for the same connection started within one second
		// get the same name.
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

		String timestamp = LocalDateTime.now().format(formatter);
		
		name = name + timestamp + ".log";

		name= PathUtil.contact(logPath, name);
		
		name=PathUtil.fixPathByOs(name);
		
		return name;
	}

}
