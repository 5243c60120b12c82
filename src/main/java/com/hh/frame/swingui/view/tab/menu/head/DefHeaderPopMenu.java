/*
 * Builds the right-click menu for a table header, offering column totals, a value filter and
 * copying the column. init must run first: it stores the table, creates the filter submenu and the
 * copy item, and only then calls addItems, which places them. Totals go through ColTotals on the
 * clicked view column. The filter dialog puts a row filter on the table's sorter, stores the same
 * filters on the RTableModel and marks the filtered column through its header renderer. The last
 * search text stays in a field between dialog openings and is cleared by reset.
 */
package com.hh.frame.swingui.view.tab.menu.head;

import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.lang2.tool.LangUtil;
import com.hh.frame.swingui.view.container.HDialog;
import com.hh.frame.swingui.view.container.HPanel;
import com.hh.frame.swingui.view.hmenu.HMenu;
import com.hh.frame.swingui.view.hmenu.HMenuItem;
import com.hh.frame.swingui.view.pop_dlg.PopDlgUtil;
import com.hh.frame.swingui.view.tab.HTable;
import com.hh.frame.swingui.view.tab.exp.TabExpUtil;
import com.hh.frame.swingui.view.tab.icon.TabIconMgr;
import com.hh.frame.swingui.view.tab.menu.AbsHTabMenu;
import com.hh.frame.swingui.view.tab.model.RTableModel;
import com.hh.frame.swingui.view.tab.model.filter.AndFilter;
import com.hh.frame.swingui.view.tab.model.filter.FilterBoxListComp;
import com.hh.frame.swingui.view.tab.model.filter.HHFilter;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.apache.commons.lang3.StringUtils;

/**
 * 表格表头右键菜单
 */
public class DefHeaderPopMenu extends AbsHTabMenu {
	/**
	 * Search text from the last applied filter dialog; it is restored when the dialog reopens with
	 * checked items and set to null by reset.
	 */
	private String searchText;
	/**
	 * Labels shown before the result in the totals message, keyed by type.
	 */
	private final Map<ColTotalsType, String> ColTotalsNames;
	private HMenu filterMenu;
	private HMenuItem copyItem;

	public DefHeaderPopMenu() {
		ColTotalsNames = new HashMap<ColTotalsType, String>();
		ColTotalsNames.put(ColTotalsType.COUNT, "计数");
		ColTotalsNames.put(ColTotalsType.SUM, "求和");
		ColTotalsNames.put(ColTotalsType.MAX, "最大值");
		ColTotalsNames.put(ColTotalsType.MIN, "最小值");
		ColTotalsNames.put(ColTotalsType.AVG, "平均值");
	}

