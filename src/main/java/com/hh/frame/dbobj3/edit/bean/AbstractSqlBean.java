/*
 * Base of the DML statement beans: it holds the target type, version, schema and table that
 * subclasses share, and the addLobs list that subclasses fill or replace.
 */
package com.hh.frame.dbobj3.edit.bean;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.common.util.db.SqlStrUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 表数据修改的SQL对象，toString() 即为SQL，无需执行时为""
 */
public abstract class AbstractSqlBean {
	protected DBTypeEnum dbtype;
	protected DBTypeEnum.Version ver;
	protected String schema;
	protected String table;
	/** 需绑定的大字段，顺序同SQL中的 ? */
	protected List<AddLobBean> addLobs = new ArrayList<>();

	protected AbstractSqlBean(DBTypeEnum dbtype, DBTypeEnum.Version ver, String schema, String table) {
		this.dbtype = dbtype;
		this.ver = ver;
		this.schema = schema;
		this.table = table;
	}

	public List<AddLobBean> getAddLobs() {
		return addLobs;
	}

	/**
	 * 带引号的全名，如 "s"."t"
	 */
	protected String getFullName() {
		String qTab = SqlStrUtil.addQuote4DDL(table, dbtype, ver);
		// A blank schema yields only the quoted table; otherwise the schema and the table are each
		// quoted with the type's DDL rules and joined by a dot.
		return StringUtils.isBlank(schema) ? qTab : SqlStrUtil.addQuote4DDL(schema, dbtype, ver) + "." + qTab;
	}

	@Override
	public abstract String toString();
}
