/*
 * Builds random values as strings, such as numbers, dates, times, zones, geometric shapes, hex,
 * XML, JSON and passwords, mostly for filling test data. Nearly everything goes through getInt,
 * which draws from one shared SecureRandom, and getStr, which assembles strings from a char pool;
 * getLong, getIp and getHexString draw from a fresh java.util.Random instead.
 */
package com.hh.frame.common.util;

import com.hh.frame.common.base.PassConfBean;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.WriterConfig;

import java.math.BigDecimal;
import java.math.MathContext;
import java.security.SecureRandom;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.UUID;

/**
 * 随机数工具类
 *
 */
public class RandomUtil {
	private final static int DEFAULT_START_YEAR = 2000;
	/**
	 * Selects the branch of getInterval; any other value makes it return null.
	 */
	public final static int INTERVAL_YEAR_TO_MONTH=0;
	public final static int INTERVAL_DAY_TO_SECOND=1;
	private final static String ENG_LOWER="qwertyuiopasdfghjklzxcvbnm";
	private final static String ENG_MIX=ENG_LOWER+ENG_LOWER.toUpperCase();
	private final static String NUM="0987654321";
	private final static String ENG_NUM=ENG_MIX+NUM;
	
	private final static String PASS_PEC="@#$%&_*";
	
	private final static char[] ENG_NUM_ARR=ENG_NUM.toCharArray(); 
	/**
	 * 62 letters and digits plus the 7 special characters, 69 in all.
	 */
	private final static char[] ENG_NUM_SPEC=(ENG_NUM+PASS_PEC).toCharArray();
	
	// 密码等字符串也由此生成，使用安全随机源
	private final static SecureRandom SECURE_RANDOM = new SecureRandom();
	
	/**获取两个数之间的整数,包含边界\n
	 *
	 * @param start 数值1
	 * @param end 数值2 限定int范围
	 * @return 介于1~2之间的整数
	 */
	public static int getInt(int start,int end){
		// Both bounds are inclusive: getInt(1, 9) calls nextInt(9), giving 0..8, then adds 1 to
		// give 1..9. When end is below start the bound is not positive and nextInt throws
		// IllegalArgumentException.
		return SECURE_RANDOM.nextInt(end-start+1)+start;
	}
	/**获取两个数之间的长整数,包含边界\n
	 *
	 * @param start 数值1
	 * @param end 数值2 限定long范围
	 * @return 介于数值1~2之间的整数
	 */
	public static long getLong(long start,long end){
		Random r = new Random();
		long l = r.nextLong();
		if(l<0){
			l=-l;
		}
		// The value is taken modulo the width, so the result lies evenly in start..end-1. Example:
		// start 0, end 10, l 37 gives 7. An end not above start gives start.
		l = end > start ? Math.floorMod(l, end - start) : 0;
		return start+l;
	}
	/**字符串中随机返回一个字母，输入 ”ABC“,返回”A"\n
	 *
	 * @param s
	 * @return
	 */
	public static char getChar(String s){
		// An empty string asks for getInt(0, -1), which throws.
		return s.charAt(getInt(0, s.length()-1));
	}
	
	/**获取年份之间的日期
	 *
	 * @param fromYear 起始年份
	 * @param endYear 结束年份
	 * @return
	 */
	public static String  getDate(int fromYear,int endYear){
		try {
			// The range runs from January 1 of fromYear up to, but not including, January 1 of
			// endYear, because getLong excludes its upper end; equal years give fromYear's January
			// 1.
			Date s = DateUtil.strToDate(fromYear+"-01-01",true);
			Date e = DateUtil.strToDate(endYear+"-01-01", true);
			long l = RandomUtil.getLong(s.getTime(),e.getTime());
			Date d=new Date(l);
			return DateUtil.dateToStr(d,true);
		} catch (ParseException e) {
			// A fixed date is returned when parsing fails, so callers never get an exception.
			return "2020-10-10";
		}
		
	}
	public static String getTime(){
		String format="%s:%s:%s";
		int h=RandomUtil.getInt(0, 23);
		int m=RandomUtil.getInt(0, 59);
		int s=RandomUtil.getInt(0, 59);
		
		String hStr=String.valueOf(h);
		String mStr=String.valueOf(m);
		String sStr=String.valueOf(s);
		
		// Each part is padded to two digits, so 7, 5, 9 gives "07:05:09".
		if(h<10){
			hStr="0"+hStr;
		}
		
		if(m<10){
			mStr="0"+mStr;
		}
		
		if(s<10){
			sStr="0"+sStr;
		}
		
		return String.format(format,hStr,mStr,sStr);
	}
	
