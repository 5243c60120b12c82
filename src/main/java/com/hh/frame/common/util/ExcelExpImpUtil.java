/*
 * Writes a list of string rows to a new .xlsx sheet, and reads the first sheet of a workbook back
 * as one map per row from column index to displayed text. When writing, per-column ExcelColConf
 * settings, or a default one, decide whether parsable values are stored as numbers and whether a
 * column gets a fixed width or is auto-sized. ExcelColConf is an inner class, so instances come
 * from the newConf factories. Reading goes through WorkbookFactory, so it is not limited to the
 * .xlsx format that writing produces.
 */
package com.hh.frame.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExcelExpImpUtil {

    public static enum ExcelColType {
        STR, NUM;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing ExcelExpImpUtil. A null width
     * means auto-size, and a null type is stored as STR.
     */
    public class ExcelColConf {

        private Integer width;

        private ExcelColType type;

        /**
         * 构造一列设置，没有指定的配置，可以直接方法参数传递null
         * @param width 列宽
         * @param type 列类型
         */
        public ExcelColConf(Integer width, ExcelColType type) {
            super();
            if (type == null) {
                type = ExcelColType.STR;
            }
            this.setType(type);
            this.setWidth(width);
        }

        public ExcelColConf() {
            this(null, null);
        }

        public Integer getWidth() {
            return width;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }

        public ExcelColType getType() {
            return type;
        }

        public void setType(ExcelColType type) {
            this.type = type;
        }
    }

    /**
     * 构建一个列配置
     * @return
     */
    public static ExcelColConf newConf() {
        // The new ExcelExpImpUtil exists only to satisfy the inner-class constructor and holds no
        // state.
        return new ExcelExpImpUtil().new ExcelColConf();
    }

    /**
     * 构建一个列配置
     * @param width
     * @param type
     * @return
     */
    public static ExcelColConf newConf(Integer width, ExcelColType type) {
        return new ExcelExpImpUtil().new ExcelColConf(width, type);
    }

    /**
     * 写入到文件
     * @param data 数据
     * @param file 文件
     * @param sheetName sheet名
     * @param defaultConf 默认配置
     * @param colConfMap 列配置
     * @throws IOException
     */
    public static void writeToExcel(List<List<String>> data, File file, String sheetName, ExcelColConf defaultConf, Map<Integer, ExcelColConf> colConfMap)
            throws IOException {
        // Null arguments become an STR default with no width and an empty column map, so every
        // column is written as text and auto-sized.
        if (defaultConf == null) {
            defaultConf = newConf();
        }
        if (colConfMap == null) {
            colConfMap = new HashMap<Integer, ExcelColConf>();
        }
        // 创建Excel工作簿
        Workbook workbook = new XSSFWorkbook();

        try {
            // 定义一个数字样式（用于以“数字”方式储存的文本）
            CellStyle numberStyle = null;
            if (colConfMap.size() > 0) {
                numberStyle = workbook.createCellStyle();
                DataFormat format = workbook.createDataFormat();
                numberStyle.setDataFormat(format.getFormat("#,##0.00")); // 设置数字格式为“#,##0.00”
            }

            Sheet sheet = workbook.createSheet(sheetName);

            // 写入数据
            for (int rowNum = 0; rowNum < data.size(); rowNum++) {
                List<String> rowData = data.get(rowNum);
                Row row = sheet.createRow(rowNum);
                for (int colNum = 0; colNum < rowData.size(); colNum++) {
                    Cell cell = row.createCell(colNum);
                    String value = rowData.get(colNum);

                    Boolean isDecimal = null; // 是否为数字，优先获取列配置，列配置不存在则获取默认配置，默认配置不存在就按照字符类型处理
                    // A column entry wins over the default even when it says STR, so one column
                    // can stay text while the default is NUM. When neither is NUM, isDecimal stays
                    // null and the value is written as text.
                    if (colConfMap.containsKey(colNum)) {
                        isDecimal = colConfMap.get(colNum).getType() == ExcelColType.NUM;
                    }
                    else if (defaultConf.getType() == ExcelColType.NUM) {
                        isDecimal = true;
                    }

                    // Only in NUM columns are values NumberUtils.isParsable accepts, e.g. "12.5" or
                    // "-3", stored as numbers; all other values stay text.
                    if (Boolean.TRUE.equals(isDecimal) && NumberUtils.isParsable(value)) {
                        try {
                            cell.setCellValue(Double.parseDouble(value));
                        } catch (Exception e) {
                            // TODO 转为浮点类型失败
                            cell.setCellValue(value);
                        }
                    }
                    else {
                        cell.setCellValue(value);
                    }

                }
            }

            // 调整列宽（按第一行的列数）
            int colCount = data.isEmpty() ? 0 : data.get(0).size();
            // Widths are set only for as many columns as the first row has, so extra cells in
            // longer rows keep the sheet's default width. A configured width goes straight to
            // setColumnWidth, which POI measures in 1/256 of a character, so 5120 is about 20
            // characters.
            for (int i = 0; i < colCount; i++) {
                Integer width = null;

                if (colConfMap.containsKey(i)) {
                    width = colConfMap.get(i).getWidth(); // 没有设置宽就为null了
                }
                else {
                    width = defaultConf.getWidth();
                }

                if (width != null) {
                    sheet.setColumnWidth(i, width);
                }
                else {
                    sheet.autoSizeColumn(i);
                }
            }

            // 写入到文件
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                // FileOutputStream creates or overwrites the file. The workbook is closed in the
                // finally block even if writing fails.
                workbook.write(outputStream);
            }

        } finally {
            workbook.close();
        }

    }

    /**
     * 写入到文件
     * @param data 数据
     * @param file 文件
     * @param sheetName sheet名
     * @throws IOException
     */
    public static void writeToExcel(List<List<String>> data, File file, String sheetName) throws IOException {
        writeToExcel(data, file, sheetName, null, null);
    }

    /**
     * 读取Excel到Map
     * @param file
     * @return
     * @throws IOException 
     */
    public static List<Map<Integer, String>> read2Map(File file) throws IOException {
        List<Map<Integer, String>> result = new ArrayList<>();

        try (FileInputStream fis = new FileInputStream(file)) {
            try (Workbook workbook = WorkbookFactory.create(fis)) {
                // Only the first sheet is read; any further sheets are ignored.
                Sheet sheet = workbook.getSheetAt(0); // 获取第一个Sheet

                DataFormatter dataFormatter = new DataFormatter();

                // 遍历每一行
                for (Row row : sheet) {
                    // Sheet and row iterators visit only rows and cells that exist in the file. An
                    // empty row yields an empty map, list positions need not match sheet row
                    // numbers, and keys can have gaps such as {0, 3}.
                    Map<Integer, String> rowMap = new HashMap<Integer, String>();
                    // 遍历每一个单元格
                    int columnIndex = 0;
                    for (Cell cell : row) {
                        columnIndex = cell.getColumnIndex();
                        // DataFormatter returns the text as the cell's format displays it. A
                        // number stored with format #,##0.00 therefore reads back as "1,234.50"
                        // rather than 1234.5.
                        String cellValue = dataFormatter.formatCellValue(cell);
                        rowMap.put(columnIndex, cellValue);
                    }
                    result.add(rowMap);
                }
            }
        }

        return result;
    }

    public static void main(String[] args) throws IOException {
        // Demo entry point that reads a fixed local path and prints each row map.
        File f = new File("D:\\test.xlsx");
        List<Map<Integer, String>> list = read2Map(f);
        for (Map<Integer, String> line : list) {
            System.out.println(line);
        }
    }

}
