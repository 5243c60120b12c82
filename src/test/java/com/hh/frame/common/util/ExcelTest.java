/*
 * Round-trips spreadsheet data through ExcelExpImpUtil and ExcelUtil in a temporary directory and
 * opens the written workbooks with POI to inspect them. expImp checks column configs: with a NUM
 * config the second cell is stored as a numeric cell, and without configs it is stored as text.
 * mergedAndComment writes a merged, commented cell and a single commented cell for every ExcelType
 * and reads both back. mergedRowsWriteBack passes the cells read from one file straight into a
 * second write.
 */
package com.hh.frame.common.util;

import static org.junit.jupiter.api.Assertions.*;

import com.hh.frame.common.util.ExcelExpImpUtil.ExcelColType;
import com.hh.frame.common.util.ExcelUtil.CellPos;
import com.hh.frame.common.util.ExcelUtil.ExcelType;
import com.hh.frame.common.util.ExcelUtil.XlsCell;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExcelTest {
	@TempDir
	File dir;

	@Test
	void expImp() throws Exception {
		List<List<String>> rows = Arrays.asList(Arrays.asList("00123", "12.5"));
		File f = new File(dir, "a.xlsx");
		// Column 0 is configured as STR with a null width and column 1 as NUM with a width value
		// of 20 * 256 = 5120.
		ExcelExpImpUtil.writeToExcel(rows, f, "s", null,
				Map.of(0, ExcelExpImpUtil.newConf(null, ExcelColType.STR), 1, ExcelExpImpUtil.newConf(20 * 256, ExcelColType.NUM)));
		// read2Map keys each row by column index and returns strings, so the numeric 12.5 reads as
		// "12.5" and the leading zeros of "00123" are kept.
		assertEquals(Arrays.asList(Map.of(0, "00123", 1, "12.5")), ExcelExpImpUtil.read2Map(f));
		// 数字列存为数字，无配置时都是文本
		try (var wb = org.apache.poi.ss.usermodel.WorkbookFactory.create(f)) {
			assertEquals(12.5, wb.getSheetAt(0).getRow(0).getCell(1).getNumericCellValue());
		}
		// Writing the same rows again without configs overwrites f, so the next check sees only
		// the unconfigured output.
		ExcelExpImpUtil.writeToExcel(rows, f, "s");
		try (var wb = org.apache.poi.ss.usermodel.WorkbookFactory.create(f)) {
			assertEquals("12.5", wb.getSheetAt(0).getRow(0).getCell(1).getStringCellValue());
		}
	}

	@Test
	void mergedAndComment() throws Exception {
		for (ExcelType type : ExcelType.values()) {
			XlsCell c = new XlsCell();
			c.setValue("v");
			c.setComment("note");
			// The CellPos arguments are column, end column, row and end row, in the order the
			// assertion below reads them back, so this cell spans columns 1 to 2 on row 1.
			c.setPos(new CellPos(1, 2, 1, 1));
			// D4上已有批注时再写其它批注
			XlsCell d = new XlsCell();
			d.setValue("d");
			d.setComment("d4");
			d.setPos(new CellPos(4, 4, 4, 4));
			LinkedHashMap<String, List<XlsCell>> cells = new LinkedHashMap<>();
			// d is listed before c, so its comment is already in the sheet when the merged cell's
			// comment is written.
			cells.put("s", Arrays.asList(d, c));
			File f = new File(dir, "m." + type);
			ExcelUtil.write(f, cells, type);
			// The argument 1 selects the written sheet, while 0 yields null, as asserted below.
			List<XlsCell> back = ExcelUtil.read(f, 1);
			XlsCell r = back.stream().filter(x -> "v".equals(x.getValue())).findFirst().get();
			assertEquals("note", r.getComment());
			assertEquals("d4", back.stream().filter(x -> "d".equals(x.getValue())).findFirst().get().getComment());
			CellPos p = r.getPos();
			assertEquals(Arrays.asList(1, 2, 1, 1), Arrays.asList(p.getColNum(), p.getEndColNum(), p.getRowNum(), p.getEndRowNum()));
			assertNull(ExcelUtil.read(f, 0));
		}
		// toType throws for the upper-case extension "XLSX".
		assertThrows(Exception.class, () -> ExcelUtil.toType("a.XLSX"));
	}

	@Test
	void mergedRowsWriteBack() throws Exception {
		XlsCell m = new XlsCell(), c = new XlsCell(), d = new XlsCell();
		m.setValue("v");
		// m is a two-by-two merged block over columns 1-2 and rows 1-2; c and d sit next to it in
		// column 3 on rows 1 and 2.
		m.setPos(new CellPos(1, 2, 1, 2));
		c.setValue("x");
		c.setPos(new CellPos(3, 3, 1, 1));
		d.setValue("y");
		d.setPos(new CellPos(3, 3, 2, 2));
		LinkedHashMap<String, List<XlsCell>> cells = new LinkedHashMap<>();
		cells.put("s", Arrays.asList(m, c, d));
		File f = new File(dir, "a.xlsx"), g = new File(dir, "b.xlsx");
		ExcelUtil.write(f, cells, ExcelType.xlsx);
		// 读出的单元格原样写回
		cells.put("s", ExcelUtil.read(f, 1));
		ExcelUtil.write(g, cells, ExcelType.xlsx);
		// get(0) is expected to be the merged cell, so read lists it first.
		XlsCell r = ExcelUtil.read(g, 1).get(0);
		CellPos p = r.getPos();
		assertEquals(Arrays.asList("v", 1, 2, 1, 2), Arrays.asList(r.getValue(), p.getColNum(), p.getEndColNum(), p.getRowNum(), p.getEndRowNum()));
	}
}
