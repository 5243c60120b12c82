/*
 * Checks how DataTemplateUtil turns a cell value into SQL literal text with getValueTemp, and how
 * getFormat formats a stored value for display, per database family and column type. Types come
 * from JDBCType or from per-family enums such as MysqlSelType and OraSelType.
 */
package com.hh.frame.db_tabmg.util;

import static com.hh.frame.common.base.DBTypeEnum.*;
import static org.junit.jupiter.api.Assertions.*;

import com.hh.frame.dbmg.exp.data.seltype.MysqlSelType;
import com.hh.frame.dbmg.exp.data.seltype.OraSelType;

import java.io.File;
import java.nio.file.Files;
import java.sql.JDBCType;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class DataTemplateUtilTest {

	/** value literals per column type */
	@Test
	public void valueLiterals() {
		assertEquals("12.5", DataTemplateUtil.getValueTemp(pgsql, null, JDBCType.NUMERIC, "12.5"));
		// Even an INTEGER column gets a quoted literal when the value holds a comma.
		assertEquals("'1,0'", DataTemplateUtil.getValueTemp(pgsql, null, JDBCType.INTEGER, "1,0"));
		// Binary cells yield a ? placeholder instead of inline text.
		assertEquals("?", DataTemplateUtil.getValueTemp(pgsql, null, JDBCType.BINARY, "{}"));
		// Embedded single quotes are doubled, so o'x becomes 'o''x'.
		assertEquals("'o''x'", DataTemplateUtil.getValueTemp(pgsql, null, JDBCType.VARCHAR, "o'x"));
		assertEquals("b'101'", DataTemplateUtil.getValueTemp(mariadb, null, MysqlSelType.BIT, "101"));
		assertEquals("utl_raw.cast_to_raw('a''b')", DataTemplateUtil.getValueTemp(oracle, null, OraSelType.RAW, "a'b"));
		// The trailing .0 fraction of the input is cut to whole seconds inside to_date.
		assertEquals("to_date('2024-01-02 03:04:05','yyyy-mm-dd hh24:mi:ss')",
				DataTemplateUtil.getValueTemp(oracle, null, OraSelType.DATE, "2024-01-02 03:04:05.0"));
	}

	/** Oracle dates drop the fraction; a SQL Server row locator in the .dat file becomes hex */
	@Test
	public void formatValues(@TempDir File dir) throws Exception {
		assertEquals("2024-01-02 03:04:05", DataTemplateUtil.getFormat(oracle, null, "DATE", "c", "2024-01-02 03:04:05.0", null));
		File dat = new File(dir, "1.dat");
		// Bytes 10 and -1 are written so that their hex form reads 0a and then ff.
		Files.write(dat.toPath(), new byte[] { 10, -1 });
		// For a column named Row__, the value 0_2 is read as offset 0 and length 2 in the .dat
		// file, so bytes 10 and -1 print as 0x0aff.
		assertEquals("0x0aff", DataTemplateUtil.getFormat(sqlserver, null, "BLOB", "Row__", "0_2", dat.getPath()));
		// The same value under an ordinary column name comes back unchanged.
		assertEquals("0_2", DataTemplateUtil.getFormat(sqlserver, null, "BLOB", "pic", "0_2", dat.getPath()));
	}
}
