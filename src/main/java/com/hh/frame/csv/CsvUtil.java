/*
 * Reads UTF-8 CSV files, or a CSV string, through FastCSV into lists of rows, maps keyed by a
 * caller's header, single rows, single fields or row counts, and writes row lists back to a file.
 * Each reader opens its own parser, walks the rows with nextRow until it returns null, and closes
 * the parser in a finally block, which also calls Lg.perf with the start value taken from Lg.p().
 * The methods share no state. Some convert a chosen null marker to real nulls, and maskCsvData
 * runs chosen columns through MaskTool.
 */
package com.hh.frame.csv;

import com.hh.frame.common.base.BuzType;
import de.siegmar.fastcsv.reader.CsvParser;
import de.siegmar.fastcsv.reader.CsvReader;
import de.siegmar.fastcsv.reader.CsvRow;
import de.siegmar.fastcsv.writer.CsvAppender;
import de.siegmar.fastcsv.writer.CsvWriter;
import com.hh.frame.lg.Lg;
import com.hh.frame.mask.MaskTool;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CsvUtil {
    
    /**
     * 将csv文件以二维数据的形式读取出来，"____null" 字段读为 null
     */
    @Deprecated
    public static List<List<String>> csv2Data(File csv) throws IOException {
    		// The marker here is fixed, so a field reads as null only when it is exactly
    		// "____null". Empty rows are kept, so the outer list has one entry per physical row.
    		CsvParser csvParser = null;
        List<List<String>> data = new ArrayList<List<String>>();
        long startTime = Lg.p(); 
        try{
        		CsvReader csvReader = new CsvReader();
	        	csvReader.setSkipEmptyRows(false);
	        	csvParser = csvReader.parse(csv, StandardCharsets.UTF_8);
	        	CsvRow row = null;
	        	while (null != (row = csvParser.nextRow())) {
	        		List<String> fields = row.getFields();
	        		List<String> fields2 = new ArrayList<>();
	        		for(int i=0;i<fields.size();i++) {
	        			if(fields.get(i).equals("____null")) {
	        				fields2.add(null);
	        			}else {
	        				fields2.add(fields.get(i));
	        			}
	        		}
	        		data.add(fields2);
	        	}
    		}finally {
    			if(csvParser != null) {
    				csvParser.close();
    			}
    			Lg.perf(CsvUtil.class, startTime, "csv2Data");
    		}
        return data;
    }
    
    /**
     * A null or missing file returns 0 without opening a parser. Empty rows are counted because
     * skipping is turned off.
     */
    public static int getCsvRowCount(File csv) throws IOException {
    		int count = 0;
    		if(null == csv || !csv.exists()) {
    			return count;
    		}
    		CsvParser csvParser = null;
    		long startTime = Lg.p(); 
        try{
        		CsvReader csvReader = new CsvReader();
        		csvReader.setSkipEmptyRows(false);
        		csvParser = csvReader.parse(csv, StandardCharsets.UTF_8);
        		CsvRow row = null;
	        	while (null != (row = csvParser.nextRow())) {
	        		count ++;
	        	}
    		}finally {
    			if(csvParser != null) {
    				csvParser.close();
    			}
    			Lg.perf(CsvUtil.class, startTime, "getCsvRowCount");
    		}
    		return count;
    	}
    
    
    	/**
    	 * 将csv文件以二维数据的形式读取出来，等于 nullSymbol 的字段读为 null（nullSymbol 为空白时按空串处理）
    	 */
    	public static List<List<String>> csv2Data(File csv, String nullSymbol) throws IOException {    		
    		
    		// Any blank marker, such as " " or null, becomes "", so every empty field then reads
    		// as null. For example, with the marker " ", the row a,,c gives [a, null, c].
    		if(StringUtils.isBlank(nullSymbol)) {
    			nullSymbol = "";
    		}
    		
    		CsvParser csvParser = null;
        List<List<String>> data = new ArrayList<List<String>>();
        long startTime = Lg.p(); 
        try{
        		CsvReader csvReader = new CsvReader();
        		csvReader.setSkipEmptyRows(false);
            	csvParser = csvReader.parse(csv, StandardCharsets.UTF_8);
	        	CsvRow row = null;
	        	while (null != (row = csvParser.nextRow())) {
	        		List<String> fields = row.getFields();
	        		List<String> fields2 = new ArrayList<>();
	        		for(int i=0;i<fields.size();i++) {
	        			// A field is compared by equals, so it must match the marker exactly,
	        			// including case and spaces.
	        			if(fields.get(i).equals(nullSymbol)) {
	        				fields2.add(null);
	        			}else {
	        				fields2.add(fields.get(i));
	        			}
	        		}
	        		data.add(fields2);
	        	}
    		}finally {
    			if(csvParser != null) {
    				csvParser.close();
    			}
    			Lg.perf(CsvUtil.class, startTime, "csv2Data_List<List<String>>");
    		}
        return data;
    	}
    	
    /**
     * 读取第 lineIndex 行（从 0 开始），不存在时返回空列表
     */
    public static List<String> csv2Line(File csv, int lineIndex) throws IOException {
    	CsvParser csvParser = null;
    	List<String> data = new ArrayList<String>();
    	// A negative index returns the empty list at once and never opens the file.
    	if(lineIndex < 0) {
    		return data;
    	}
	    	long startTime = Lg.p(); 
	    try{
	    		CsvReader csvReader = new CsvReader();
	    		csvReader.setSkipEmptyRows(false);
	        	csvParser = csvReader.parse(csv, StandardCharsets.UTF_8);
	        	CsvRow row = null;
	        	int count = 0;
	        	while (null != (row = csvParser.nextRow())) {
		        		// The index is 0-based, so lineIndex 2 skips rows 0 and 1 and stops at the
		        		// third row. If the file has fewer rows, data stays the empty list made
		        		// above.
		        		if(count == lineIndex) {
		        			data = row.getFields();
		        			break;
		        		}
		        		count ++;
	        		}
			}finally {
				if(csvParser != null) {
					csvParser.close();
				}
				Lg.perf(CsvUtil.class, startTime, "csv2Line");
			}
	    return data;
	}
    	
    /**
     * 将csv字符串以二维数据的形式读取出来
     */
    public static List<List<String>> csvStr2Data(String csvStr) throws IOException {
    		CsvParser csvParser = null;
        List<List<String>> data = new ArrayList<List<String>>();
        long startTime = Lg.p(); 
        try{
	        	CsvReader csvReader = new CsvReader();
	        	csvReader.setSkipEmptyRows(false);
	        	// Fields are kept as the parser returns them, so there is no null-marker
	        	// conversion here.
	        	csvParser = csvReader.parse(new StringReader(csvStr));
	        	CsvRow row = null;
	        	while (null != (row = csvParser.nextRow())) {
	        		List<String> fields = row.getFields();
	        		data.add(fields);
	        	}
        }finally {
			if(csvParser != null) {
				csvParser.close();
			}
			Lg.perf(CsvUtil.class, startTime, "csvStr2Data");
		}
        return data;
    }
    
    /**
     * 将二维数据写入csv文件
     */
    public static void data2File(List<List<String>> data, File csv) throws IOException {
	    	CsvAppender csvAppender = null;
	    	try {
				CsvWriter csvWriter = new CsvWriter();
				csvAppender = csvWriter.append(csv, StandardCharsets.UTF_8);
				// Each inner list becomes one line with its fields in order, and endLine ends the
				// line even when the inner list is empty.
				for (List<String> line : data) {
				    for (String field : line) {
				        csvAppender.appendField(field);
				    }
				    csvAppender.endLine();
				}
	    	}finally {
	    		if(csvAppender != null) {
	    			csvAppender.close();
	    		}
	    	}
    	}
    
    	/**
    	 * A null file gives a list that holds only the header. Otherwise the header is inserted at
    	 * index 0, ahead of rows read with the "____null" rule.
    	 */
    	public static List<List<String>> csv2Data(File csv, List<String> header) throws IOException {
    		List<List<String>> list = new ArrayList<>();
        List<List<String>> data = null==csv?list:csv2Data(csv);
        data.add(0, header);
        return data;
    	}
    
    	/**
    	 * 第一行为表头，第二行为 list 中各元素的字符串形式，之后为csv数据
    	 */
    	public static List<List<String>> csv2DataWithType(File csv, List<String> header, List<?> list) throws Exception {
    		List<List<String>> emptyData = new ArrayList<>();
        List<List<String>> data = null==csv?emptyData:csv2Data(csv);
        List<String> valueRow = new ArrayList<>();
        // Every element of list must be non-null, because toString is called on each one. For
        // example, header [a, b] with list [1, "x"] gives row 0 [a, b], then row 1 ["1", "x"],
        // then the file's rows.
        for(int i=0;i<list.size();i++) {
        		String value = list.get(i).toString();
            valueRow.add(value);
        }
        data.add(0, header);
        data.add(1, valueRow);
        return data;
    	}
    
	    public static List<Map<String, String>> csv2MapData(File csv, List<String> header, String nullSymbol) throws IOException {
	    		List<Map<String, String>> mapList = new ArrayList<>();
	    		
	    		if(StringUtils.isBlank(nullSymbol)) {
	    			nullSymbol = "";
	    		}
	    		
	    		CsvParser csvParser = null;
	    		long startTime = Lg.p(); 
	        try{
		        	CsvReader csvReader = new CsvReader();
		        	csvReader.setSkipEmptyRows(false);
		        	csvParser = csvReader.parse(csv, StandardCharsets.UTF_8);
		        	CsvRow row = null;
		        	while (null != (row = csvParser.nextRow())) {
		        		List<String> fields = row.getFields();
		        		Map<String,String> map = new LinkedHashMap<>();
		        		// Keys follow header order because the map is a LinkedHashMap. Each row
		        		// must have at least header.size() fields, and any extra fields are
		        		// dropped. A duplicate header name keeps the value of its last position.
		        		for (int i = 0; i < header.size(); i++) {
								map.put(header.get(i),fields.get(i).equals(nullSymbol) ? null : fields.get(i));
							}
		        		mapList.add(map);
		        	}
		        }finally {
		        		if(csvParser != null) {
		        			csvParser.close();
		        		}
		        		Lg.perf(CsvUtil.class, startTime, "csv2MapData");
		        	}
	        return mapList;
	    }
	    
	    /**
	     * 取第 line 行第 col 列的字段（均从 1 开始），不存在时返回 null
	     */
	    public static String getField(File csv, int line, int col) throws IOException {
	    		CsvParser csvParser = null;
	    		long startTime = Lg.p(); 
	    		try {
	    			CsvReader csvReader = new CsvReader();
	    			// This method does not call setSkipEmptyRows(false) as the others do, so empty
	    			// rows follow the reader's default when lines are numbered.
	    			csvParser = csvReader.parse(csv, StandardCharsets.UTF_8);
	    			CsvRow row = null;
	    			//当前行
	    			int curLine = 0;
	    			//当前列
	    			int curCol = 0;
	    			while (null != (row = csvParser.nextRow())) {
	    				curLine ++;
	    				List<String> fields = row.getFields();
	    				for(String field : fields) {
	    					curCol ++;
	    					if(curLine==line && curCol==col) {
	    						csvParser.close();
	    						return field;
	    					}
	    				}
	    				// The column counter is reset after each row so that counting starts again
	    				// at 1 on the next row.
	    				curCol = 0;
	    			}		
	    		}finally {
	    			if(csvParser != null) {
	    				csvParser.close();
	    			}
	    			Lg.perf(CsvUtil.class, startTime, "getField");
	    		}
	    		return null;
	    }
	    
	    /**
	     * 功	能：按照脱敏策略进行脱敏
	     */
	    public static List<List<String>> maskCsvData(File csv, Map<String, Object[]> maskPolicy, List<String> colNames, int seed, String nullSymbol) throws Exception {
    		CsvParser csvParser = null;
        List<List<String>> data = new ArrayList<List<String>>();
        long startTime = Lg.p(); 
        try{
        		//若列名都没在脱敏策略中进行指定，直接调用无脱敏方法
        		boolean needMask = false;
        		// If no policy key appears among colNames, no column needs masking, and the plain
        		// nullSymbol reader is returned instead.
        		for(String maskCol : maskPolicy.keySet()) {
        			if(colNames.contains(maskCol)) {
        				needMask = true;
        				break;
        			}
        		}
        		if(!needMask) {
        			return CsvUtil.csv2Data(csv, nullSymbol);
        		}
	        	CsvReader csvReader = new CsvReader();
	        	csvParser = csvReader.parse(csv, StandardCharsets.UTF_8);
	        	CsvRow row = null;
	        	while (null != (row = csvParser.nextRow())) {
	        		List<String> line = new ArrayList<>();
	        		// Output rows have exactly colNames.size() fields, taken by position. Each
	        		// file row must therefore have at least that many fields.
	        		for(int i=0;i<colNames.size();i++) {
	        			String colName = colNames.get(i);
	        			String field = row.getFields().get(i);
	        			if(maskPolicy.keySet().contains(colName)) {
	        				// Each policy entry is expected to hold a BuzType at index 0 and a
	        				// String parameter at index 1. A new MaskTool is built for every
	        				// masked field, using the same seed each time.
	        				Object[] objs = maskPolicy.get(colName);
	        				BuzType type = (BuzType)objs[0];
	        				String param = (String)objs[1];
	        				MaskTool mt = new MaskTool(type, seed, param);
	        				field = mt.mask(field);
	        			}
	        			line.add(field);
	        		}
	        		data.add(line);
	        	}
        }finally {
        		if(csvParser != null) {
        			csvParser.close();
        		}
        		Lg.perf(CsvUtil.class, startTime, "maskCsvData");
        }
        return data;
	    }
	    
	    /**
	     * Reads a sample file with the four-column header c1 to c4 and a blank null marker, so
	     * empty fields become null, then prints the list of maps.
	     */
	    public static void main(String[] args) throws IOException {
	    	List<String> header = new ArrayList<>();
	    	header.add("c1");
	    	header.add("c2");
	    	header.add("c3");
	    	header.add("c4");
	    	List<Map<String, String>> data = csv2MapData(new File("D:\\employee.1-10.csv"), header, "");
	    	System.out.println(data);
	    }
}