	/**
	 * 展示筛选的框
	 */
	private void showFilterDialog() {
		HDialog dialog = new HDialog(400, 500);
		dialog.removeCancleBtn();
		dialog.removeOkBtn();

		FilterBoxListComp boxListComp = new FilterBoxListComp();
		// The header index is a view column, and the model index is needed to read the model and
		// to build filters that refer to model columns.
		int clickIndex = tab.getCheckHeaderIndex();
		int modelIndex = tab.getComp().convertColumnIndexToModel(clickIndex);
		Object headerValue = tab.getComp().getColumnModel().getColumn(clickIndex).getHeaderValue();

		RTableModel model = (RTableModel) tab.getComp().getModel();
		int rowCount = model.getRowCount();
		Collection<HHFilter> hhFilters = model.getFilters();
		boolean select;

		for (int i = 0; i < rowCount; i++) {
			// Reads the model rather than the view, so rows hidden by the current filter still
			// appear as choices.
			Object valueAt = tab.getComp().getModel().getValueAt(i, modelIndex);
			String value = valueAt == null ? "" : valueAt.toString();
			select = false;

			if (hhFilters != null) {
				for (HHFilter hhFilter : hhFilters) {
					// A row is pre-checked when a stored filter on this column has exactly its
					// string value; filters on other columns are ignored here.
					if (hhFilter.getColumn() == modelIndex && hhFilter.getValue().equals(value)) {
						select = true;
						break;
					}
				}
			}

			// One entry is added per model row, with null cells shown as empty text.
			boxListComp.addItem(value, select);
		}

		boxListComp.setApplicationListener(e -> {

			// Unless the table is in row style, applying does nothing and the dialog stays open.
			if (tab.isRowStyle()) {
				@SuppressWarnings("unchecked")
				TableRowSorter<TableModel> rowSorter = (TableRowSorter<TableModel>) tab.getComp().getRowSorter();
				List<String> selectItems = boxListComp.getSelectItems();
				Collection<HHFilter> filters = new LinkedHashSet<HHFilter>(selectItems.size());

				for (String selectItem : selectItems) {
					// Each checked value becomes one HHFilter on the model column, and the
					// LinkedHashSet keeps the checked order.
					filters.add(new HHFilter(selectItem, modelIndex));
				}

				// Replaces the row filter for the whole table, and with it the mark of any other
				// column. The filters stored on the model pre-check items the next time the
				// dialog opens on this column.
				rowSorter.setRowFilter(new AndFilter<TableModel>(filters));
				model.setFilters(filters);
				removeHeaderStyle();
				// Every column's filter mark is cleared first, then only the clicked column is
				// marked, which matches the single-column filter just set.
				setHeaderFont(clickIndex, false);
				dialog.dispose();
				searchText = boxListComp.getTextInput().getValue();
			}

		});

		HPanel panel = boxListComp.getPanel();
		dialog.setWindowTitle(String.format("筛选列 '%s'", headerValue == null ? "" : headerValue.toString()));
		dialog.setRootPanel(panel);
		int selectSize = boxListComp.getSelectItems().size();

		// When every row matched a stored filter, for example all 3 rows of a 3-row model, the
		// select-all box starts checked.
		if (selectSize == rowCount) {
			boxListComp.getCheckBox().getComp().setSelected(true);
		}

		// The saved search text is put back only when some items are pre-checked, that is, when a
		// filter from an earlier apply is still stored.
		if (selectSize > 0 && StringUtils.isNoneBlank(searchText)) {
			boxListComp.setInit(true);
			boxListComp.getTextInput().setValue(searchText);
			boxListComp.setInit(false);
		}

		dialog.show();
	}

	/**
	 * 设置或移除指定列表头的筛选样式
	 * 
	 * @param index    列索引
	 * @param isRemove 是否移除
	 */
	private void setHeaderFont(int index, boolean isRemove) {
		TableColumn column = tab.getComp().getColumnModel().getColumn(index);
		TableCellRenderer headerRenderer = column.getHeaderRenderer();

		// Columns whose header renderer is not an HTabHeaderRenderer are left unchanged; updateUI
		// repaints the table after the mark changes.
		if (headerRenderer instanceof HTabHeaderRenderer) {
			((HTabHeaderRenderer) headerRenderer).setFilterIndex(!isRemove, index);
			tab.getComp().updateUI();
		}
	}

	/**
	 * 移除表格所有列筛选后的表头样式
	 */
	public void removeHeaderStyle() {
		int columnCount = tab.getComp().getColumnModel().getColumnCount();

		// These indexes are view columns, the same kind setHeaderFont expects.
		for (int i = 0; i < columnCount; i++) {
			setHeaderFont(i, true);
		}
	}

