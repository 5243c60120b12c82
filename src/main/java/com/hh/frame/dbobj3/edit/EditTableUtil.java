/*
 * Prepares the pieces a table editor needs to change or delete a row it has already read. It turns
 * large-object cells into JSON descriptors that point at a slice of a temporary file, and reads
 * those slices back as bytes. It builds a WHERE clause that finds the original row for each
 * database type, and binds LOB data to a prepared statement. getWhereSql picks primary keys,
 * hidden row identifiers or all columns depending on the dialect, and the helpers share
 * getNameType and the literal-escaping methods. Row values arrive as a map from column name to
 * string, with colNullVal marking a null cell.
 */
package com.hh.frame.dbobj3.edit;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.common.util.db.SelectTableSqlUtil;
import com.hh.frame.common.util.db.SqlQueryUtil;
import com.hh.frame.common.util.db.SqlStrUtil;
import com.hh.frame.common.util.db.lob.LobUtil;
import com.hh.frame.db_sql.TabKeySqlUtil;
import com.hh.frame.db_sql.TableSqlUtil;
import com.hh.frame.db_sql.databricks.info.DatabricksSelConsRefInfoBean;
import com.hh.frame.db_sql.mysql.info.MysqlSelConsRefInfoBean;
import com.hh.frame.db_sql.sybase.info.SybaseSelColPropBean;
import com.hh.frame.dbobj3.TabObjType;
import com.hh.frame.dbobj3.databricks.DatabricksTabSubObj;
import com.hh.frame.dbobj3.edit.bean.AddLobBean;
import com.hh.frame.dbobj3.mysql.MysqlTabSubObj;
import com.hh.frame.dbobj3.sqlserver.SqlserverTabObj;
import com.hh.frame.dbquery.QueryTool;
import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;

@Deprecated
public class EditTableUtil {

	/**
	 * Holds the same select-type name as TYPE in every descriptor built by getLobJsonObj.
	 */
	private static final String __TEXT = "__TEXT";
	public static final String OFFSET = "offset";
	public static final String LEN = "len";
	public static final String FILE_PATH = "file_path";
	public static final String TYPE = "type";
	public static final String ENCODING = "encoding";
	/**
	 * Separates offset and length in a LOB cell value, as in "128_64".
	 */
	public static final String JSON_FILE_SPLIT = "_";
	public static final String CSV = "csv";
	public static final String DAT = "dat";
	/**
	 * Constraint name passed to the MySQL-family key lookup in getWhereSql.
	 */
	public static final String PRIMARY = "PRIMARY";

	/**
	 * 根据查询结果value字段和类型以及大字段临时文件路径，拼接返回json格式对象
	 * 
	 * @param selType
	 * @param value
	 * @param lobFilePath
	 * @return Object
	 */
	public static JsonObject getLobJsonObj(Enum<?> selType, String value,String lobFilePath) {
		JsonObject jObj = new JsonObject();
		jObj.set(__TEXT, selType.name());
		// A value of "128_64" yields offset "128" and len "64", stored as strings; a value with no
		// underscore leaves both keys out, and getBytesForJson then returns null for this
		// descriptor.
		String[] split = value.split(JSON_FILE_SPLIT);
		if(split.length>1) {
			jObj.set(OFFSET, split[0]);
			jObj.set(LEN, split[1]);
		}
		jObj.set(FILE_PATH, lobFilePath);
		jObj.set(TYPE, selType.name());
		return jObj;
	}
	
	/**
	 * 根据拼接好的json对象获取对应的byte数组
	 * @param json
	 * @param isBlob
	 * @return
	 * @throws IOException
	 */
	public static byte[] getBytesForJson(JsonObject json, boolean isBlob) throws IOException {
		byte[] bytes = null;
		if(json==null) {
			return bytes;
		}
		JsonValue filePathJV = json.get(FILE_PATH);
		JsonValue offsetJV = json.get(OFFSET);
		JsonValue lenJV = json.get(LEN);
		JsonValue encodingJV = json.get(ENCODING);
		// A descriptor without path, offset or length means there is no data, so null is returned
		// instead of an exception.
		if(filePathJV==null || offsetJV==null || lenJV==null) {
			return bytes;
		}
		File dataFile = new File(filePathJV.asString().trim());
		// The charset only matters for text LOBs; readLobData ignores it on the blob branch.
		Charset charset = StandardCharsets.UTF_8;//默认编码
		//使用json中指定的编码
		if(encodingJV!=null && !encodingJV.isNull() && StringUtils.isNoneBlank(encodingJV.asString()) 
				&& Charset.isSupported(encodingJV.asString())){
			charset = Charset.forName(encodingJV.asString());
		}
		// A missing file or a blank offset or length also gives null; non-numeric offset or length
		// strings throw NumberFormatException in readLobData.
		boolean isRead = dataFile.exists() && StringUtils.isNoneBlank(offsetJV.asString()) && StringUtils.isNoneBlank(lenJV.asString().trim());
		if(isRead) {
			bytes = readLobData(isBlob, dataFile, offsetJV.asString().trim(), lenJV.asString().trim(), charset);
		}
		return bytes;
	}

