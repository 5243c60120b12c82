/*
 * Turns a query result held in a CSV file, plus its companion .dat file for lob data, into one
 * ordered map per row for an editable grid, then compares edited rows with the originals to build
 * INSERT, UPDATE and DELETE SQL beans. toDataMap must run first, because it fills colNamesList,
 * selTypesList and nameTypeMap, and the update and insert builders read nameTypeMap. Lob values
 * travel as JSON object strings. Their bytes are bound through AddLobBean objects with "?"
 * placeholders. getSqlBeanStr renders beans as text, and saveCommit executes them as one
 * transaction. The bean builders and getSqlBeanStr return empty lists when schemaName or tableName
 * is null.
 */
package com.hh.frame.dbobj3.edit;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.common.util.db.SelectTableSqlUtil;
import com.hh.frame.common.util.db.SqlExeUtil;
import com.hh.frame.common.util.db.SqlStrUtil;
import com.hh.frame.create_dbobj.table.base.AbsTableObjFun;
import com.hh.frame.create_dbobj.table.comm.CreateTableUtil;
import com.hh.frame.csv.CsvUtil;
import com.hh.frame.dbobj3.edit.bean.AbstractSqlBean;
import com.hh.frame.dbobj3.edit.bean.AddLobBean;
import com.hh.frame.dbobj3.edit.bean.DeleteSqlBean;
import com.hh.frame.dbobj3.edit.bean.InsertSqlBean;
import com.hh.frame.dbobj3.edit.bean.UpdateSqlBean;
import com.hh.frame.dbquery.QueryTool;
import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonValue;
import com.eclipsesource.json.WriterConfig;
import com.hh.frame.lg.Lg;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * An instance keeps per-result state (column lists, type map) that toDataMap replaces on each
 * call, so it follows one result set at a time.
 */
@Deprecated
public class EditTableSqlTool {

    /** 数据库类型 */
    protected DBTypeEnum dbtype;
    /** 数据库版本 */
    protected DBTypeEnum.Version ver;
    /** 当前SQL窗口所属的schema */
    protected String schemaName;
    /** 当前表格的表名 */
    protected String tableName;
    /** 表格中NULL的替代符 */
    protected String nullSymbol = "";

    /** 查询工具类 */
    protected QueryTool queryTool;

    /** 列名 */
    protected List<String> colNamesList;
    /** 列类型 */
    protected List<Enum<?>> selTypesList;

    /** 建表语句处理工具类 */
    protected AbsTableObjFun tableObjFun;

    /** 列名与列类型Map */
    protected Map<String, Enum<?>> nameTypeMap;
    /** 隐藏的列 */
    protected Set<String> hideColumns;

    /**
     * <p>
     *  不指定schema和表名的构造器;
     * </p>
     * @param nullSymbol
     *            表格中NULL值的替代符
     * @param queryTool
     */
    public EditTableSqlTool(String nullSymbol, QueryTool queryTool) {
        // With schema and table null, reading the CSV still works, but every bean builder and
        // getSqlBeanStr return empty lists.
        this(null, null, nullSymbol, queryTool);
    }

    /**
     * <p>
     *  含参数构造器;
     * </p>
     * @param schemaName
     * @param tableName
     * @param nullSymbol
     * @param queryTool
     */
    public EditTableSqlTool(String schemaName, String tableName, String nullSymbol, QueryTool queryTool) {
        this.schemaName = schemaName;
        this.tableName = tableName;
        this.nullSymbol = nullSymbol;
        this.queryTool = queryTool;
        // Type and version come from the queryTool, so the generated SQL follows the database the
        // query ran against.
        this.dbtype = queryTool.getDbType();
        this.ver = queryTool.getDbVer();
        // tableObjFun supplies the character-string type names used to recognise SQL Server text
        // columns.
        this.tableObjFun = CreateTableUtil.getDateType(dbtype, ver);
        // Hidden columns are skipped when lobs are formatted, in SET clauses and in INSERT column
        // lists.
        this.hideColumns = SelectTableSqlUtil.getHideColNames();
    }

    /**
     * <p>
     * 将查询当前csv文件，并转换成数据Map的List ;
     * </p>
     *
     * @return
     */
    public List<Map<String, String>> toDataMap() throws IOException {
        return toDataMap(queryTool.getCurrentFile());
    }