	/**
	 * 随机获取数组中的字符串
	 *
	 * @param all
	 * @return
	 */
	public static String getStr(Object[] all){
		int pos = getInt(0,all.length-1);
		return all[pos].toString();
	}
	
	public static String getStr(char[] all,int maxLen){
		return getStr(all,1,maxLen);
	}
	
	/**
	 * 随机长度的随机字符串
	 * @param all 所有可能字符范围
	 * @param minLen 最小长度(包含边界)
	 * @param maxLen 最大长度(包含边界)
	 * @return 介于最大最小长度之间的随机字符串
	 */
	public static String getStr(char[] all,int minLen,int maxLen){
		// The length is chosen first, inclusively, and each character is then drawn on its own
		// from the array, so characters can repeat; an empty array throws.
		int length = getInt(minLen, maxLen);
		char[] chars = new char[length];
		for(int i=0;i<length;i++){
			chars[i] = all[getInt(0,all.length-1)];
		}
		return String.valueOf(chars);
	}
	
	/**
	 * 构造指定长度的数字字符串
	 * @param width 长度
	 * @param canBeginZero 首位是否可以为0
	 * @return 指定长度的随机数字字符串
	 */
	public static String getNumStr(int width,boolean canBeginZero){
		String r="";
		for(int i=0;i<width;i++){
			// Only the first digit is restricted, to 1..9, so the number never has a leading zero;
			// a width of 0 returns an empty string.
			if((!canBeginZero) && i==0){
				r+=getInt(1, 9);				
			}else {
				r+=getInt(0, 9);				
			}
		}
		return r;
	}
	
	/**构造一个大小写英文和数字的字符串,以log2(62^width)随机
	 * @param width 指定长度
	 * @return
	 */
	public static String getEngNumStr(int width){
		return getStr(ENG_NUM_ARR,width,width);
	}
	
	public static String getEngNumSpecStr(int width){
		return getStr(ENG_NUM_SPEC,width,width);
	}
	
	/**获取一个小数
	 *
	 * @param maxlen
	 * @return
	 */
	public static String getDecimal(int maxlen){
		// The digits are divided by 10 to a random power between 0 and maxlen. Example: maxlen 3,
		// digits "472", power 2 gives 4.72. A maxlen of 0 produces an empty digit string, which
		// the BigDecimal constructor rejects with NumberFormatException.
		BigDecimal divide = new BigDecimal(RandomUtil.getNumStr(maxlen, true)).divide(new BigDecimal(Math.pow(10, getInt(0, maxlen))),MathContext.DECIMAL128);
		return divide.toString();
	}
	
	/**
	 * 获取一个数字字符串，总位p，小数位s
	 *
	 * @param p
	 * @param s
	 * @return
	 */
	public static String getNumber(int p,int s){
		if(s<=0){
			return getNumStr(p,true);			
		}else {
			if(p>s) {
				// With p 5 and s 2 the result has 3 integer and 2 fraction digits, such as
				// "123.45".
				return String.format("%s.%s",getNumStr(p-s, true),getNumStr(s, true));
			}else {
				// When the fraction is wider than the total, it is left-padded with s-p zeros: p
				// 2, s 4 gives "0.00" plus 2 digits, such as "0.0037".
				String zeroStr="";
				for(int i=0;i<s-p;i++) {
					zeroStr+="0";
				}
				return String.format("0.%s%s",zeroStr,getNumStr(p, true));
			}
		}
	}
	
	/**获取ip地址
	 *
	 * @return
	 */
	public static String getIp(){
		Random r= new Random();
		return r.nextInt(256)+"."+
		r.nextInt(256)+"."+
		r.nextInt(256)+"."+
		r.nextInt(256);
	}
	
	public static String getBool(){
		String[] bool=new String[]{"true","false"};
		return getStr(bool);
	}
	
	public static String getBit(int maxLen){
		char[] b=new char[]{'0','1'};
		return getStr(b,maxLen,maxLen);
	}
	
