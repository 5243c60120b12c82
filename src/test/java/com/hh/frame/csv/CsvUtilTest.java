/*
 * Writes small CSV files with CsvUtil into a temporary directory and reads them back through each
 * reader, fixing how null, empty fields and the "____null" marker map to each other. readWrite
 * covers row and field access, header prepending, typed rows and map rows. mask covers maskCsvData
 * with a TEXT masking policy on one column.
 */
package com.hh.frame.csv;

import static org.junit.jupiter.api.Assertions.*;

import com.hh.frame.common.base.BuzType;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CsvUtilTest {
	@TempDir
	File dir;

	@Test
	void readWrite() throws Exception {
		File f = new File(dir, "a.csv");
		CsvUtil.data2File(Arrays.asList(Arrays.asList("a", null, "x,y"), Arrays.asList("b", "____null", "z")), f);
		// A null field is written as nothing between commas, a field containing a comma is quoted,
		// and "____null" is written literally. Line ends are normalised so the check holds on any
		// platform.
		assertEquals("a,,\"x,y\"\nb,____null,z\n", Files.readString(f.toPath()).replace("\r\n", "\n"));
		// With "" as the null marker, an empty field reads back as null, while "____null" stays as
		// text.
		assertEquals(Arrays.asList(Arrays.asList("a", null, "x,y"), Arrays.asList("b", "____null", "z")), CsvUtil.csv2Data(f, ""));
		// The one-argument form treats "____null" as null but keeps empty fields as empty strings.
		assertEquals(Arrays.asList("b", null, "z"), CsvUtil.csv2Data(f).get(1));
		assertEquals(Arrays.asList("a", "", "x,y"), CsvUtil.csv2Data(f).get(0));
		// The list argument is put in as a header row before the data.
		assertEquals(Arrays.asList("h"), CsvUtil.csv2Data(f, Arrays.asList("h")).get(0));
		// The typed result has 4 lists for 2 data rows: the header, a row holding the type 1, and
		// then the data.
		List<List<String>> typed = CsvUtil.csv2DataWithType(f, Arrays.asList("h"), Arrays.asList(1));
		assertEquals(Arrays.asList("1"), typed.get(1));
		assertEquals(4, typed.size());
		// The count covers the 2 data rows only, and a missing file counts as 0 rather than
		// throwing.
		assertEquals(2, CsvUtil.getCsvRowCount(f));
		assertEquals(0, CsvUtil.getCsvRowCount(new File(dir, "none")));
		assertEquals(Arrays.asList("a", "", "x,y"), CsvUtil.csv2Line(f, 0));
		// getField takes a 1-based row and column, so row 2, column 2 is "____null"; row 3 is past
		// the end and gives null.
		assertEquals("____null", CsvUtil.getField(f, 2, 2));
		assertNull(CsvUtil.getField(f, 3, 1));
		assertEquals(Arrays.asList(Arrays.asList("a", "b"), Arrays.asList("1", "2")), CsvUtil.csvStr2Data("a,b\n1,2"));
		// Only as many fields are mapped as names are given, so two names give maps of size 2 and
		// drop the third field.
		List<Map<String, String>> maps = CsvUtil.csv2MapData(f, Arrays.asList("c1", "c2"), null);
		assertEquals("x,y", CsvUtil.csv2MapData(f, Arrays.asList("c1", "c2", "c3"), null).get(0).get("c3"));
		assertEquals(2, maps.get(0).size());
		// With "____null" as the marker, the second row's c2 becomes null; an empty field in the
		// first row is null even with a null marker.
		assertNull(CsvUtil.csv2MapData(f, Arrays.asList("c1", "c2"), "____null").get(1).get("c2"));
		assertNull(maps.get(0).get("c2"));
	}

	@Test
	void mask() throws Exception {
		File f = new File(dir, "m.csv");
		CsvUtil.data2File(Arrays.asList(Arrays.asList("13812345678", "keep")), f);
		List<String> cols = Arrays.asList("phone", "name");
		// The policy pairs BuzType.TEXT with "3,2", and the result keeps the first 3 and last 2
		// digits while the 6 digits between them change.
		Map<String, Object[]> policy = Map.of("phone", new Object[] { BuzType.TEXT, "3,2" });
		List<String> row = CsvUtil.maskCsvData(f, policy, cols, 5, null).get(0);
		assertEquals("keep", row.get(1));
		assertTrue(row.get(0).matches("138\\d{6}78") && !row.get(0).equals("13812345678"), row.get(0));
		// A second run gives the same masked value, so masking the same input is repeatable.
		assertEquals(row, CsvUtil.maskCsvData(f, policy, cols, 5, null).get(0));
		// 策略列不在列名中时不脱敏
		assertEquals(Arrays.asList("13812345678", "keep"), CsvUtil.maskCsvData(f, Map.of("x", new Object[0]), cols, 5, null).get(0));
	}
}
