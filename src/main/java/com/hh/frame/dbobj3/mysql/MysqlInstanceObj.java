/*
 * Lists MySQL instance-level object names; only DATABASE runs a query.
 */
package com.hh.frame.dbobj3.mysql;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.common.util.db.SqlQueryUtil;
import com.hh.frame.dbobj3.AllDbObjType;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * MySQL实例级对象
 */
public class MysqlInstanceObj {
	private final Connection conn;

	public MysqlInstanceObj(DBTypeEnum.Version ver, Connection conn) {
		this.conn = conn;
	}

	/**
	 * 只支持DATABASE，其他类型返回空列表
	 */
	public List<String> getObjNames(AllDbObjType type) throws SQLException {
		if (type == AllDbObjType.DATABASE) {
			// The names are read from the first result column of show databases.
			return SqlQueryUtil.selectOneColumn(conn, "show databases");
		}
		return new ArrayList<>();
	}
}