	/**
	 * 获取一个时区(+00:00 到 -00:00)
	 *
	 * @return
	 */
	public static String getZone(){
		String[] signs = new String[]{"+","-"};
		String sign=getStr(signs);
		int h=0;
		// A negative sign allows hours 0..12 and a positive sign 0..13; minutes are appended
		// without padding, so "+5:7" is possible.
		if("-".equals(sign)){
			h=getInt(0, 12);
		}else{
			h=getInt(0, 13);
		}
		int m=getInt(0, 59);
		return sign+h+":"+m;
	}
	
	public static String getDate(){
		Calendar cal = Calendar.getInstance();
		return getDate(DEFAULT_START_YEAR,cal.get(Calendar.YEAR));		
	}
	
	/**
	 * 构造随机时间戳字符串
	 * @param precision 秒的精度(0~6)
	 * @return  时间戳字符串
	 */
	public static String getTimestamp(int precision){
		if(precision>0){
			// The fraction starts with a non-zero digit because getNumStr is called with
			// canBeginZero false.
			return  getDate()+" "+getTime()+"."+getNumStr(precision, false);			
		}else {
			return  getDate()+" "+getTime();
		}
		
	}
	
	/**
	 * 含时区的时间戳字符串
	 * @param precision 秒的精度(0~6)
	 * @return 时间戳字符串
	 */
	public static String getTimestampZone(int precision){
		return getTimestamp(precision)+" "+getZone();
	}
	
	/**
	 * 获取不含日期的时间
	 *
	 * @return
	 */
	public static String getTimeZone(){
		return getTime()+" "+getZone();
	}

	/**
	 * 获取时间/日期间隔
	 * @param type {@see #INTERVAL_DAY_TO_SECOND} 或 {@see #INTERVAL_YEAR_TO_MONTH}
	 * @param precision type=0时为整数位精度;type=1时为天数位精度
	 * @param scale 小数位精度，type=0时本参数无意义
	 * @return
	 */
	public static String getInterval(int type,int precision,int scale){
		if(type == INTERVAL_YEAR_TO_MONTH){
			// Year-to-month form is the precision-digit count, a dash and a month count of 0..11;
			// day-to-second form is the day digits, a time and scale fraction digits.
			return getNumStr(precision, true) + "-" + getInt(0,11);
		}else if(type == INTERVAL_DAY_TO_SECOND){
			return  getNumStr(precision, true) + " "+ getTime()+"."+getNumStr(scale, true);
		}
		return null;
	}
	
	public static String getPoint(){
		int x = getInt(0, 100);
		int y = getInt(0, 100);
		return String.format("(%s,%s)", x,y);
	}
	
	public static String getLine(){
		return String.format("(%s,%s)", getPoint(),getPoint());
	}

	/**
	 * @param isOpen true表示开放路径(用[]包围)，false表示闭合路径(用()包围)
	 * @return
	 */
	public static String getPath(boolean isOpen){
		// Between 1 and 10 points, comma separated, each as "(x,y)" with coordinates in 0..100.
		int num = getInt(1, 10);
		StringBuffer sb = new StringBuffer();
		if(isOpen) {
			sb.append("[");			
		}else {
			sb.append("(");
		}
		for(int i=0;i<num;i++){
			if(i>0) {
				sb.append(",");
			}
			sb.append(getPoint());
		}
		if(isOpen) {
			sb.append("]");			
		}else {
			sb.append(")");
		}
		return sb.toString();
		
	}
	
	public static String getCircle(){
		String center = getPoint();
		int r=getInt(1, 100);
		// Gives "<(x,y),r>" with the radius in 1..100.
		return String.format("<%s,%s>", center,r);		
	}
	
	public static String getMacaddr(){
		return getHexString(12);
	}
	
	/**
	 *
	 * @param width 长度
	 * @return 指定长度的随机16进制字符串(不含0x前缀)
	 */
	public static String getHexString(int width){
		StringBuffer sb = new StringBuffer();
		for(int i=0;i<width;i++){
			// One hex digit 0..f per position, so the result has exactly width characters.
			sb.append( Integer.toHexString(new Random().nextInt(16)) );
		}
		return sb.toString();
	}
	
