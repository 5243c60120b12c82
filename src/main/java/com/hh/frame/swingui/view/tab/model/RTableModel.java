/*
 * Table model behind HTable. It keeps a column-name list parallel to the model columns and a bean
 * list parallel to the rows, and a separate list of deleted beans. load resets all three.
 * setValueAt, insertRow and removeRow update the beans as edits happen, so getRowBeans can report
 * added, changed and deleted rows. DefaultTableModel.addRow also goes through insertRow, so
 * appended rows are tracked too.
 */
package com.hh.frame.swingui.view.tab.model;

import com.hh.frame.swingui.view.tab.HTabRowBean;
import com.hh.frame.swingui.view.tab.RowStatus;
import com.hh.frame.swingui.view.tab.model.filter.HHFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * HTable 的数据模型：保存筛选条件，并为每行保存一个 HTabRowBean（随修改、新增、删除同步）
 */
public class RTableModel extends DefaultTableModel {
	private static final long serialVersionUID = 1L;
	/**
	 * Stored for filter code to read back; the model itself does not apply it.
	 */
	private Collection<HHFilter> filters;
	private boolean cellEditable = true;
	/** 每个模型列对应的行数据键，序号列为 null */
	private List<String> colNames = new ArrayList<>();
	/**
	 * Index i always belongs to model row i; inserts and removals update it together with the
	 * data.
	 */
	private List<HTabRowBean> rowBeans = new ArrayList<>();
	/**
	 * Deleted rows are kept apart, because they no longer have a row index.
	 */
	private final List<HTabRowBean> delBeans = new ArrayList<>();

	public Collection<HHFilter> getFilters() {
		return filters;
	}

	public void setFilters(Collection<HHFilter> filters) {
		this.filters = filters;
	}

	public void setCellEditable(boolean cellEditable) {
		this.cellEditable = cellEditable;
	}

	/**
	 * 设置列：标题作为列标识，names 为各列的行数据键（序号列为 null）
	 */
	public void setCols(List<String> names, List<String> titles) {
		// Copied so that later changes to the caller's list don't affect column lookup.
		colNames = new ArrayList<>(names);
		setColumnIdentifiers(new Vector<>(titles));
	}

	/**
	 * 替换全部行，不改变表结构（列、渲染器与宽度保留），也不算编辑
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void load(Vector<Vector<Object>> rows, List<HTabRowBean> beans) {
		// Setting dataVector directly avoids setDataVector, which fires a structure change and
		// would recreate columns, renderers and widths.
		dataVector = (Vector) rows;
		rowBeans = new ArrayList<>(beans);
		// A reload starts a new edit session, so deletes recorded earlier are dropped.
		delBeans.clear();
		fireTableDataChanged();
	}

	/**
	 * 指定状态的行，删除的行按删除顺序
	 */
	public List<HTabRowBean> getRowBeans(RowStatus status) {
		if (status == RowStatus.DEL) {
			// A copy, so callers can't change the recorded deletions.
			return new ArrayList<>(delBeans);
		}
		List<HTabRowBean> list = new ArrayList<>();
		for (HTabRowBean bean : rowBeans) {
			if (bean.getStatus() == status) {
				list.add(bean);
			}
		}
		return list;
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		// The sequence column (null name) is never editable, even when editing is on.
		return cellEditable && colNames.get(column) != null;
	}

	@Override
	public void setValueAt(Object aValue, int row, int column) {
		// The old value is read before the write, so an edit that leaves the value unchanged can
		// be ignored.
		Object old = getValueAt(row, column);
		super.setValueAt(aValue, row, column);
		String name = colNames.get(column);
		// Re-entering the same text, for example "a" over "a", leaves the status alone.
		if (name == null || Objects.equals(old, aValue)) {
			return;
		}
		HTabRowBean bean = rowBeans.get(row);
		bean.getCurrRow().put(name, aValue == null ? null : aValue.toString());
		// Only untouched rows become UPDATE; ADD rows stay ADD, and UPDATE rows are unchanged.
		if (bean.getStatus() == null) {
			bean.setStatus(RowStatus.UPDATE);
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void insertRow(int row, Vector rowData) {
		HTabRowBean bean = new HTabRowBean();
		bean.setStatus(RowStatus.ADD);
		for (int i = 0; i < colNames.size(); i++) {
			// Missing trailing values, or a null rowData, are recorded as null.
			Object v = rowData == null || i >= rowData.size() ? null : rowData.get(i);
			if (colNames.get(i) != null) {
				bean.getCurrRow().put(colNames.get(i), v == null ? null : v.toString());
			}
		}
		// The bean is inserted at the same index as the row, so both lists stay aligned.
		rowBeans.add(row, bean);
		super.insertRow(row, rowData);
	}

	@Override
	public void removeRow(int row) {
		// Bean and row are removed at the same index, so the lists stay aligned.
		HTabRowBean bean = rowBeans.remove(row);
		super.removeRow(row);
		// 新增的行直接丢弃，加载的行记为删除
		if (bean.getStatus() != RowStatus.ADD) {
			bean.setStatus(RowStatus.DEL);
			delBeans.add(bean);
		}
	}
}