	/**
	 * 读取大字段数据  大文本存的是字符所以按字节读len会有乱码
	 * @param isBlob
	 * @param dataFile
	 * @param offsetStr
	 * @param lenStr
	 * @param encoding
	 * @return
	 * @throws IOException
	 */
	private static byte[] readLobData(boolean isBlob, File dataFile, String offsetStr, String lenStr,
			Charset encoding) throws IOException {
		byte[] bytes = null;
		if (isBlob) {
			// Blob offset and length are both parsed as long, while the text branch parses length
			// as int, so a text length must fit in an int.
			try (InputStream stream = LobUtil.getStreamFromFile(dataFile, Long.parseLong(offsetStr),
					Long.parseLong(lenStr))) {
				bytes = IOUtils.toByteArray(stream);
			}
		} else {
			try (Reader reader = LobUtil.getReaderFromFile(dataFile, Long.parseLong(offsetStr),
					Integer.parseInt(lenStr))) {
				try (BufferedReader bufferedReader = new BufferedReader(reader)) {
					// Characters are re-encoded with the chosen charset, so the array length can
					// differ from len; for example, three Chinese characters become nine bytes in
					// UTF-8.
					bytes = IOUtils.toByteArray(bufferedReader, encoding);
				}
			}
		}
		return bytes;
	}

	/**
	 * 获取列名与查询类型的映射
	 * @param queryTool
	 * @return
	 */
	public static Map<String, Enum<?>> getNameType(QueryTool queryTool) {
		List<String> colNames = queryTool.getColNames();
		List<Enum<?>> selTypes = queryTool.getSelTypes();
		Map<String, Enum<?>> nameType = new LinkedHashMap<>();
		// Null lists or lists of different sizes give an empty map, so callers then look up a null
		// type for each column; LinkedHashMap keeps the query's column order.
		if(colNames!=null && selTypes!=null && colNames.size()==selTypes.size()) {
			for(int i=0; i<colNames.size(); i++) {
				nameType.put(colNames.get(i), selTypes.get(i));
			}
		}
		return nameType;
	}

	/**
	 * MySQL获取大字段拼接sql
	 * 
	 * @param queryTool
	 * @param cellValue
	 * @param colName
	 * @return
	 * @throws IOException 
	 */
	public static String getUpdateMysqlLobSql(QueryTool queryTool, String cellValue,String colName) throws IOException {
		StringBuilder where = new StringBuilder();
		// A blank cell value produces an empty string.
		if(StringUtils.isNotBlank(cellValue)) {
			JsonObject json = Json.parse(cellValue).asObject();
			JsonValue offsetJV = json.get(OFFSET);
			JsonValue lenJV = json.get(LEN);
			// A descriptor without offset or length stands for a null cell, so the condition
			// becomes IS NULL.
			boolean isNull = offsetJV==null || lenJV == null || StringUtils.isBlank(offsetJV.asString()) || StringUtils.isBlank(lenJV.asString());
			if(isNull) {
				where.append(" `").append(colName).append("` ").append("IS ").append("NULL ");
			}else {
				// The offset_len key is rebuilt in the same form getLobJsonObj split apart, and it
				// is used to fetch the bytes from the query tool.
				try(InputStream is = queryTool.getBinary(offsetJV.asString() + "_" + lenJV.asString());){
					byte[] bytes = IOUtils.toByteArray(is);
					String hexString = SelectTableSqlUtil.bytesToHexString(bytes);
					where.append(" `").append(colName);
					// Spaces are removed and hex digits upper-cased, so bytes 0x0A 0xFF give
					// `col`=Concat(0x0AFF); a null hex string compares against an empty string.
					if(hexString!=null) {
						where.append("`=Concat(0x").append(hexString.replaceAll(" ", "").toUpperCase());
					}else {
						where.append("`=Concat('')");
					}
					where.append(")");
				}
			}
		}
		return where.toString();
	}
	
