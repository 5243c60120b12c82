/*
 * Runs one SQL query and saves the first page of rows in queryDir as 1.csv, with no header. Large
 * binary and text values go into 1.dat instead. first() must run before the getters: it fills
 * colNames and selTypes from the metadata, reads each cell through getCell by the type getSelType
 * gives, and records the csv in currentFile. getBinary later reads a binary cell back from 1.dat
 * using the offset and length stored in that cell.
 */
package com.hh.frame.dbquery;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.common.util.db.lob.LobUtil;
import com.hh.frame.csv.CsvUtil;
import com.hh.frame.db_tabmg.util.TypeCategoryUtil;
import com.hh.frame.dbmg.exp.data.seltype.MysqlSelType;
import com.hh.frame.dbmg.exp.data.seltype.OraSelType;
import com.hh.frame.dbmg.exp.data.seltype.SqlserverSelType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.sql.Connection;
import java.sql.JDBCType;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 执行查询，把一页结果写成csv文件(无表头)，大字段写入同名的dat文件，单元格记 "偏移_长度"
 */
public class QueryTool {
	private DBTypeEnum dbtype;
	private DBTypeEnum.Version ver;
	private Connection conn;
	private String sql;
	private File queryDir;
	/**
	 * Row limit for the page; zero or less reads every row.
	 */
	private int numPerPage;
	/**
	 * Replaces SQL NULL only when not blank; an empty or all-space flag leaves nulls as null.
	 */
	private String nullFlag;
	/**
	 * colNames and selTypes hold one entry per result column, in the same order, and are rebuilt
	 * on each call to first().
	 */
	private List<String> colNames = new ArrayList<>();
	private List<Enum<?>> selTypes = new ArrayList<>();
	private File currentFile;

	public QueryTool(DBTypeEnum dbtype, DBTypeEnum.Version ver, Connection conn, String sql, File queryDir,
			int numPerPage, String nullFlag) {
		this.dbtype = dbtype;
		this.ver = ver;
		this.conn = conn;
		this.sql = sql;
		this.queryDir = queryDir;
		this.numPerPage = numPerPage;
		this.nullFlag = nullFlag;
		queryDir.mkdirs();
	}

	/**
	 * 执行查询并写出第1页
	 */
	public void first() throws SQLException, IOException {
		File csv = new File(queryDir, "1.csv");
		File dat = new File(queryDir, "1.dat");
		// Deleting both files first makes the dat file start empty, so the first large value lands
		// at offset 0 and no offsets from an earlier run remain.
		csv.delete();
		dat.delete();
		colNames.clear();
		selTypes.clear();
		List<List<String>> data = new ArrayList<>();
		try (Statement st = conn.createStatement(); ResultSet rs = st.executeQuery(sql)) {
			ResultSetMetaData md = rs.getMetaData();
			for (int i = 1; i <= md.getColumnCount(); i++) {
				String label = md.getColumnLabel(i);
				// Uses the column label (alias) when it is present, otherwise the column name.
				colNames.add(StringUtils.isEmpty(label) ? md.getColumnName(i) : label);
				selTypes.add(getSelType(md, i));
			}
			// The size check comes before rs.next(), so with numPerPage 100 the loop stops after
			// 100 rows without moving the cursor to row 101.
			while ((numPerPage <= 0 || data.size() < numPerPage) && rs.next()) {
				List<String> line = new ArrayList<>();
				for (int i = 1; i <= selTypes.size(); i++) {
					line.add(getCell(rs, i, selTypes.get(i - 1), dat));
				}
				data.add(line);
			}
		}
		CsvUtil.data2File(data, csv);
		currentFile = csv;
	}

