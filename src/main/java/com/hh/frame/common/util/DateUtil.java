/*
 * Formats Date and Timestamp values as text with Java date patterns and parses the two Java
 * patterns back into Date. It also renders the span between two dates as days, hours, minutes and
 * seconds with Chinese unit labels. Formatting builds a new SimpleDateFormat on each call through
 * dateFormat, while parsing reuses the two static formatters.
 */
package com.hh.frame.common.util;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * 日期时间工具
 *
 */
public class DateUtil {

	/**
	 * Oracle的转换日期时间的格式
	 */
	public static final String ORA_DATE_FORMAT = "YYYY-MM-DD HH24:MI:SS.FF";
	public static final String ORA_TIMEZONE_FORMAT = "YYYY-MM-DD HH24:MI:SS.FF TZH:TZM";
	public static final String HHDB_TIME_FORMAT = "HH24:MI:SS.FF";

	public static final String JAVA_LONG_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
	public static final String JAVA_TIME_FORMAT = "HH:mm:ss";
	public static final String JAVA_SHORT_DATE_FORMAT = "yyyy-MM-dd";

	/**
	 * Only strToDate uses these two formatters; all other formatting goes through dateFormat.
	 */
	private static final SimpleDateFormat longSf = new SimpleDateFormat(JAVA_LONG_DATE_FORMAT);
	private static final SimpleDateFormat shortSf = new SimpleDateFormat(JAVA_SHORT_DATE_FORMAT);

	public static String dateToStr(Date date, boolean shortDate) {
		if (date == null) {
			return "";
		}
		if (shortDate) {
			return dateFormat(JAVA_SHORT_DATE_FORMAT, date);
		} else {
			return dateFormat(JAVA_LONG_DATE_FORMAT, date);
		}
	}

	/**
	 * 时间戳转指定格式
	 * @param mills
	 * @return
	 */
	public static String toDateStr(long mills) {
		// Zero is treated as no time and shown as "--". millsToLongDateStr has no such check and
		// formats 0 as the epoch in the default time zone.
		if (mills == 0) {
			return "--";
		}
		return dateToStr(new Date(mills), false);
	}

	/**
	 * 时间戳转指定格式
	 * @param mills
	 * @return
	 */
	public static String millsToLongDateStr(long mills) {
		return dateToStr(new Date(mills), false);
	}

	public static Date strToDate(String str, boolean shortDate) throws ParseException {
		// TODO 两个sdf还有参数没线程安全
		if (shortDate) {
			return shortSf.parse(str);
		} else {
			return longSf.parse(str);
		}
	}
	public static String timeStampToStr(Timestamp ts) {
		return dateFormat(JAVA_LONG_DATE_FORMAT, ts);
	}

	//实例化一个日前格式化函数，并设置格式。
	public static String dateFormat(String format, Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);

		//进行时间的格式化
		return sdf.format(date);
	}

	/**
	 * 计算时间差
	 * @param date1 日期1
	 * @param date2 日期2
	 *
	 * @return 日期差(XX天 XX小时 XX分钟 XX秒)
	 */
	public static String dateDiff(Date date1, Date date2) {

		long interval = date1.getTime() - date2.getTime();
		String str = "";
		// Each unit is subtracted from interval before the next check, so only the remainder
		// reaches smaller units. A negative difference, or one under a second, gives an empty
		// string, and leftover milliseconds are dropped.
		if (interval / 1000 / 60 / 60 / 24 > 0) {
			long days = interval / 1000 / 60 / 60 /24;
			str += (days + "天 ");
			interval -= days * 24 * 60 * 60 * 1000;
		}
		if (interval / 1000 / 60 / 60  > 0) {
			long times = interval / 1000 / 60 / 60;
			// Each part already ends in a space, and another space is added before later parts. So
			// main's 3 days 2 hours 5 minutes 1 second prints as "3天  2小时  5分钟  1秒 " with double
			// spaces.
			if (StringUtils.isNoneBlank(str)) {
				str += " ";
			}
			str += (times + "小时 ");
			interval -= times * 60 * 60 * 1000;
		}
		if (interval / 1000 / 60  > 0) {
			long minitues = interval / 1000 / 60;
			if (StringUtils.isNoneBlank(str)) {
				str += " ";
			}
			str += (minitues + "分钟 ");
			interval -= minitues * 60 * 1000;
		}
		if (interval / 1000  > 0) {
			long seconds = interval / 1000;
			if (StringUtils.isNoneBlank(str)) {
				str += " ";
			}
			str += (seconds + "秒 ");
		}

		return str;
	}

	public static void main(String[] args) {
		System.out.println(DateUtil.dateToStr(new Date(), true));
		System.out.println(DateUtil.dateDiff(new Date(), new Date(System.currentTimeMillis() -  24 * 60 * 60 * 1000L * 3 - 2 * 60 * 60 * 1000L - 5 * 60 * 1000L - 1000L)));
	}

}