    /**
     * <p>
     *   转成表格显示数据的Map集合对象 ;
     * </p>
     * @param csvFile
     * @return
     */
    public List<Map<String, String>> toDataMap(File csvFile) throws IOException {
        // Metadata is refreshed before the file check, so these fields are set even when an empty
        // list is returned.
        colNamesList = queryTool.getColNames();
        selTypesList = queryTool.getSelTypes();
        nameTypeMap = EditTableUtil.getNameType(queryTool);
        // 数据值的List<Map>对象
        List<Map<String, String>> dataListMap = new ArrayList<Map<String, String>>();
        if (csvFile == null || !csvFile.exists()) {
            return new ArrayList<>();
        }
        // 数据List对象
        List<List<String>> csvData = CsvUtil.csv2Data(csvFile, nullSymbol);
        // 对应的lob文件对象
        String lobFilePath = csvFile.getAbsolutePath().replaceAll("csv", "dat");
        LinkedHashMap<String, String> rowMap;
        for (List<String> csvDatum : csvData) {
            rowMap = new LinkedHashMap<String, String>(16);
            // Loops over selTypesList's size, so each CSV row needs at least that many fields, or
            // csvDatum.get(j) throws IndexOutOfBoundsException.
            for (int j = 0; j < selTypesList.size(); j++) {
                // 当前列名
                String colName = colNamesList.get(j);
                // A repeated column name gets its index appended, so two ID columns at positions 0
                // and 3 become keys "ID" and "ID3".
                if (rowMap.containsKey(colName)) {
                    colName += j;
                }
                // 获取列类型
                Enum<?> selType = selTypesList.get(j);
                String value = formatColValue(selType, colName, csvDatum.get(j), lobFilePath);
                rowMap.put(colName, value);
            }
            dataListMap.add(rowMap);
        }

        return dataListMap;
    }

    /**
     * <p>
     *  将列值转换成特定格式的字符串，主要是针对时间和Lob字段进行格式化输出 ;
     * </p>
     * @param selType
     * @param colName
     * @param value
     * @param lobFilePath
     * @return
     */
    private String formatColValue(Enum<?> selType, String colName, String value, String lobFilePath) {
        // Both an empty string and the null symbol become a Java null in the row map.
        if (StringUtils.isEmpty(value) || nullSymbol.equals(value)) {
            return null;
        }
        // A lob column that is not hidden becomes a JSON object string built from the value and
        // the lob file. Every other value goes through formatVal.
        if (SelectTableSqlUtil.isLob(dbtype, ver, selType) && !hideColumns.contains(colName)) {
            return EditTableUtil.getLobJsonObj(selType, value, lobFilePath).toString();
        } else {
            return SelectTableSqlUtil.formatVal(dbtype, selType, colName, value, lobFilePath);
        }
    }

    /**
     * <p>
     *   解析已修改过的数据显示格式，并转换成UpdateBean对象
     * </p>
     *
     * @param conn
     * @param oldDataListMap
     *            原始数据对象
     * @param newDataListMap
     *            修改过后的数据对象
     * @return
     */
    public List<AbstractSqlBean> getUpdateSqlBean(Connection conn, List<Map<String, String>> oldDataListMap,
            List<Map<String, String>> newDataListMap) throws SQLException, IOException {
        List<AbstractSqlBean> sqlBeans = new ArrayList<>();
        // 新旧对象判断
        boolean isError = newDataListMap == null || oldDataListMap == null
                || oldDataListMap.size() != newDataListMap.size();
        if (isError || schemaName == null || tableName == null) {
            return sqlBeans;
        }

        // 新旧比对判断
        for (int i = 0; i < newDataListMap.size(); i++) {
            // sql封装的实体bean
            AbstractSqlBean sqlBean = null;
            // 当前要比对的
            Map<String, String> oldMap = oldDataListMap.get(i);
            if(oldMap!=null){
                // 前后do不相等，即出现了数据变更！
                if (!oldMap.equals(newDataListMap.get(i))) {
                    sqlBean = buildUpdateOrDelSql(conn, oldDataListMap.get(i), newDataListMap.get(i));

                }
            }
            if (sqlBean != null) {
                sqlBeans.add(sqlBean);
            }
        }
        return sqlBeans;
    }