	/**
	 * WHERE条件拼接
	 * @return
	 * @throws SQLException 
	 * @throws IOException 
	 */
	public static String getWhereSql(Connection conn, QueryTool queryTool, String schemaName, 
			String tableName, String colNullVal, Map<String, String> rowMap) throws SQLException, IOException {
		String whereSql;
		// This version is checked before the type switch, so it always uses the ROWID condition
		// whatever its database type.
		if (queryTool.getDbVer() == DBTypeEnum.Version.ob4ora) {
			return getHasRowIdWhereSql(queryTool, rowMap);
		}
		List<String> mssqlPks = new ArrayList<>();
		switch (queryTool.getDbType()) {
		case mysql:
		case mariadb:
		case oceanbase:
		case tdsql4mysql:
		case clickhouse:
		case gbase8a:
			// Quotes are stripped from the schema before the metadata lookup; the resulting key
			// column names fill mssqlPks.
			schemaName = SqlStrUtil.removeQuote(schemaName);
			List<Map<MysqlSelConsRefInfoBean.MysqlConsRefInfo, String>> consRefMapList = MysqlTabSubObj.getConsRefMapList(
					conn, schemaName, tableName, PRIMARY);
			for (Map<MysqlSelConsRefInfoBean.MysqlConsRefInfo, String> map : consRefMapList) {
				mssqlPks.add(map.get(MysqlSelConsRefInfoBean.MysqlConsRefInfo.COLUMN_NAME));
			}
			// An empty key list makes getMysqlWhereSql compare every column instead.
			whereSql = getMysqlWhereSql(mssqlPks, queryTool, colNullVal, rowMap);
			break;
		case databricks:
			schemaName = SqlStrUtil.removeQuote(schemaName);
			// Databricks passes a null constraint name rather than PRIMARY.
			List<Map<DatabricksSelConsRefInfoBean.DatabricksConsRefInfo, String>> list = DatabricksTabSubObj.getConsRefMapList2(conn, schemaName, tableName, null);
			for(Map<DatabricksSelConsRefInfoBean.DatabricksConsRefInfo, String> map : list) {
				mssqlPks.add(map.get(DatabricksSelConsRefInfoBean.DatabricksConsRefInfo.COLUMN_NAME));
			}
			whereSql = getMysqlWhereSql(mssqlPks, queryTool, colNullVal, rowMap);
			break;
		case pgsql:
		case tdsql4pg:
		case hhdb:
		case kingbase:
		case oracle:
		case db2:
		case dm:
		case informix:
		case gbase:
		case gaussdb:
		case sqlite:
		case hana:
			// These dialects identify the row by a hidden row-id value that the select put into
			// rowMap.
			whereSql = getHasRowIdWhereSql(queryTool, rowMap);
			break;
		case sqlserver:
			schemaName = SqlStrUtil.removeQuote(schemaName);
			// Only the first primary key name is used, and its columns are queried; with no key
			// the list stays empty and the physical-location condition is used.
			List<String> pkList = new SqlserverTabObj(null, conn, schemaName, tableName).getTabSubObjNames(TabObjType.PK);
			if (!pkList.isEmpty()) {
				String pkName = pkList.get(0);
				String selRelatedColNamesSql = TabKeySqlUtil.getSelRelatedColNamesSql(DBTypeEnum.sqlserver, null, schemaName, tableName,
						pkName);
				mssqlPks = SqlQueryUtil.selectOneColumn(conn, selRelatedColNamesSql);
			}
			whereSql = getSqlServerWhereSql(queryTool, mssqlPks, rowMap);
			break;
		case sybase:
			whereSql = getWhereSybaseSql(conn, schemaName, tableName, rowMap);
			break;
		default:
			// Any other type compares every non-LOB column as a quoted string.
			whereSql = getOtherWhereSql(queryTool, colNullVal, rowMap);
		}
		return whereSql;
	}
	
