/*
 * Supplies one shared anonymous AbsTableObjFun subclass instance, adding nothing to the base, for
 * every database type and version.
 */
package com.hh.frame.create_dbobj.table.comm;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.create_dbobj.table.base.AbsTableObjFun;

/**
 * 建表工具
 */
public class CreateTableUtil {
	private static final AbsTableObjFun FUN = new AbsTableObjFun() {
	};

	/**
	 * 各数据库共用一个类型处理对象，不为null
	 */
	public static AbsTableObjFun getDateType(DBTypeEnum dbtype, DBTypeEnum.Version ver) {
		return FUN;
	}
}