    /**
     * <p>
     *  封装处理删除操作的UPDATE对象
     * </p>
     *
     * @param conn
     * @param delOldDataListMap
     *            原始数据对象
     * @return
     */
    public List<AbstractSqlBean> getDeleteSqlBean(Connection conn, List<Map<String, String>> delOldDataListMap)
            throws SQLException, IOException {
        List<AbstractSqlBean> sqlBeans = new ArrayList<>();
        if (schemaName == null || tableName == null) {
            return sqlBeans;
        }
        for (Map<String, String> oldMap : delOldDataListMap) {
            // A null new row makes buildUpdateOrDelSql return a DeleteSqlBean keyed on the old
            // row.
            AbstractSqlBean sqlBean = buildUpdateOrDelSql(conn, oldMap, null);
            if (sqlBean != null) {
                sqlBeans.add(sqlBean);
            }
        }
        return sqlBeans;
    }

    /**
     * <p>
     *  封装处理新增操作的UPDATE对象;
     * </p>
     *
     * @param newDataListMap
     *            新增后的数据
     * @return  新增语句的sql bean对象列表
     */
    public List<AbstractSqlBean> getAddSqlBean(List<Map<String, String>> newDataListMap) throws IOException {

        List<AbstractSqlBean> sqlBeans = new ArrayList<>();
        if (schemaName == null || tableName == null) {
            return sqlBeans;
        }
        // 拼接新增的sql语句
        for (Map<String, String> newMap : newDataListMap) {
            // sql 封装bean对象
            AbstractSqlBean sqlBean = buildInsertSqlBean(newMap);
            if (sqlBean != null) {
                sqlBeans.add(sqlBean);
            }
        }
        return sqlBeans;
    }

    /**
     * <p>
     *  获取AbstractSqlBean对象的sql
     * </p>
     *
     * @param sqlBeanList
     * @return
     */
    public List<String> getSqlBeanStr(List<AbstractSqlBean> sqlBeanList) {
        List<String> sqlStr = new ArrayList<>();
        if (schemaName == null || tableName == null) {
            return sqlStr;
        }
        for (AbstractSqlBean sqlBean : sqlBeanList) {
            if (sqlBean != null) {
                // The SQL text of each bean comes from its toString, and null beans are skipped.
                sqlStr.add(sqlBean.toString());
            }
        }
        return sqlStr;
    }

    /**
     * <p>
     *  保存修改的数据到数据库
     * </p>
     *
     * @param newConn
     * @param sqlBeans
     * @return 执行的语句数; 连接或语句为空时返回-1
     */
    public synchronized int saveCommit(DBTypeEnum dbtype, Connection newConn, List<AbstractSqlBean> sqlBeans)
            throws Exception {
        // -1 marks missing input, unlike 0, which means no statement was executed.
        if (newConn == null || sqlBeans == null) {
            return -1;
        }
        int count = 0;
        // 执行方式控制
        boolean autoCommit = newConn.getAutoCommit();
        try {
            /************** 执行方式修改: databricks特殊处理 *****************************/
            if (dbtype != DBTypeEnum.databricks) {
                newConn.setAutoCommit(false);
            }
            /****************************** End *******************************/
            for (AbstractSqlBean sqlBean : sqlBeans) {
                // Null or blank beans are skipped and not counted.
                if (sqlBean == null || StringUtils.isBlank(sqlBean.toString())) {
                    continue;
                }
                List<AddLobBean> addLobs = sqlBean.getAddLobs();
                // Beans that carry lob bindings go through updateLob with their "?" placeholders.
                // The rest run as plain statements.
                if (addLobs != null && addLobs.size() > 0) {
                    // 更新blob/clob字段
                    EditTableUtil.updateLob(dbtype, newConn, sqlBean.toString(), addLobs);
                } else {
                    SqlExeUtil.executeUpdate(newConn, sqlBean.toString());
                }
                // Counts only executed statements, e.g. three beans of which one is null give 2.
                count++;
            }
            /************** 执行方式修改: databricks特殊处理 *****************************/
            if (dbtype != DBTypeEnum.databricks) {
                newConn.commit();
            }
            /****************************** End *******************************/
        } catch (Exception e) {
            // On failure the error is logged, the work is rolled back if the connection is still
            // open, and the exception is rethrown, so no count is returned.
            Lg.error(getClass(), e);
            if (!newConn.isClosed()) {
                newConn.rollback();
            }
            throw e;
        } finally {
            /************** 执行方式修改: databricks特殊处理 *****************************/
            if (dbtype != DBTypeEnum.databricks) {
                newConn.setAutoCommit(autoCommit);
            }
            /****************************** End *******************************/
        }
        return count;
    }