	/**
	 * Maps the dialect to a row-identifier pseudo-column and to the rowMap key holding its value;
	 * a null map or an unmatched dialect gives an empty string.
	 */
	public static String getHasRowIdWhereSql(QueryTool queryTool, Map<String, String> rowMap) {
		StringBuilder sql = new StringBuilder();
		String colName = null;
		String mapKey = null;
		if(rowMap==null) {
			return "";
		}
		if (queryTool.getDbVer() == DBTypeEnum.Version.ob4ora) {
			colName = "ROWID";
			mapKey = "HH_TMP_HIDE_ROW_ID";
		} else {
			switch (queryTool.getDbType()) {
			case sqlserver:
				mapKey = "HH_TMP_HIDE_SQLSERVER_PHYSLOC";
				// The key is replaced by the row's value itself; for SQL Server 2005 it is
				// compared as a quoted literal against the lock-resource column, and otherwise it
				// is appended as is against the physical-location column.
				mapKey = rowMap.get(mapKey);
				if(queryTool.getDbVer()==DBTypeEnum.Version.sqlserver2005) {
					colName = SelectTableSqlUtil.SQLSERVER_HIDE_LOCKRES_ID;
					mapKey = "'" + escapeLiteral(mapKey) + "'";
				}else {
					colName = SelectTableSqlUtil.SQLSERVER_HIDE_PHY_ID;
				}
				sql.append(colName).append(" = ").append(mapKey);
				return sql.toString();
			case pgsql:
			case tdsql4pg:
			case hhdb:
			case kingbase:
			case gaussdb:
				// Column and map key share the name ctid because the select returned it under that
				// label.
				mapKey = "ctid";
				colName = "ctid";
				break;
			case oracle:
			case dm:
				colName = "ROWID";
				mapKey = "HH_TMP_HIDE_ROW_ID";
				break;
			case db2:
				mapKey = "HH_TMP_HIDE_DB2_RID";
				colName = "RID()";
				break;
			case informix:
			case gbase:
				colName = "rowid";
				mapKey = "hh_tmp_hide_row_id".toLowerCase();
				break;
			case sqlite:
				colName = "rowid";
				mapKey = "hh_tmp_hide_row_id".toLowerCase();
				break;
			case hana:
				colName = "\"$rowid$\"";
				mapKey = "$rowid$".toLowerCase();
				break;
			default:
				break;
			}
		}
		// An unmatched dialect leaves colName null, so no condition is produced.
		if (colName == null) {
			return "";
		}
		// A row value of AAAB'x becomes ROWID = 'AAAB''x'.
		sql.append(colName).append(" = ").append("'").append(escapeLiteral(rowMap.get(mapKey))).append("'");
		return sql.toString();
	}

