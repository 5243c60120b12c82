/*
 * Builds column-level metadata for one DM table column, reusing the Oracle sub-object, marking the
 * type as dm, and using DmColSqlUtil's query narrowed to the given column name.
 */
package com.hh.frame.dbobj3.dm;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.db_sql.dm.DmColSqlUtil;
import com.hh.frame.db_sql.ora.info.OraSelColPropBean;
import com.hh.frame.dbobj3.ora.OraTabSubObj;

import java.sql.Connection;

public class DmTabSubObj extends OraTabSubObj {

    public DmTabSubObj(DBTypeEnum.Version ver, Connection conn, String schema, String tabName, String name) {
        super(ver, conn, schema, tabName, name);
        dbtype = DBTypeEnum.dm;
    }

    @Override
    protected String getColInfoSql(DBTypeEnum.Version ver, OraSelColPropBean colProp, String colName,
            boolean canAccessDba) {
        return DmColSqlUtil.getColInfoSql(ver, colProp, colName);
    }

}