	private String getCell(ResultSet rs, int i, Enum<?> t, File dat) throws SQLException, IOException {
		String v;
		// The dat file's length before this cell is the offset where any new large value begins.
		long off = dat.length();
		if (t == MysqlSelType.BIT) {
			// BIT is read as a number and written in base 2, so 5 becomes "101". wasNull stops a
			// NULL from showing as "0".
			long l = rs.getLong(i);
			v = rs.wasNull() ? null : Long.toBinaryString(l);
		} else if (TypeCategoryUtil.isBlob(t)) {
			try (InputStream in = rs.getBinaryStream(i)) {
				// The cell holds the offset, then "_", then what LobUtil.writeStream2File returns,
				// for example "0_2048". This is the form getBinary splits.
				v = in == null ? null : off + "_" + LobUtil.writeStream2File(in, dat, off);
			}
		} else if (TypeCategoryUtil.isClob(t)) {
			try (Reader r = rs.getCharacterStream(i)) {
				v = r == null ? null : LobUtil.reader2File(r, dat, off);
			}
		} else {
			v = rs.getString(i);
		}
		return v == null && StringUtils.isNotBlank(nullFlag) ? nullFlag : v;
	}

	/**
	 * 列类型：oracle、sqlserver 用各自的枚举，MySQL系的BIT用 MysqlSelType.BIT，其余用 JDBCType
	 */
	private Enum<?> getSelType(ResultSetMetaData md, int i) throws SQLException {
		// A null type name becomes "", which matches none of the names checked below.
		String name = StringUtils.defaultString(md.getColumnTypeName(i)).toUpperCase();
		switch (dbtype) {
		case oracle:
			// An Oracle type matches only if an OraSelType constant has exactly the upper-cased
			// type name; otherwise the column gets OTHER.
			for (OraSelType t : OraSelType.values()) {
				if (t.name().equals(name)) {
					return t;
				}
			}
			return OraSelType.OTHER;
		case sqlserver:
			return getSqlserverType(name);
		case mysql:
		case mariadb:
		case oceanbase:
		case tdsql4mysql:
		case clickhouse:
		case gbase8a:
			// There is no break here: in the MySQL family, any column that is not BIT falls
			// through to the JDBCType mapping.
			if ("BIT".equals(name)) {
				return MysqlSelType.BIT;
			}
		default:
			try {
				// JDBCType.valueOf(int) throws IllegalArgumentException for a vendor type code
				// that has no JDBCType; such a column becomes OTHER.
				return JDBCType.valueOf(md.getColumnType(i));
			} catch (IllegalArgumentException e) {
				return JDBCType.OTHER;
			}
		}
	}

	/**
	 * Maps SQL Server type names to broad categories: binary kinds, including TIMESTAMP, to BLOB;
	 * numeric kinds to NUMBER; character kinds to the constant of the same name; anything else to
	 * OTHER.
	 */
	private static SqlserverSelType getSqlserverType(String name) {
		switch (name) {
		case "BINARY":
		case "VARBINARY":
		case "IMAGE":
		case "TIMESTAMP":
			return SqlserverSelType.BLOB;
		case "INT":
		case "BIGINT":
		case "SMALLINT":
		case "TINYINT":
		case "DECIMAL":
		case "NUMERIC":
		case "FLOAT":
		case "REAL":
		case "MONEY":
		case "SMALLMONEY":
			return SqlserverSelType.NUMBER;
		case "CHAR":
		case "VARCHAR":
		case "NCHAR":
		case "NVARCHAR":
		case "TEXT":
		case "NTEXT":
			// valueOf needs an SqlserverSelType constant named exactly like each of these six type
			// names.
			return SqlserverSelType.valueOf(name);
		default:
			return SqlserverSelType.OTHER;
		}
	}

	/**
	 * 从dat文件读取 "偏移_长度" 处的数据
	 */
	public InputStream getBinary(String offLen) throws IOException {
		String[] s = offLen.split("_");
		// "0_2048" gives offset 0 and length 2048, and the read is always from page 1's dat file.
		return LobUtil.getStreamFromFile(new File(queryDir, "1.dat"), Long.parseLong(s[0]), Long.parseLong(s[1]));
	}

	public DBTypeEnum getDbType() {
		return dbtype;
	}

	public DBTypeEnum.Version getDbVer() {
		return ver;
	}

	public File getCurrentFile() {
		return currentFile;
	}

	public List<String> getColNames() {
		return colNames;
	}

	public List<Enum<?>> getSelTypes() {
		return selTypes;
	}
}
