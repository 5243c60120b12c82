/*
 * Generates DM table DDL by reusing the Oracle table object and replacing only the steps where DM
 * differs. getCreateTabSql reads the table metadata and a column-definition map, builds either a
 * temporary-table statement or a regular one followed by a partition clause, and can append a
 * tablespace clause. Column definitions come from the inherited column list, which is built with
 * DmColSqlUtil's query. Partition metadata comes from the Oracle partition query, adjusted so DM
 * reads the INTERVAL column as an identifier.
 */
package com.hh.frame.dbobj3.dm;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.common.util.db.SqlQueryUtil;
import com.hh.frame.common.util.db.SqlStrUtil;
import com.hh.frame.db_sql.dm.DmColSqlUtil;
import com.hh.frame.db_sql.ora.OraPartitionSqlUtil;
import com.hh.frame.db_sql.ora.info.OraSelColPropBean;
import com.hh.frame.db_sql.ora.info.OraSelColPropBean.OraCloProp;
import com.hh.frame.db_sql.ora.info.OraSelPartTabInfoBean;
import com.hh.frame.db_sql.ora.info.OraSelPartTabInfoBean.OraPartTabInfo;
import com.hh.frame.db_sql.ora.info.OraSelTabInfoBean.OraTabInfo;
import com.hh.frame.dbobj3.ora.OraTabObj;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class DmTabObj extends OraTabObj {

    public DmTabObj(DBTypeEnum.Version ver, Connection conn, String schema, String tabName) {
        super(ver, conn, schema, tabName);
        // The type is switched to dm after the superclass constructor runs, and qTabName is then
        // rebuilt so the quoted name follows DM rules instead of the value the superclass
        // constructor left.
        dbtype = DBTypeEnum.dm;
        qTabName = SqlStrUtil.addQuote4DDL(tabName, dbtype, ver);
    }

    @Override
    public String getCreateTabSql() throws SQLException {

        String createSql = "";
        Map<OraTabInfo, String> tableInfo = getTabInfo(schema, tabName);
        Map<String, String> definedMap = getColDefMap();
        String temporary = tableInfo.get(OraTabInfo.TEMPORARY);

        // A TEMPORARY flag of "Y" selects the temporary-table form, which takes DURATION. That
        // form gets no partition clause.
        if ("Y".equals(temporary)) {
            String duration = tableInfo.get(OraTabInfo.DURATION);
            createSql = getTmpTabCreateSql(definedMap, tabName, duration);
        } else {
            createSql = getTabCreateSql(definedMap, tabName, false) + getNestedTableOrPartitionInfo(schema, tabName);
        }
        // A storage clause is added only when appendStoreInfo is set and the metadata has a
        // TABLESPACE_NAME, e.g. "... tablespace MAIN".
        if (!appendStoreInfo) {
            return createSql;
        }
        String tsName = tableInfo.get(OraTabInfo.TABLESPACE_NAME);
        if (tsName == null) {
            return createSql;
        }
        createSql += " tablespace " + tsName;

        return createSql;
    }

    @Override
    protected String getColsInfoSql(DBTypeEnum.Version ver, OraSelColPropBean colProp, boolean canAccessDba) {
        // The column name argument is null, so the query is not narrowed to one column. The
        // canAccessDba flag is not passed on.
        return DmColSqlUtil.getColInfoSql(ver, colProp, null);
    }

    @Override
    public Map<String, String> getColDefMap() throws SQLException {

        // Fills the inherited colMapList, one metadata map per column, before the loop reads it.
        initColMapList();

        // LinkedHashMap keeps the columns in the order colMapList lists them.
        LinkedHashMap<String, String> defMap = new LinkedHashMap<>();

        for (int i = 0; i < colMapList.size(); i++) {

            Map<OraCloProp, String> map = colMapList.get(i);
            String columnName = map.get(OraCloProp.COLUMN_NAME);
            String dataType = map.get(OraCloProp.DATA_TYPE);
            String dataLen = map.get(OraCloProp.DATA_LENGTH);
            String dataPreci = map.get(OraCloProp.DATA_PRECISION);
            String dataDefv = map.get(OraCloProp.DATA_DEFAULT);
            String dataScale = map.get(OraCloProp.DATA_SCALE);
            String dataTypeOwner = map.get(OraCloProp.DATA_TYPE_OWNER);
            String charLength = map.get(OraCloProp.CHAR_LENGTH);
            String charUsed = map.get(OraCloProp.CHAR_USED);
            String isNull = map.get(OraCloProp.NULLABLE);

            String define = "";
            if (StringUtils.equalsAny(dataType, "NUMBER", "DECIMAL", "NUMERIC")) {
                // Precision and scale are both needed for the "(p,s)" suffix. A blank precision
                // becomes "*", so precision blank and scale 0 gives NUMBER(*,0), while both blank
                // gives plain NUMBER.
                if (!StringUtils.isBlank(dataPreci) || !StringUtils.isBlank(dataScale)) {
                    if (StringUtils.isBlank(dataPreci)) {
                        dataPreci = "*";
                    }

                    define = String.format("(%s,%s)", dataPreci, dataScale);
                }
            }
            if (dataType.equals("VARCHAR2") || dataType.equals("CHAR") || dataType.equals("RAW")) {
                // CHAR_USED "C" means character semantics, so VARCHAR2 with CHAR_LENGTH 20 gives
                // "(20 char)". Otherwise the byte count DATA_LENGTH is used, giving "(20)".
                if (StringUtils.isNotBlank(charUsed) && charUsed.equals("C")) {
                    define = String.format("(%s char)", charLength);
                } else {
                    define = String.format("(%s)", dataLen);
                }
            }
            if (dataType.equals("NVARCHAR2") || dataType.equals("NCHAR")) {
                // DATA_LENGTH is divided by two with integer division, so NVARCHAR2 with length 40
                // gives "(20)". A blank or non-numeric length makes parseInt throw
                // NumberFormatException.
                define = String.format("(%d)", Integer.parseInt(dataLen) / 2);
            }

            // A non-blank DATA_TYPE_OWNER marks a user-defined type, so its name is wrapped in
            // double quotes.
            if (StringUtils.isNotBlank(dataTypeOwner)) {
                dataType = "\"" + dataType + "\"";
            }

            // The pieces join as type, size, default, nullability, e.g. NUMBER(10,2) default 0 not
            // null.
            String colDefine = dataType + define;
            if (StringUtils.isNotBlank(dataDefv)) {
                colDefine += " default " + dataDefv;
            }

            if ("N".equals(isNull)) {
                colDefine += " not null";
            }

            defMap.put(columnName, colDefine);
        }

        return defMap;
    }

    @Override
    protected String getNestedTableOrPartitionInfo(String schema, String qConTabName) throws SQLException {
        StringBuffer sb = new StringBuffer();
        // Only the partition clause is produced. When the partition info is null or empty, the
        // result is an empty string.
        String partitionInfo = getPartitionInfo(schema, qConTabName);

        if (StringUtils.isNotEmpty(partitionInfo)) {
            sb.append(partitionInfo);
        }

        return sb.toString();
    }

    @Override
    protected Map<OraPartTabInfo, String> getPartTabInfo(String schema, String tabName) throws SQLException {
        OraSelPartTabInfoBean info = new OraSelPartTabInfoBean(schema, tabName);
        info.setVer(ver);
        // The Oracle partition query is built with the DM version, and the false flag is passed on
        // as it stands.
        String sql = OraPartitionSqlUtil.getSelPartTabInfoSql(info, false);
        // The INTERVAL column, the first occurrence in the generated query, is wrapped in double
        // quotes, so DM reads it as a quoted identifier.
        sql = sql.replaceFirst("INTERVAL", "\"INTERVAL\"");
        return SqlQueryUtil.selectOneStrMap(conn, sql, OraPartTabInfo.class);
    }

}
