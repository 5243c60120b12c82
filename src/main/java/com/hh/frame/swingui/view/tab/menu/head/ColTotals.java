/*
 * Computes a count, sum, maximum, minimum or average of a table column or a list of strings, as a
 * BigDecimal. Both public entry points turn each value into a BigDecimal through getBigDecimalNum
 * and keep only the non-null results. getBigDecimal then reduces that list according to the type.
 * One NumberFormatException while parsing makes the whole result null instead of skipping that
 * value.
 */
package com.hh.frame.swingui.view.tab.menu.head;

import com.hh.frame.swingui.view.tab.HTable;
import com.hh.frame.swingui.view.tab.menu.sort.comparator.NumberComparator;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ColTotals {

	/**
	 * 计算一维数据 的合计结果
	 * 
	 * @param dataList
	 * @param type
	 * @return
	 */
	public static BigDecimal getComputeNum(List<String> dataList, ColTotalsType type) {
		if (dataList != null) {
			// Passes no table, so getBigDecimalNum skips the null-symbol check for list data.
			List<BigDecimal> resData = getResData(null, dataList, type);
			return resData == null ? null : getBigDecimal(type, resData);
		}

		return null;
	}

	/**
	 * 获取二维表格统计结果
	 * 
	 * @param tab
	 * @param column
	 * @param type
	 * @return
	 */
	public static BigDecimal getComputeNum(HTable tab, int column, ColTotalsType type) {
		List<BigDecimal> resData = getResData(tab, column, type);

		if (resData == null) {
			return null;
		}

		return getBigDecimal(type, resData);
	}

	/**
	 * 获取二维表格将被统计的数据
	 * 
	 * @param column 指定列
	 * @param type   统计类型
	 * @return 数字格式错误时返回 null
	 */
	private static List<BigDecimal> getResData(HTable tab, int column, ColTotalsType type) {
		List<BigDecimal> resData = new ArrayList<>();
		// Row count and getValueAt are the JTable's view-side values, so rows hidden by a row
		// filter are left out, and column is a view column index.
		int rowCount = tab.getComp().getRowCount();

		try {
			for (int i = 0; i < rowCount; i++) {
				Object valueAt = tab.getComp().getValueAt(i, column);
				BigDecimal decimalNum = getBigDecimalNum(tab, type, valueAt);

				if (decimalNum != null) {
					resData.add(decimalNum);
				}
			}
			return resData;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * 获取一维数据组中 将被统计的数据
	 * 
	 * @param dataList
	 * @param type
	 * @return 数字格式错误时返回 null
	 */
	private static List<BigDecimal> getResData(HTable tab, List<String> dataList, ColTotalsType type) {
		List<BigDecimal> resData = new ArrayList<>();

		try {
			for (String valueAt : dataList) {
				BigDecimal decimalNum = getBigDecimalNum(tab, type, valueAt);

				if (decimalNum != null) {
					resData.add(decimalNum);
				}
			}
			return resData;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * 返回统计结果
	 * 
	 * @param type
	 * @param resData
	 * @return
	 */
	private static BigDecimal getBigDecimal(ColTotalsType type, List<BigDecimal> resData) {
		// The starting value is the number of kept entries. It is the COUNT result and also what
		// any type without a case returns: cells "3", blank, null and "x" give 2.
		BigDecimal resNum = BigDecimal.valueOf(resData.size());

		switch (type) {
		case SUM:
			resNum = resData.stream().reduce(BigDecimal.ZERO, BigDecimal::add);
			break;
		case MAX:
			// MAX and MIN give 0 for an empty list, and SUM gives 0 through its identity.
			resNum = resData.stream().max(BigDecimal::compareTo).orElse(BigDecimal.ZERO);
			break;
		case MIN:
			resNum = resData.stream().min(BigDecimal::compareTo).orElse(BigDecimal.ZERO);
			break;
		case AVG:
			resNum = resData.stream().reduce(BigDecimal.ZERO, BigDecimal::add);
			// The mean to 16 significant digits: 3 / 2 gives 1.5 and 7.00 / 2 gives 3.50. An
			// empty list throws ArithmeticException.
			resNum = resNum.divide(BigDecimal.valueOf(resData.size()), MathContext.DECIMAL64);
			break;

		default:
			break;
		}

		return resNum;
	}

	/**
	 * 检测数字
	 * 
	 * @param tab
	 * @param type
	 * @param valueAt
	 * @return
	 */
	private static BigDecimal getBigDecimalNum(HTable tab, ColTotalsType type, Object valueAt) {
		if (valueAt == null) {
			return null;
		}

		String value = valueAt.toString().trim();

		if (StringUtils.isBlank(value)) {
			return null;
		}

		// Cells showing the table's null symbol are skipped like blanks, so they are neither
		// counted nor parsed.
		if (tab != null && value.equals(tab.getNullSymbol())) {
			return null;
		}

		BigDecimal num;

		if (type == ColTotalsType.COUNT) {// 计数
			// COUNT only needs the entry to exist, so any non-blank text is counted, numeric or
			// not.
			num = BigDecimal.ZERO;
		} else if (!NumberComparator.PATTERN.matcher(value).matches()) {
			num = null;
		} else {
			num = new BigDecimal(value);
		}

		return num;
	}

}