	/**
	 * 转义字符串常量中的单引号
	 * @param value
	 * @return
	 */
	private static String escapeLiteral(String value) {
		// O'Brien becomes O''Brien; null stays null, and StringBuilder then appends it as the text
		// null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 转义MySQL字符串常量中的反斜杠和单引号
	 * @param value
	 * @return
	 */
	private static String escapeMysqlLiteral(String value) {
		// Backslashes are doubled first, so a\'b becomes a\\''b.
		return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * sybase 整数列取值，非整数时按字符串常量处理
	 * @param value
	 * @return
	 */
	private static String sybaseIntLiteral(String value) {
		// " 42 " and "+7" pass through unquoted, with any spaces kept; "4.5" becomes '4.5'; null
		// is returned unchanged.
		if (value == null || value.trim().matches("[-+]?\\d+")) {
			return value;
		}
		return "'" + escapeLiteral(value) + "'";
	}

	/**
	 * 生成拼接条件
	 * @param colNullVal
	 * @param rowMap
	 * @return
	 */
	public static String getOtherWhereSql(QueryTool queryTool, String colNullVal, Map<String, String> rowMap) {
		StringBuilder whereSql = new StringBuilder();
		Map<String, Enum<?>> nameTypeMap = getNameType(queryTool);
		List<String> colLabels = queryTool.getColNames();
		for(int i=0; i<colLabels.size(); i++) {
			String colName = colLabels.get(i);
			String cellValue = rowMap.get(colName);
			Enum<?> typeEnum = nameTypeMap.get(colName);
			boolean isLob = SelectTableSqlUtil.isLob(queryTool.getDbType(), queryTool.getDbVer(), typeEnum);
			// Non-null LOB cells are skipped entirely because text comparison cannot match them; a
			// null LOB still adds IS NULL. The skip happens before the separator, so no dangling "
			// and " appears. colNullVal must not be null because equals is called on it.
			if (null != cellValue && !colNullVal.equals(cellValue) && isLob) {
				continue;
			}
			if (whereSql.length() > 0) {
				whereSql.append(" and ");
			}
			if (null != cellValue && !colNullVal.equals(cellValue)) {
				if (!isLob) {
					whereSql.append(String.format("%s='%s'", colName, escapeLiteral(cellValue)));
				}
			} else {
				whereSql.append(String.format("%s is null ", colName));
			}
		}
		return whereSql.toString();
	}

	/**
	 * SQLServer拼接where删除语句
	 * @return
	 * @throws SQLException 
	 */
	public static String getSqlServerWhereSql(QueryTool queryTool, List<String> mssqlPks,
			Map<String, String> oldRowDataMap) throws SQLException {
		StringBuilder sql = new StringBuilder();
		// Each key column is quoted for the dialect and compared to a string literal; the trailing
		// " AND " is cut, so keys id and k give id = '1' AND k = 'a'.
		if(mssqlPks!=null && !mssqlPks.isEmpty()) {
			for (String column : mssqlPks) {
				String pkName = SqlStrUtil.getQuotedFullName(queryTool.getDbType(), queryTool.getDbVer(), column);
				sql.append(pkName)
						.append(" = ").append("'")
						.append(escapeLiteral(oldRowDataMap.get(column)))
						.append("'")
						.append(" AND ");
			}
			if (sql.length() > 0) {
				sql.setLength(sql.length() - " AND ".length());
			}
		}else {
			sql.append(getHasRowIdWhereSql(queryTool, oldRowDataMap));
		}
		return sql.toString();
	}

	/**
	 * 拼接MySQL条件语句
	 * @param pks
	 * @param queryTool
	 * @param colNullVal
	 * @param oldRowDataMap
	 * @return
	 * @throws IOException 
	 */
	public static String getMysqlWhereSql(List<String> pks, QueryTool queryTool, String colNullVal, Map<String, String> oldRowDataMap) throws SQLException, IOException {
		StringBuilder whereSql = new StringBuilder();
		Map<String, Enum<?>> nameTypeMap = getNameType(queryTool);
		boolean hasPk = pks!=null && !pks.isEmpty();
		// With keys, only the key columns are compared and LOB handling is not needed; without
		// keys, every column is compared and LOB cells go through the hex comparison.
		List<String> tmpCols = hasPk ? pks : queryTool.getColNames();
		for (String colName : tmpCols) {
			if (whereSql.length()>0) {
				whereSql.append(" AND ");
			}
			String cellValue = oldRowDataMap.get(colName);
			if(hasPk) {
				whereSql.append(" `").append(colName).append("`='").append(escapeMysqlLiteral(cellValue)).append("' ");
			}else {
				Enum<?> typeEnum = nameTypeMap.get(colName);
				boolean isLob = SelectTableSqlUtil.isLob(queryTool.getDbType(), queryTool.getDbVer(), typeEnum);
				if (null != cellValue && !colNullVal.equals(cellValue)) {
					if (isLob) {
						whereSql.append(getUpdateMysqlLobSql(queryTool, cellValue, colName));
					}else {
						whereSql.append(" `").append(colName).append("`='").append(escapeMysqlLiteral(cellValue)).append("' ");
					}
				} else {
					// A missing value or the null marker becomes IS NULL.
					whereSql.append(" `").append(colName).append("` ").append("IS ").append("NULL ");
				}
			}
		}
		return whereSql.toString();
	}
	
	/**
	 * 获取sybase 的 where 子句，要求：表上定义了主键或唯一约束
	 * @param conn
	 * @param schemaName
	 * @param tableName
	 * @param oldRowDataMap
	 * @return
	 * @throws SQLException
	 */
	public static String getWhereSybaseSql(Connection conn, String schemaName, String tableName, Map<String, String> oldRowDataMap) throws SQLException {
		String selPriKeyNamesSql = TableSqlUtil.getSelPriKeyNamesSql(DBTypeEnum.sybase, null, schemaName, tableName);
		String selUniKeyNamesSql = TableSqlUtil.getSelUniKeyNamesSql(DBTypeEnum.sybase, null, schemaName, tableName);
		List<String> pkList = SqlQueryUtil.selectOneColumn(conn, selPriKeyNamesSql);
		List<String> ukList = SqlQueryUtil.selectOneColumn(conn, selUniKeyNamesSql);

		// Both lists are fetched first, and the method throws when the table has neither a primary
		// key nor a unique constraint.
		if (pkList.isEmpty() && ukList.isEmpty()) {
			throw new SQLException("未定义一个主键或 UNIQUE 约束");
		}

		StringBuilder sb = new StringBuilder();
		SybaseSelColPropBean propBean = new SybaseSelColPropBean(tableName);
		propBean.setSchemaName(schemaName);
		String sql = TableSqlUtil.getColsInfoSql(DBTypeEnum.sybase, null, propBean);
		// Each metadata row supplies cname, coltype and in_primary_key.
		List<Map<String, String>> mapList = SqlQueryUtil.selectStrMapList(conn, sql);
		// 有主键时使用全部主键列，否则使用全部列
		if (!pkList.isEmpty()) {
			// A table with only a unique constraint takes the all-columns branch; the unique
			// columns themselves are not used.
			for (Map<String, String> map : mapList) {
				if (map.get("in_primary_key").equals("Y")) {
					String colName = map.get("cname");
					// Spaces are stripped from the name, and the stripped name is also the rowMap
					// key.
					String trimColName = colName.replaceAll(" ", "");
					if (sb.length() > 0) {
						sb.append(" and ");
					}
					sb.append(trimColName).append("=");
					// Integer columns go through sybaseIntLiteral so that numeric values stay
					// unquoted.
					if (map.get("coltype").replaceAll(" ", "").equals("integer")) {
						sb.append(sybaseIntLiteral(oldRowDataMap.get(trimColName)));
					} else {
						sb.append("'").append(escapeLiteral(oldRowDataMap.get(trimColName))).append("'");
					}
				}
			}
		} else {
			int i = 0;
			for (Map<String, String> map : mapList) {
				String colName = map.get("cname");
				String trimColName = colName.replaceAll(" ", "");
				if (i > 0) {
					sb.append(" and ");
				}
				sb.append(trimColName).append("=");
				if (map.get("coltype").replaceAll(" ", "").equals("integer")) {
					sb.append(sybaseIntLiteral(oldRowDataMap.get(trimColName)));
				} else {
					sb.append("'").append(escapeLiteral(oldRowDataMap.get(trimColName))).append("'");
				}
				i++;
			}
		}

		return sb.toString();
	}

	/**
	 * 更新大字段
	 * @param dbtype
	 * @param conn
	 * @param sql
	 * @param addLobBeans
	 * @throws Exception
	 */
	public static void updateLob(DBTypeEnum dbtype, Connection conn, String sql, List<AddLobBean> addLobBeans) throws Exception {
		ByteArrayInputStream in = null;
		Reader reader = null;
		// Parameter index i+1 follows the bean's position in the list, so bean order must match
		// the placeholder order in sql; skipped beans still advance the index.
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			int count = 0;
			if (addLobBeans != null && addLobBeans.size() > 0) {
				for (int i = 0; i < addLobBeans.size(); i++) {
					AddLobBean lobBean = addLobBeans.get(i);
					byte[] data = lobBean.getData();
					// Empty data binds nothing and does not raise count.
					if(data==null || data.length<=0) {
						continue;
					}
					if (lobBean.isBlob()) {
						// gaussdb 直接设置字节数组，其他库使用二进制流
						if(dbtype==DBTypeEnum.gaussdb) {
							ps.setBytes(i + 1, lobBean.getData());
						}else {
							in = new ByteArrayInputStream(lobBean.getData());
							// For a ByteArrayInputStream, available() returns the full remaining
							// array length, which is used as the stream length.
							ps.setBinaryStream(i + 1, in, in.available());
						}
					} else {
						if (StringUtils.isNotBlank(lobBean.getEncoding()) && Charset.isSupported(lobBean.getEncoding())) {
							reader = new InputStreamReader(new ByteArrayInputStream(lobBean.getData()),
									lobBean.getEncoding());
						} else {
							// With no usable encoding, the platform default charset decodes the
							// bytes.
							reader = new InputStreamReader(new ByteArrayInputStream(lobBean.getData()));
						}
						ps.setCharacterStream(i + 1, reader);
					}
					count ++;
				}
			}
			// The statement runs when at least one LOB was bound, or when sql begins with the
			// exact uppercase text UPDATE.
			if (count > 0 || sql.startsWith("UPDATE")) {
				ps.execute();
			}
		} finally {
			// The streams are closed only after execute, because the driver reads bound streams
			// while the statement runs.
			IOUtils.closeQuietly(in);
			IOUtils.closeQuietly(reader);
		}
	}
}