	public static String getBlob(int width){
		StringBuffer sb = new StringBuffer();
		for(int i=0;i<width;i++){
			// Each letter or digit is written as the hex of its char code, always two hex digits,
			// so 'A' becomes "41" and the result is 2*width characters long.
			char c = getEngNumStr(1).charAt(0);
			sb.append( Integer.toHexString(c) );
		}
		return sb.toString();
	}
	
	public static String getUUID(){
		return UUID.randomUUID().toString();
	}
	
	/**
	 * xml
	 * @return
	 */
	public static String getXml(int num){
		StringBuffer sb = new StringBuffer();
		for(int i=0;i<num;i++){
			// Produces num sibling elements with tags of 1..5 letters and bodies of 1..10 letters
			// or digits; num 0 gives an empty string.
			String tag = getEnStr(getInt(1, 5));
			sb.append("<").append(tag).append(">");
			sb.append( getEngNumStr(getInt(1, 10)) );
			sb.append("</").append(tag).append(">");
		}
		return sb.toString();

	}
	
	public static String getJson(){
		int num = getInt(1, 10);
		JsonObject jobj = new JsonObject();
		
		for(int i=0;i<num;i++){
			String key =getEngNumStr(getInt(1, 5));
			String value =getEngNumStr(getInt(1, 20));
			// set replaces the value of a key already present, so a repeated key leaves the object
			// with fewer members than num.
			jobj.set(key, value);
		}
		return jobj.toString(WriterConfig.PRETTY_PRINT);

	}
	
	public static String getEnStr(int width){
		return getStr(ENG_MIX.toCharArray(),width, width);
	}

	public static String getPass(PassConfBean pass) {
		int len = pass.getPassLen();
		PassConfBean.PassType pt = pass.getPassType();
		PassConfBean.CaseType ct = pass.getCaseType();
		if((pt==PassConfBean.PassType.DIGITAL)) {
			return getNumStr(pass.getPassLen(),true);
		}else if(pt==PassConfBean.PassType.LETTER) {
			String s = getEnStr(len);
			return changeCase(s,ct);
		}else if(pt==PassConfBean.PassType.DIGITAL_LETTER) {
			if(len>1) {
				// The digit and lowercase letter are placed first so both kinds always appear; the
				// rest is random. A length of 1 or less falls through to return null.
				String s = getStr(NUM.toCharArray(),1)+getStr(ENG_LOWER.toCharArray(),1);
				int left=len-s.length();
				if(left>0) {
					s+=getEngNumStr(left);
				}
				return changeCase(s,ct);
			}
		}else {
			if(len>3) {
				// One digit, one lowercase letter and one special character lead the string;
				// lengths of 3 or less fall through to return null, as does DIGITAL_LETTER with a
				// short length.
				String s = getStr(NUM.toCharArray(),1)+getStr(ENG_LOWER.toCharArray(),1)+getStr(PASS_PEC.toCharArray(),1);
				int left=len-s.length();
				if(left>0) {
					s+=getEngNumSpecStr(left);
				}
				return changeCase(s,ct);
			}
		}
		return null;

	}

	private static String changeCase(String s,PassConfBean.CaseType ct) {
		String lower = s.toLowerCase();
		if(ct==PassConfBean.CaseType.LOW) {
			return lower;
		}else if(ct==PassConfBean.CaseType.UPPER) {
			return s.toUpperCase();
		}else {
			// For mixed case, a string that already has an uppercase letter is kept; otherwise the
			// prefix through the first lowercase letter is uppercased, so "7ab3" becomes "7Ab3". A
			// string with no letters is returned unchanged.
			if(!s.equals(lower)) {
				return s;
			}
			int pos=-1;
			for(int i=0;i<s.length();i++) {
				char c = s.charAt(i);
				if(Character.isLowerCase(c)) {
					pos=i;
					break;
				}
			}
			if(pos!=-1) {
				s=s.substring(0,pos+1).toUpperCase()+s.substring(pos+1);
			}
			return s;
		}
	}

	public static void main(String[] args){
		for(int i=0;i<10;i++) {
			// Prints ten 12-character passwords using the bean's default type and case settings.
			PassConfBean p=new PassConfBean();
			p.setPassLen(12);
			System.out.println(RandomUtil.getPass(p));
		}
		
	}
}
