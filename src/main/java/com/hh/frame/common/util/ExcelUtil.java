package com.hh.frame.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.io.IOUtils;
import org.apache.poi.hssf.usermodel.HSSFClientAnchor;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Comment;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFRichTextString;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExcelUtil {

	public enum ExcelType {
		xls,
		xlsx
	}
	
	/**
	 * Cell or merged range in 1-based, inclusive row and column numbers. A single cell has start
	 * equal to end.
	 */
	public static class CellPos {
		private int colNum;
		private int endColNum;
		private int rowNum;
		private int endRowNum;

		public CellPos(int colNum, int endColNum, int rowNum, int endRowNum) {
			this.colNum = colNum;
			this.endColNum = endColNum;
			this.rowNum = rowNum;
			this.endRowNum = endRowNum;
		}

		public int getColNum() {
			return colNum;
		}

		public void setColNum(int colNum) {
			this.colNum = colNum;
		}

		public int getRowNum() {
			return rowNum;
		}

		public void setRowNum(int rowNum) {
			this.rowNum = rowNum;
		}

		public int getEndColNum() {
			return endColNum;
		}

		public void setEndColNum(int endColNum) {
			this.endColNum = endColNum;
		}

		public int getEndRowNum() {
			return endRowNum;
		}

		public void setEndRowNum(int endRowNum) {
			this.endRowNum = endRowNum;
		}
	}

	/**
	 * One cell as read or as to be written. Value and comment may be null.
	 */
	public static class XlsCell {
		private String value; // 内容
		private String comment; // 批注
		private CellPos pos; // 位置

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public String getComment() {
			return comment;
		}

		public void setComment(String comment) {
			this.comment = comment;
		}

		public CellPos getPos() {
			return pos;
		}

		public void setPos(CellPos pos) {
			this.pos = pos;
		}

	}

	/**
	 * Excel加载
	 * @param file excel文件
	 * @param sheetNum Sheet编号
	 * @return sheet数据
	 * @throws Exception 异常
	 */
	public static List<XlsCell> read(File file, int sheetNum) throws Exception {
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			return read(fis, toType(file.getName()),sheetNum);
		} finally {
			IOUtils.closeQuietly(fis);
		}
	}

	public static ExcelType toType(String fileName) throws Exception {
		// The suffix is matched case-sensitively and without the dot, so "a.XLSX" throws.
		if (fileName.endsWith(ExcelType.xlsx.name())) {
			return ExcelType.xlsx;
		}
		if (fileName.endsWith(ExcelType.xls.name())) {
			return ExcelType.xls;
		}
		throw new Exception(fileName + "不是合法的excel文件");
	}

	/**
	 * 将输入流excelStream读取
	 * 
	 * @param excelStream
	 *            excel流
	 * @param excelType
	 *            excel类型 2003/2007
	 * @return excel二维集合
	 * @throws Exception
	 *             异常
	 */
	public static LinkedHashMap<String,List<XlsCell>> read(InputStream excelStream, ExcelType excelType) throws Exception {
		Workbook workbook = null;
		if (null == excelStream) {
			throw new Exception("文件不存在");
		}
		
		try {
			// Both the workbook and the caller's stream are closed here, even on failure.
			workbook = stream2Book(excelStream, excelType);
			return readFromBook(workbook);
		} finally {
			if (null != workbook) {
				workbook.close();
			}
			if (null != excelStream) {
				excelStream.close();
			}
		}
	}
	
	/**
	 * excel加载
	 * @param excelStream excel输入流
	 * @param excelType excel类型
	 * @param sheetNum sheet编号
	 * @return
	 * @throws Exception
	 */
	public static List<XlsCell> read(InputStream excelStream, ExcelType excelType,int sheetNum) throws Exception {
		LinkedHashMap<String,List<XlsCell>> map = read(excelStream,excelType);
		int count=0;
		Set<Entry<String, List<XlsCell>>> entrySet = map.entrySet();
		for (Entry<String, List<XlsCell>> entry : entrySet) {
			// sheetNum is 1-based. Zero, a negative number or one past the last sheet returns
			// null.
			if (++count == sheetNum) {
				return entry.getValue();
			}
		}
		return null;
	}
	
	/**
	 * excel加载
	 * @param excelStream Excel流
	 * @param sheetName Sheet名称
	 * @param excelType Excel类型
	 * @return
	 * @throws Exception
	 */
	public static List<XlsCell> read(InputStream excelStream,String sheetName, ExcelType excelType) throws Exception {
		return read(excelStream,excelType).get(sheetName);
	}	
	
	/**
	 * excel加载
	 * @param workbook Workbook
	 * @return
	 */
	public static LinkedHashMap<String,List<XlsCell>> readFromBook(Workbook workbook) {
		// Maps each sheet name to a flat, row-major cell list. LinkedHashMap keeps workbook order,
		// which read(..., sheetNum) relies on.
		LinkedHashMap<String,List<XlsCell>> list = new LinkedHashMap<String,List<XlsCell>>();
		int numberOfSheets = workbook.getNumberOfSheets();
		for (int i = 0; i < numberOfSheets; i++) {
			Sheet sheet = workbook.getSheetAt(i);
			// getLastRowNum is 0-based, so one is added to reach the last row. Missing rows add
			// nothing to the list.
			int rowNum = sheet.getLastRowNum() + 1;
			List<XlsCell> lc = new ArrayList<XlsCell>();
			if (sheet != null) {
				for (int j = 0; j < rowNum; j++) {
					lc.addAll(readFromSheet(sheet, j));
				}
				list.put(sheet.getSheetName(), lc);
			}
		} 
		return list;
	}	
	
	/**
	 * 加载Sheet指定行数据
	 * @param sheet Excel输入流
	 * @param rowIndex 行编号
	 * @return
	 */
	public static List<XlsCell> readFromSheet(Sheet sheet,int rowIndex) {
		Row row = sheet.getRow(rowIndex);
		List<XlsCell> lc = new ArrayList<XlsCell>();
		if (row != null) {
			// getLastCellNum is the last index plus one, and -1 for a row with no cells, in which
			// case the loop runs zero times.
			int colNum = row.getLastCellNum();
			for (int k = 0; k < colNum; k++) {
				Cell cell = row.getCell(k);
				XlsCell cells = new XlsCell();
				if (cell != null) {
					cells.setValue(getCellValue(cell));
					Comment comm = cell.getCellComment();
					if (null != comm) {
						cells.setComment(comm.getString().getString());
					}
					cells.setPos(getMergedRegion(sheet, row.getRowNum(), cell.getColumnIndex()));
				} else {
					cells.setValue("");
					cells.setPos(getMergedRegion(sheet, row.getRowNum(), k));
				}
				lc.add(cells);
			}
		}
		return lc;
	}	
	
	/**
	 * 输入流转Excel
	 * @param excelInStream Excel输入流
	 * @param excelType Excel类型
	 * @return
	 * @throws IOException
	 */
	public static Workbook stream2Book(InputStream excelInStream,ExcelType excelType) throws IOException {
		Workbook book = null;
		// Any other type, including null, returns null.
		if (excelType == ExcelType.xls) {
			book = new HSSFWorkbook(excelInStream);
		} else if (excelType == ExcelType.xlsx) {
			book = new XSSFWorkbook(excelInStream);
		}
		return book;
	}	

	/**
	 * 设置Excel数值
	 * @param workBook Excel对象
	 * @param valueMap 替换数值 key:单元格范围 value:待替换值
	 * @param sheetNum Sheet编号
	 * @return
	 * @throws Exception
	 */
	public static Workbook setValue(Workbook workBook,Map<CellPos,String> valueMap,int sheetNum) throws Exception {
		// CellPos has no equals or hashCode, so keys with equal bounds stay separate entries and
		// each one is applied.
		Set<CellPos> poss = valueMap.keySet();
		for (CellPos pos : poss) {
			// sheetNum is 1-based.
			Sheet sheet = workBook.getSheetAt(sheetNum - 1);
			setValue(sheet, pos, valueMap.get(pos));
		}
		return workBook;
	}

	/**
	 * 写Excel
	 * @param out 输出流
	 * @param cells 单元格二维数组
	 * @param setColumnMap 长度设置 key:列号  value列宽(说明:为零不设置)
	 * @param setRowMap 高度设置 key:行号  value行宽(说明:为零不设置)
	 * @param excelType Excel类型
	 * @throws Exception
	 */
	public static void write(OutputStream out, LinkedHashMap<String,List<XlsCell>> cells, LinkedHashMap<Integer,Integer> setColumnMap, LinkedHashMap<Integer,Integer> setRowMap, ExcelType excelType) throws Exception {
		Workbook book = null;
		if (excelType == ExcelType.xls) {
			book = new HSSFWorkbook();
		} else if (excelType == ExcelType.xlsx) {
			book = new XSSFWorkbook();
		}
		write(book, out, cells, setColumnMap, setRowMap, excelType);
	}
	

	/**
	 * 写Excel
	 * @param workbook Excel对象
	 * @param out 输出流
	 * @param cells 单元格二维数组
	 * @param setColumnMap 长度设置 key:列号  value列宽(说明:为零不设置)
	 * @param setRowMap 高度设置 key:行号  value行宽(说明:为零不设置)
	 * @param excelType Excel类型
	 * @throws Exception
	 */
	public static void write(Workbook workbook,OutputStream out,LinkedHashMap<String,List<XlsCell>> cells,LinkedHashMap<Integer,Integer> setColumnMap,LinkedHashMap<Integer,Integer> setRowMap,ExcelType excelType) throws Exception {
		try {
			// One wrap-text style is shared by every cell instead of creating one per cell.
			CellStyle cellStyle = workbook.createCellStyle();
			cellStyle.setWrapText(true);
			Set<String> keySet = cells.keySet();
			for (String name : keySet) {
				// Sheets are created in the map's key order. A name already present in the
				// workbook makes createSheet throw.
				Sheet sheet = workbook.createSheet(name);
				// 列宽设置
				if (null != setColumnMap) {
					Set<Integer> set = setColumnMap.keySet();
					for (Integer val : set) {
						if (null != setColumnMap.get(val) && setColumnMap.get(val) != 0) {
							// Width is in 1/256 of a character, so value 20 gives 5120. Keys are
							// 1-based column numbers, and the same widths apply to every sheet.
							sheet.setColumnWidth(val - 1, setColumnMap.get(val) * 256);
						}
					}
				}
				// 行高设置
				if (null != setRowMap) {
					Set<Integer> set = setRowMap.keySet();
					for (Integer val : set) {
						if (null != setRowMap.get(val) && setRowMap.get(val) != 0) {
							// Height is in twips, so value 2 gives 400 twips (20 points). The
							// short cast keeps value at 163 or below, since 164 * 200 exceeds
							// 32767. createRow replaces any row at that index, which is why
							// heights are set before any cell is written.
							sheet.createRow(val - 1).setHeight((short) (setRowMap.get(val) * 200));
						}
					}
				}

				List<XlsCell> lc = cells.get(name);
				CellPos cp = null;
				Set<String> written = new HashSet<String>();
				for (XlsCell cel : lc) {
					CellPos cp2 = cel.getPos();// 每次循环需要重新设置cp2的值
					// A position already written is skipped, so a merge that read() returns as
					// several cells sharing one CellPos is merged and written once, with the value
					// of the first of them.
					if ((null == cp // cp为null时，第一次设置
							|| (cp.getColNum() != cp2.getColNum() || cp.getEndColNum() != cp2.getEndColNum() || cp.getRowNum()!= cp2.getRowNum() || cp.getEndRowNum() != cp2.getEndRowNum()))
							&& written.add(cp2.getColNum() + "," + cp2.getEndColNum() + "," + cp2.getRowNum() + "," + cp2.getEndRowNum())) {
						cp = cel.getPos();//设置单元格范围
						// A 1x1 position is written as a plain cell without a merged region.
						if (cp.getRowNum() != cp.getEndRowNum() || cp.getColNum() != cp.getEndColNum()) {
							CellRangeAddress region = new CellRangeAddress(cp.getRowNum() - 1, // first row (0-based)
									cp.getEndRowNum() - 1,//last row  (0-based)
									cp.getColNum() - 1,// first column (0-based)
									cp.getEndColNum() - 1//last column  (0-based)
							);
							sheet.addMergedRegion(region);//设置单元格范围
						}
						Row row = sheet.getRow(cp.getRowNum() - 1); // 跨单元格时没有新建单元格,每次在同一个RowNum上循环
						if (null == row) {
							row = sheet.createRow(cp.getRowNum() - 1);
						}
						// Only the top-left cell of a range is created, and it holds the value.
						Cell cell = row.createCell(cp.getColNum() - 1);
						cell.setCellStyle(cellStyle);
						cell.setCellValue(cel.getValue());//设置单元的值
						if (null != cel.getComment() && cel.getComment().length() > 0) {
							Drawing<?> draw = sheet.createDrawingPatriarch();
							Comment comment = null;
							// 批注框的位置和大小，由四个坐标确定
							if (excelType == ExcelType.xls) {
								// Every comment box uses the same fixed anchor, columns 3 to 5 and
								// rows 3 to 6, whatever the cell's position.
								comment = draw.createCellComment(new HSSFClientAnchor(0, 0, 0, 0, (short) 3, 3, (short) 5,6));
								comment.setString(new HSSFRichTextString(cel.getComment()));
								cell.setCellComment(comment);
							} else if (excelType == ExcelType.xlsx) {
								comment = draw.createCellComment(new XSSFClientAnchor(0, 0, 0, 0, cell.getColumnIndex(), cell.getRowIndex(), cell.getColumnIndex() + 2, cell.getRowIndex() + 3));
								comment.setString(new XSSFRichTextString(cel.getComment()));
							}
							cell.setCellComment(comment);
						}
					}
				}
			}
			workbook.write(out);
		} finally {
			// The caller's stream is closed along with the workbook, so it cannot be written to
			// again.
			if (null != workbook) {
				workbook.close();
			}
			if (null != out) {
				out.close();
			}
		}
	}

	/**
	 * 写Excel
	 * @param out 输出流
	 * @param cells 单元格二维数组
	 * @param excelType Excel类型
	 * @throws Exception
	 */
	public static void write(OutputStream out, LinkedHashMap<String,List<XlsCell>> cells, ExcelType excelType) throws Exception {
		write(out, cells, null, null, excelType);
	}
	
	/**
	 * 写Excel
	 * @param desExcelFile Excel文件
	 * @param cells 单元格二维数组
	 * @param setColumnMap 长度设置 key:列号  value列宽(说明:为零不设置)
	 * @param setRowMap 高度设置 key:行号  value行宽(说明:为零不设置)
	 * @param excelType Excel类型
	 * @throws Exception
	 */
	public static void write(File desExcelFile, LinkedHashMap<String,List<XlsCell>> cells, LinkedHashMap<Integer,Integer> setColumnMap, LinkedHashMap<Integer,Integer> setRowMap, ExcelType excelType) throws Exception {
		// The file is created or truncated before the workbook is built.
		FileOutputStream out = new FileOutputStream(desExcelFile);
		write(out, cells, setColumnMap, setRowMap, excelType);
	}

	/**
	 * 写Excel
	 * @param desExcelFile Excel文件
	 * @param cells 单元格二维数组
	 * @param excelType Excel类型
	 * @throws Exception
	 */
	public static void write(File desExcelFile, LinkedHashMap<String,List<XlsCell>> cells, ExcelType excelType) throws Exception {
		write(desExcelFile, cells, null, null, excelType);
	}
	
	/**
	 * @param out 输出流
	 * @param data 数据列表
	 * @param setColumnMap 长度设置 key:列号  value列宽(说明:为零不设置)
	 * @param setRowMap 高度设置 key:行号  value行宽(说明:为零不设置)
	 * @param excelType Excel类型
	 * @throws Exception
	 */
	public static void wrtieData(OutputStream out, LinkedHashMap<String,List<List<String>>> data, LinkedHashMap<Integer,Integer> setColumnMap, LinkedHashMap<Integer,Integer> setRowMap, ExcelType excelType) throws Exception {
		Workbook book = null;
		if (excelType == ExcelType.xls) {
			book = new HSSFWorkbook();
		} else if (excelType == ExcelType.xlsx) {
			book = new XSSFWorkbook();
		}
		wrtieData(book, out, data, setColumnMap, setRowMap, excelType);
	}	
	
	/**
	 * @param workbook Excel对象
	 * @param out 输出流
	 * @param data 数据列表
	 * @param setColumnMap 长度设置 key:列号  value列宽(说明:为零不设置)
	 * @param setRowMap 高度设置 key:行号  value行宽(说明:为零不设置)
	 * @param excelType Excel类型
	 * @throws Exception
	 */
	public static void wrtieData(Workbook workbook,OutputStream out,LinkedHashMap<String,List<List<String>>> data,LinkedHashMap<Integer,Integer> setColumnMap,LinkedHashMap<Integer,Integer> setRowMap, ExcelType excelType) throws Exception {
		// Turns each sheet's rows of strings into single cells and writes them through write().
		LinkedHashMap<String,List<XlsCell>> cellMap = new LinkedHashMap<String,List<XlsCell>>();
		Set<String> keySet = data.keySet();
		for (String name : keySet) {
			List<XlsCell> lc = new ArrayList<XlsCell>();
			for (int i = 0; i < data.get(name).size(); i++) {
				List<String> listStr = data.get(name).get(i);
				for (int j = 0; j < listStr.size(); j++) {
					XlsCell cell = new XlsCell();
					cell.setValue(listStr.get(j));
					// Row index i and column index j become a 1x1 position, so the third value of
					// the first row becomes CellPos(3, 3, 1, 1), cell C1. Rows may differ in
					// length.
					cell.setPos(new CellPos(j + 1, j + 1, i + 1, i + 1)); // excel的单元格序号从1开始
					lc.add(cell);
				}
			}
			cellMap.put(name, lc);
		}
		write(workbook, out, cellMap, setColumnMap, setRowMap, excelType);
	}	

	/**
	 * 写Excel
	 * @param out 输出流
	 * @param data 数据列表
	 * @param excelType Excel类型
	 * @throws Exception
	 */
	public static void wrtieData(OutputStream out, LinkedHashMap<String,List<List<String>>> data, ExcelType excelType) throws Exception {
		wrtieData(out, data, null, null, excelType);
	}	
	
	/**
	 * 写Excel
	 * @param desExcelFile Excel文件
	 * @param data 数据列表
	 * @param setColumnMap 长度设置 key:列号 value:列宽(说明:为零不设置)
	 * @param setRowMap 高度设置 key:行号  value:行宽(说明:为零不设置)
	 * @param excelType Excel类型
	 * @throws Exception
	 */
	public static void wrtieData(File desExcelFile, LinkedHashMap<String,List<List<String>>> data, LinkedHashMap<Integer,Integer> setColumnMap, LinkedHashMap<Integer,Integer> setRowMap, ExcelType excelType) throws Exception {
		FileOutputStream fos = new FileOutputStream(desExcelFile);
		wrtieData(fos, data, setColumnMap, setRowMap, excelType);
	}
	
	/**
	 * 写Excel
	 * @param desExcelFile Excel文件
	 * @param data 数据列表
	 * @param excelType Excel类型
	 * @throws Exception
	 */
	public static void wrtieData(File desExcelFile, LinkedHashMap<String,List<List<String>>> data, ExcelType excelType) throws Exception {
		wrtieData(desExcelFile, data, null, null, excelType);
	}	
	
	/**
	 * 根据类型获取单元格值
	 * @param cellType 单元格类型
	 * @param cell 单元格
	 * @return
	 */
	private static String getCellValueByType(CellType cellType, Cell cell) {
		String result;
		switch (cellType) {
		case NUMERIC:
			
			if (org.apache.poi.ss.usermodel.DateUtil.isCellDateFormatted(cell)) {//日期
				Date date = cell.getDateCellValue();
				SimpleDateFormat sdf = null;
				// Time-only formats print as HH:mm and drop the date part.
				if (cell.getCellStyle().getDataFormat() == HSSFDataFormat.getBuiltinFormat("h:mm")
						|| "h:mm;@".equals(cell.getCellStyle().getDataFormatString())) {
					sdf = new SimpleDateFormat("HH:mm");
				} else {// 日期
					Calendar cal = Calendar.getInstance();
					cal.setTime(date);
					int hour = cal.get(Calendar.HOUR_OF_DAY);
					int min = cal.get(Calendar.MINUTE);
					int sec = cal.get(Calendar.SECOND);
					// A value with no time of day prints as the date only. Any nonzero hour,
					// minute or second keeps the full timestamp.
					if (hour == 0 && min == 0 && sec == 0) {
						sdf = new SimpleDateFormat("yyyy-MM-dd");
					} else {
						sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					}
				}
				result = sdf.format(date);
			} else if (cell.getCellStyle().getDataFormat() == 58) {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				double value = cell.getNumericCellValue();
				Date date = org.apache.poi.ss.usermodel.DateUtil.getJavaDate(value);
				result = sdf.format(date);
			} else {
				double value = cell.getNumericCellValue();
				CellStyle style = cell.getCellStyle();
				DecimalFormat format = new DecimalFormat();
				String temp = style.getDataFormatString();
				// 单元格设置成常规
				if ("General".equals(temp)) {
					// A General numeric cell is turned into a string cell in the workbook and its
					// text is returned, which avoids DecimalFormat's grouping and rounding. The
					// cell stays converted after reading.
					cell.setCellType(CellType.STRING);
					result= cell.getRichStringCellValue().toString();
				}else {
					// Default DecimalFormat groups thousands and keeps at most three decimals in
					// the default locale, so 1234.5678 becomes "1,234.568".
					result = format.format(value);
				}
			}			
			break;
		case STRING:
			result = cell.getRichStringCellValue().toString();
			break;
		case BOOLEAN:
			result = String.valueOf(cell.getBooleanCellValue());
			break;
		default:
			result = "";
			break;
		}
		return result;
	}

	/**
	 * 获得单元格值
	 * @param cell 单元格
	 * @return 单元格值
	 */
	@SuppressWarnings("deprecation")
	private static String getCellValue(Cell cell) {
		// 公式单元格按缓存的结果类型取值
		String result;
		if (cell.getCellType() == CellType.FORMULA) {
			// Formulas are not evaluated here. A cached error or blank result falls to the default
			// branch and becomes an empty string.
			result = getCellValueByType(cell.getCachedFormulaResultType(), cell);
		} else {
			result = getCellValueByType(cell.getCellType(), cell);
		}
		return result;
	}

	/**
	 * 获得Sheet单个合并单元格范围
	 * @param sheet sheet
	 * @param row 行
	 * @param column 列
	 * @return 合并单元格范围
	 */
	private static CellPos getMergedRegion(Sheet sheet, int row, int column) {
		int sheetMergeCount = sheet.getNumMergedRegions();
		for (int i = 0; i < sheetMergeCount; i++) {
			CellRangeAddress ca = sheet.getMergedRegion(i);
			int firstColumn = ca.getFirstColumn();
			int lastColumn = ca.getLastColumn();
			int firstRow = ca.getFirstRow();
			int lastRow = ca.getLastRow();
			if (row >= firstRow && row <= lastRow) {
				if (column >= firstColumn && column <= lastColumn) {
					return new CellPos(firstColumn + 1, lastColumn + 1, firstRow + 1, lastRow + 1);// excel的单元格序号从1开始
				}
			}
		}
		return new CellPos(column + 1, column + 1, row + 1, row + 1);// excel的单元格序号从1开始
	}

	/**
	 * 设置Sheet
	 * @param sheet Sheet
	 * @param pos 位置
	 * @param value 值
	 * @return sheet
	 * @throws Exception 异常
	 */
	private static Sheet setValue(Sheet sheet, CellPos pos, String value) throws Exception {
		int rowNum = sheet.getLastRowNum() + 1;
		for (int j = 0; j < rowNum; j++) {
			Row row = sheet.getRow(j);
			if (row != null) {
				int colNum = row.getLastCellNum();// 指定行的最后单元格序号加1
				for (int k = 0; k < colNum; k++) {
					Cell cell = row.getCell(k);
					if (cell != null) {
						CellPos cp = getMergedRegion(sheet, row.getRowNum(), cell.getColumnIndex());
						// Only cells whose region bounds equal pos exactly are set. Every existing
						// cell inside that region matches, and cells never created are not
						// touched.
						if (cp.getColNum() == pos.getColNum() && cp.getEndColNum() == pos.getEndColNum()) {// 同一列
							if (cp.getRowNum() == pos.getRowNum() && cp.getEndRowNum() == pos.getEndRowNum()) {// 同一行
								cell.setCellValue(value);
							}
						}
					}
				}
			}
		}
		return sheet;
	}

}
