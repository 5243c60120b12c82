package com.hh.frame.common.util;

import java.util.Collection;

/**
 * stringbuilder操作工具类
 *
 */
public class SbUtil {

	/**
	 * 表名或字段名添加双引号 不会将给定字符重复使用
	 *
	 * @param sb
	 * @param name
	 * @param c 添加符号
	 * @return
	 */
	public static StringBuilder appendQ(StringBuilder sb,String name,char c){
		// The quote is added only at an end that lacks it. "\"a" becomes "\"a\"", and an empty
		// name becomes two quotes.
		if(!name.startsWith(c+"")){
			sb.append(c);
		}
		sb.append(name);
		if(!name.endsWith(c+"")){
			sb.append(c);
		}
		return sb;
	}
	
	/**添加一个字段名到sb中,字段名逗号分隔连接
	 *
	 * @param sb
	 * @param coll 字段名列表
	 * @return
	 */
	public static StringBuilder append(StringBuilder sb,Collection<String> coll){
		// Comma separator, no quoting.
		return append(sb, coll, ',',null);
	}
	
	/**添加一个字段名到sb中,字段名逗号分隔连接
	 *
	 * @param sb
	 * @param coll 字段名列表
	 * @param alias 别名
	 * @return
	 */
	public static StringBuilder append(StringBuilder sb,Collection<String> coll,String alias){
		int i=0;
		for(String s : coll){
			if(i>0){
				sb.append(",");
			}
			if(alias != null) {
				// Example: alias "t" with names a and b gives "t.a,t.b".
				sb.append(alias).append(".").append(s);				
			}else {
				sb.append(s);
			}
			i++;
		}
		return sb;
	}
	
	/**添加一个字段名到sb中,字段名归定字符分隔连接
	 *
	 * @param sb
	 * @param coll 字段名列表
	 * @param split 分隔符
	 * @param quote 字段边界符
	 * @return
	 */
	public static StringBuilder append(StringBuilder sb,Collection<String> coll,char split,Character quote){
		// The separator goes only between items. An empty collection appends nothing.
		int i=0;
		for(String s : coll){
			if(i>0){
				sb.append(split);
			}
			if(quote != null) {
				sb.append(quote).append(s).append(quote);
			}else{
				sb.append(s);
			}
			i++;
		}
		return sb;
	}	
	
	/**添加Enum的所有枚举字段名到sb中,逗号分隔连接
	 *
	 * @param sb
	 * @param e
	 * @return
	 */
	public static <T extends Enum<T>> StringBuilder append(StringBuilder sb,Class<T> e) {
		return append(sb,e, ',', null);
	}
	
	/**添加Enum的所有枚举字段名到sb中
	 *
	 * @param sb
	 * @param e
	 * @param split 分隔符
	 * @param quote 字段边界符
	 * @return
	 */
	public static <T extends Enum<T>> StringBuilder append(StringBuilder sb,Class<T> e,char split,Character quote) {
		int i=0;
		// Constants are appended in declaration order by name().
		for(T c : e.getEnumConstants()) {
			if(i>0){
				sb.append(split);
			}
			if(quote != null) {
				sb.append(quote).append(c.name()).append(quote);
			}else{
				sb.append(c.name());
			}
			i++;
		}
		return sb;
	}
}
