/*
 * Renders cell strings as SQL literal text for a column type, writes "is null" tests, and
 * reformats exported values. getValueTemp is used by TabTool and WhereTool for statement values
 * and WHERE terms. getFormat normalises Oracle DATE text and turns SQL Server hidden BLOB row-id
 * columns into a 0x hex literal read from the LOB file.
 */
package com.hh.frame.db_tabmg.util;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.common.util.db.SqlStrUtil;
import com.hh.frame.common.util.db.lob.LobUtil;
import com.hh.frame.db_sql.ora.OraFormatUtil;
import com.hh.frame.dbmg.exp.data.seltype.MysqlSelType;
import com.hh.frame.dbmg.exp.data.seltype.OraSelType;
import com.hh.frame.dbmg.exp.data.seltype.SqlserverSelType;
import com.hh.frame.lg.Lg;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * 获取数据库操作相关模板
 *
 */
public class DataTemplateUtil {

	/**
	 * The checks run in order: number, LOB, Oracle date, Oracle RAW, MySQL BIT, and then a quoted
	 * string as the default.
	 */
	public static String getValueTemp(DBTypeEnum dbtype, DBTypeEnum.Version ver, Enum<?> t, String value) {

		if (TypeCategoryUtil.isNumber(t)) {
			// Values NumberUtils.isCreatable accepts, such as 12 or -3.5, are emitted bare, and
			// null passes through. Anything else is quoted, so 1'2 becomes '1''2'.
			if (value == null || NumberUtils.isCreatable(value)) {
				return value;
			}
			return "'" + StringUtils.replace(value, "'", "''") + "'";
		} else if (TypeCategoryUtil.isBlobOrClob(t)) {
			// LOB data is bound separately, so only a placeholder goes into the SQL text.
			return "?";
		}

		// 处理ORA的时间类型
		if (TypeCategoryUtil.isOraDate(t)) {
			return OraFormatUtil.formatDate(t.name(), value);
		}
		// 处理ORA的RAW类型
		if (t == OraSelType.RAW) {
			// For example, ab becomes utl_raw.cast_to_raw('ab').
			return String.format("utl_raw.cast_to_raw('%s')", StringUtils.replace(value, "'", "''"));
		}

		if (t == MysqlSelType.BIT) {
			// For example, 101 becomes b'101'.
			return String.format("b'%s'", StringUtils.replace(value, "'", "''"));
		}

		// 单引号转义为两个单引号
		return "'" + StringUtils.replace(value, "'", "''") + "'";
	}

	public static String getNullTemp(DBTypeEnum dbtype, DBTypeEnum.Version ver, String colName) {
		// The trailing space keeps the text separate when WhereTool appends " and " directly after
		// it.
		return String.format("%s is null ", SqlStrUtil.addQuote4DDL(colName, dbtype, ver));
	}

	/****
	 * 格式化值：oracle日期类型按yyyy-MM-dd HH:mm:ss格式化，sqlserver虚拟列转为16进制字符串
	 */
	public static String getFormat(DBTypeEnum dbtype, DBTypeEnum.Version ver, String typeName, String colName,
			String value, String lobFile) {
		if (dbtype == DBTypeEnum.oracle) {
			// typeName must be an enum constant name; valueOf throws IllegalArgumentException
			// otherwise.
			OraSelType t = OraSelType.valueOf(typeName);
			switch (t) {
			case DATE:
				return formatValDate(value);
			default:
				return value;
			}
		} else if (dbtype == DBTypeEnum.sqlserver) {
			SqlserverSelType t = SqlserverSelType.valueOf(typeName);
			switch (t) {
			case BLOB:
				// 只有虚拟列是blob类型时，才需要转换成16进制字符串
				if (HiddenColUtil.isHiddenCol(dbtype, ver, colName)) {
					return formatSqlServerRowId(lobFile, value);
				}
			default:
				return value;
			}
		} else {
			return value;
		}
	}

	private static String formatValDate(String value) {
		if (StringUtils.isBlank(value)) {
			return value;
		}
		// Parsing then formatting zero-pads short fields, and DateFormat.parse ignores text after
		// a parsable prefix. Unparsable input is returned unchanged.
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date parse = dateFormat.parse(value);
			value = dateFormat.format(parse);
		} catch (ParseException e) {
		}
		return value;
	}

	private static String formatSqlServerRowId(String lobFilePath, String value) {
		try {
			File file = new File(lobFilePath);
			if (StringUtils.isNoneBlank(value) && file.exists()) {
				// The value is "offset_length" into the LOB file, and both parts must parse as
				// long.
				String[] s = value.split("_");
				try (InputStream stream = LobUtil.getStreamFromFile(file, Long.parseLong(s[0]),
						Long.parseLong(s[1]))) {
					byte[] bytes = IOUtils.toByteArray(stream);
					// For example, the bytes 0x0A and 0xFF become "0x0aff".
					return "0x" + bytesToHexString(bytes);
				}
			} else {
				return null;
			}
		} catch (IOException e) {
			// I/O errors are logged and the method returns null instead of throwing.
			Lg.error(DataTemplateUtil.class, e);
		}
		return null;
	}

	/**
	 * 特殊 转换 rowid byte转16进制字符串 /sqlserver image类型的数据
	 */
	private static String bytesToHexString(byte[] src) {
		StringBuilder stringBuilder = new StringBuilder();
		if (src != null && src.length > 0) {
			for (byte b : src) {
				// The mask turns a negative byte into 0 to 255, so it is not sign-extended to
				// eight hex digits.
				int v = b & 0xFF;
				String hv = Integer.toHexString(v);
				// 每个字节固定输出2个字符
				if (hv.length() < 2) {
					// Pads a single hex digit, so 0x0A gives "0a" and not "a".
					stringBuilder.append(0);
				}
				stringBuilder.append(hv);
			}
			return stringBuilder.toString();
		}
		return null;
	}
}