	@Override
	public void init(HTable tab) {
		this.tab = tab;
		filterMenu = new HMenu(LangUtil.word(Word2.FILTER), TabIconMgr.getFilterIcon());
		HMenuItem filterItem = new HMenuItem(LangUtil.word(Word2.SETTINGS), TabIconMgr.getRedoIcon()) {
			public void onAction() {
				if (DefHeaderPopMenu.this.tab.isRowStyle()) {
					showFilterDialog();
				}
			}
		};

		HMenuItem removeFilterItem = new HMenuItem(LangUtil.word(Word2.RESET), TabIconMgr.getCancleIcon()) {
			@SuppressWarnings("unchecked")
			public void onAction() {
				if (DefHeaderPopMenu.this.tab.isRowStyle()) {
					((TableRowSorter<TableModel>) DefHeaderPopMenu.this.tab.getComp().getRowSorter()).setRowFilter(null);
					RTableModel model = (RTableModel) DefHeaderPopMenu.this.tab.getComp().getModel();
					model.setFilters(null);
					removeHeaderStyle();
					searchText = null;
				}

			}
		};

		filterMenu.addItem(filterItem, removeFilterItem);

		copyItem = new HMenuItem(LangUtil.word(Word2.COPY), TabIconMgr.getCopyIcon()) {
			public void onAction() {
				TabExpUtil.copyToClipboard(TabExpUtil.getCopyColumnStr(DefHeaderPopMenu.this.tab));
			}
		};

		// This call must come last, because addItems adds filterMenu and copyItem, which are still
		// null before this point.
		addItems();
	}

	/**
	 * Protected so a subclass can change the menu's contents; by default it adds the totals and
	 * filter submenus, then copy.
	 */
	protected void addItems() {
		addSubMenu(getColumnTotalsMenu(), filterMenu);
		addItem(copyItem);
	}

	/**
	 * 获取列合计子菜单
	 * 
	 * @return
	 */
	protected HMenu getColumnTotalsMenu() {
		HMenu columnTotalsMenu = new HMenu("列合计", TabIconMgr.getColTotalIcon());

		// Each item calls doTotals with its own type on the header column that was clicked.
		HMenuItem countItem = new HMenuItem("计数", TabIconMgr.getCountIcon()) {
			public void onAction() {
				doTotals(ColTotalsType.COUNT);
			}
		};

		HMenuItem sumItem = new HMenuItem("求和", TabIconMgr.getSumIcon()) {
			public void onAction() {
				doTotals(ColTotalsType.SUM);
			}
		};

		HMenuItem maxItem = new HMenuItem("最大值", TabIconMgr.getMaxIcon()) {
			public void onAction() {
				doTotals(ColTotalsType.MAX);
			}
		};

		HMenuItem minItem = new HMenuItem("最小值", TabIconMgr.getMinIcon()) {
			public void onAction() {
				doTotals(ColTotalsType.MIN);
			}
		};

		HMenuItem avgItem = new HMenuItem("平均值", TabIconMgr.getAvgIcon()) {
			public void onAction() {
				doTotals(ColTotalsType.AVG);
			}
		};

		columnTotalsMenu.addItem(countItem, sumItem, maxItem, minItem, avgItem);

		return columnTotalsMenu;
	}

	/**
	 * 执行统计操作
	 * 
	 * @param type
	 */
	private void doTotals(ColTotalsType type) {
		try {
			// Passes the clicked header's view index, which matches the view-row reading in
			// ColTotals.
			BigDecimal computeNum = ColTotals.getComputeNum(tab, tab.getCheckHeaderIndex(), type);

			// A null result means a value failed to parse. An exception, such as the
			// ArithmeticException from averaging a column with no values, gets the same message.
			if (computeNum != null) {
				// toPlainString keeps results out of exponent notation, so a sum of 1E+3 shows as
				// 1000.
				JOptionPane.showMessageDialog(tab.getComp().getParent(), String.format("%s : %s", ColTotalsNames.get(type), computeNum.toPlainString()), "列合计", JOptionPane.INFORMATION_MESSAGE, TabIconMgr.getColTotalIcon());
			} else {
				PopDlgUtil.info("计算错误");
			}
		} catch (Exception e) {
			PopDlgUtil.info("计算错误");
		}
	}

}
