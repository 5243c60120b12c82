/*
 * A large-field value to bind; its blob flag is TypeCategoryUtil.isBlob applied to the column
 * type.
 */
package com.hh.frame.db_tabmg.beans;

import com.hh.frame.db_tabmg.util.TypeCategoryUtil;
import com.hh.frame.dbobj3.edit.bean.AddLobBean;

/**
 * 表格编辑中需绑定的大字段数据
 */
public class LobBean extends AddLobBean {

	public LobBean(String colName, Enum<?> type, byte[] data, String encoding) {
		super(colName, TypeCategoryUtil.isBlob(type), type, data, encoding);
	}
}