    /**
     * <p>
     *  封装处理修改和删除操作的
     * </p>
     *
     * @param conn
     * @param oldRowMap
     *            原始数据的Map
     * @param newRowMap
     *            修改后数据的Map 如果为null,则为只需拼接where sql表示删除
     * @return UpdateSqlBean sql bean对象
     */
    private AbstractSqlBean buildUpdateOrDelSql(Connection conn, Map<String, String> oldRowMap,
            Map<String, String> newRowMap) throws SQLException, IOException {
        AbstractSqlBean sqlBean = null;
        // 根据识别列，获取where条件
        String whereSql = EditTableUtil.getWhereSql(conn, queryTool, schemaName, tableName, nullSymbol, oldRowMap);

        // Old and new rows give an UPDATE, and only an old row gives a DELETE. A null old row
        // gives null.
        if (oldRowMap != null && newRowMap != null) {
            // update
            sqlBean = buildUpdateSqlBean(whereSql, oldRowMap, newRowMap);
        } else if (oldRowMap != null) {
            sqlBean = new DeleteSqlBean(dbtype, ver, schemaName, tableName, whereSql);
        }
        return sqlBean;
    }

    /**
     * <p>
     *  封装处理修改操作的UPDATE对象
     * </p>
     *
     * @param whereSql
     * @param oldRowMap
     * @param newRowMap
     * @return
     */
    private UpdateSqlBean buildUpdateSqlBean(String whereSql, Map<String, String> oldRowMap,
            Map<String, String> newRowMap) throws IOException {
        UpdateSqlBean updateSqlBean = new UpdateSqlBean(dbtype, ver, schemaName, tableName, whereSql);
        StringBuilder setSql = new StringBuilder();

        // Only the old row's keys are walked, so keys found only in the new row are ignored.
        for (String str : oldRowMap.keySet()) {
            // 对比以下前后的值,如果相同,不进行处理
            // 防止空指针异常
            String newValue = StringUtils.isEmpty(newRowMap.get(str)) ? "" : newRowMap.get(str);
            String oldStr = StringUtils.isEmpty(oldRowMap.get(str)) ? "" : oldRowMap.get(str);
            // 跳过前后值相同或者隐藏列的处理
            if (newValue.equals(oldStr) || hideColumns.contains(str)) {
                continue;
            }

            // 获取当前列的列类型
            Enum<?> type = nameTypeMap.get(str);
            // 分析当前列的列类型是否为Lob列
            boolean isLob = type != null && SelectTableSqlUtil.isLob(dbtype, ver, type);
            // A SQL Server column whose upper-cased type name is in tableObjFun's character-string
            // list is a text column. It is written as an N'...' literal instead of being bound.
            boolean isMssqlText = dbtype == DBTypeEnum.sqlserver && type != null
                    && tableObjFun.getCharacterStringType().contains(type.name().toUpperCase());
            // 非text类型的lob字段，获取字段值
            if (isLob && !isMssqlText && StringUtils.isNoneBlank(newValue)) {
                // A non-blank lob value must be JSON, otherwise Json.parse throws.
                JsonValue newJsonValue = Json.parse(newValue);
                JsonValue oldJsonValue = null;
                try {
                    // 特殊类型列没有被修改,跳过该列
                    if(StringUtils.isNoneBlank(oldStr)){
                        oldJsonValue = Json.parse(oldStr);
                        // Comparing pretty-printed JSON ignores formatting differences. If the old
                        // value fails to parse, the error is swallowed and the column counts as
                        // changed.
                        if(newJsonValue.toString(WriterConfig.PRETTY_PRINT).equals(oldJsonValue.toString(WriterConfig.PRETTY_PRINT))) {
                            continue;
                        }
                    }
                } catch (Exception e) {
                }
                boolean isBlob = SelectTableSqlUtil.isBlob(dbtype, ver, type, tableObjFun);
                byte[] bytesForJson = EditTableUtil.getBytesForJson(newJsonValue.asObject(), isBlob);
                // Non-empty bytes are bound through an AddLobBean, carrying the JSON "encoding"
                // field, and the SET value becomes "?".
                if (bytesForJson != null && bytesForJson.length > 0) {
                    // 添加lob列绑定参数对象
                    AddLobBean addLobBean = new AddLobBean(str, isBlob, type, bytesForJson,
                            newJsonValue.asObject().getString("encoding", null));
                    updateSqlBean.addAddLobs(addLobBean);
                    newValue = "?";
                }
            } else if (!isLob) {
                // 非Lob类型，转义单引号
                newValue = StringUtils.replace(newRowMap.get(str), "'", "''");
                newValue = StringUtils.isEmpty(newValue) ? "" : newValue;
            }

            // A comma goes before every entry except the first, e.g. A = '1',B = '2'.
            setSql.append(setSql.length() == 0 ? "" : ",");
            setSql.append(SqlStrUtil.addQuote4DDL(str, dbtype, ver));
            // Oracle-style time columns get the expression from valToOraDate without extra quotes.
            if (type != null && SelectTableSqlUtil.isOraTime(dbtype, type.name())) { // 时间列的更新SQL的拼接
                newValue = SelectTableSqlUtil.valToOraDate(type.name(), newValue);
                setSql.append(" = ").append(newValue);
            } else if (dbtype == DBTypeEnum.sqlserver && (!isLob || isMssqlText || !"?".equals(newValue))) {
                // SQLServer的SQL拼接大不同阿！
                setSql.append(" = ");
                if (isMssqlText) {
                    setSql.append("N");
                }
                setSql.append("'").append(newValue).append("'");
            } else if (isLob) {
                // Lob values are appended unquoted, so a bound parameter stays a bare "?".
                setSql.append(" = ").append(newValue);
            } else {
                setSql.append(" = ").append("'").append(newValue).append("'");
            }
        }
        // 拼接setColNameValueSql
        updateSqlBean.setSetColNameValueSql(setSql.toString());
        return updateSqlBean;
    }

    /**
     * <p>
     *  封装处理新增的InsertSqlBean 对象
     * </p>
     *
     * @param newRowMap
     * @return
     */
    protected InsertSqlBean buildInsertSqlBean(Map<String, String> newRowMap) throws IOException {
        InsertSqlBean sqlBean = new InsertSqlBean(dbtype, ver, schemaName, tableName);
        List<AddLobBean> addLobBeans = new ArrayList<>();
        for (Entry<String, String> entry : newRowMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            boolean flag = true;
            // 构建新增语句值的子表达式
            StringBuilder values = new StringBuilder();
            // Null values and hidden columns are left out of both the column list and the value
            // list, so the two stay aligned.
            if (value == null || hideColumns.contains(key)) {
                continue;
            }
            sqlBean.addColNames(SqlStrUtil.getQuotedFullName(dbtype, ver, key));
            // 获取当前列的列类型
            Enum<?> type = nameTypeMap.get(key);
            boolean isMssqlText = dbtype == DBTypeEnum.sqlserver && type != null
                    && tableObjFun.getCharacterStringType().contains(type.name().toUpperCase());
            // 分析当前列的列类型是否为Lob列
            boolean isLob = type != null && SelectTableSqlUtil.isLob(dbtype, ver, type);
            // A text column only gets the N prefix here, and the quoted literal is added below,
            // giving N'value'.
            if (isMssqlText) { // MSSQL text列类型处理
                values.append("N");
            } else if (isLob && StringUtils.isNoneBlank(value)) { // 非text类型的lob字段，获取字段值
                JsonValue parseValue = Json.parse(value);

                boolean isBlob = SelectTableSqlUtil.isBlob(dbtype, ver, type, tableObjFun);
                byte[] bytesForJson = EditTableUtil.getBytesForJson(parseValue.asObject(), isBlob);

                // Non-empty lob bytes are bound with "?", and the flag stops a literal from being
                // added. Empty bytes fall back to the JSON text as a quoted literal.
                if (bytesForJson != null && bytesForJson.length > 0) {
                    // 添加lob列绑定参数对象
                    AddLobBean addLobBean = new AddLobBean(key, isBlob, type, bytesForJson,
                            parseValue.asObject().getString("encoding", null));
                    addLobBeans.add(addLobBean);

                    values.append("?");
                    flag = false;
                }
            }
            if (flag) {
                values.append("'").append(StringUtils.replace(value, "'", "''")).append("'");
            }

            // The same list is set on every pass, so the bean ends up with all lob bindings in
            // column order, matching the "?" positions.
            sqlBean.setAddLobs(addLobBeans);
            sqlBean.addValues(values.toString());
        }
        return sqlBean;
    }

    public String getNullSymbol() {
        return nullSymbol;
    }

    /**
     * The new symbol applies to later toDataMap calls and to the WHERE clauses built for updates
     * and deletes.
     */
    public void setNullSymbol(String nullSymbol) {
        this.nullSymbol = nullSymbol;
    }
}
