/*
 * Swing JTable wrapper. Its RTableModel tracks the edit status of each row, and its header shows a
 * right-click menu. addCols builds the model columns, with an optional "#" column first, and
 * applies header renderers and widths. load then fills the rows and the row beans together. The
 * column last right-clicked is stored so menu actions and TabExpUtil know which column to act on.
 */
package com.hh.frame.swingui.view.tab;

import com.hh.frame.swingui.view.abs.AbsHComp;
import com.hh.frame.swingui.view.tab.col.DataCol;
import com.hh.frame.swingui.view.tab.menu.head.DefHeaderPopMenu;
import com.hh.frame.swingui.view.tab.menu.head.HTabHeaderRenderer;
import com.hh.frame.swingui.view.tab.model.RTableModel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * 表格：可选的序号列加数据列，表头右键菜单（列合计、筛选、复制），并记录每行的编辑状态。
 * 列不可拖动、不隐藏，所以视图列索引与模型列索引相同。
 */
public class HTable extends AbsHComp {
	private final RTableModel model = new RTableModel();
	private final List<DataCol> cols = new ArrayList<>();
	private final HTabHeaderRenderer headerRenderer = new HTabHeaderRenderer();
	private final DefHeaderPopMenu headerMenu = new DefHeaderPopMenu();
	/**
	 * Read by addCols and load, so it must be settled before columns are added.
	 */
	private boolean seqCol = true;
	/**
	 * Set on each header popup; it stays -1 until the first one.
	 */
	private int checkHeaderIndex = -1;

	public HTable() {
		// 外观没有定义表头高度时（如 Metal），HHDefaultRenderer 会把表头高度设为 0
		if (UIManager.get("TableHeader.height") == null) {
			UIManager.put("TableHeader.height", 25);
		}
		JTable table = new JTable(model);
		// An automatic row sorter means view row order can differ from model order once rows are
		// sorted or filtered.
		table.setAutoCreateRowSorter(true);
		JTableHeader header = table.getTableHeader();
		// With reordering disabled, the view column index and the model column index stay equal,
		// and the header renderer and filters rely on that.
		header.setReorderingAllowed(false);
		comp = table;
		// Runs after comp is assigned, so getComp() already returns the table if init needs it.
		headerMenu.init(this);
		// The popup trigger fires on press on some platforms and on release on others, so both
		// events are checked.
		header.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				showHeaderMenu(e);
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				showHeaderMenu(e);
			}
		});
	}

	private void showHeaderMenu(MouseEvent e) {
		if (e.isPopupTrigger()) {
			JTableHeader header = getComp().getTableHeader();
			// columnAtPoint gives -1 when the click is outside every column.
			checkHeaderIndex = header.columnAtPoint(e.getPoint());
			headerMenu.getComp().show(header, e.getX(), e.getY());
		}
	}

	@Override
	public JTable getComp() {
		return (JTable) comp;
	}

	public void setCellEditable(boolean editable) {
		model.setCellEditable(editable);
	}

	/**
	 * 不建序号列，须在 addCols 之前调用
	 */
	public void hideSeqCol() {
		seqCol = false;
	}

	public void addCols(DataCol... dataCols) {
		// cols grows with each call, and all model columns are rebuilt from the whole list, so
		// calling addCols twice keeps the earlier columns.
		cols.addAll(Arrays.asList(dataCols));
		List<String> names = new ArrayList<>();
		List<String> titles = new ArrayList<>();
		if (seqCol) {
			// A null name marks the sequence column, which RTableModel never makes editable or
			// tracks.
			names.add(null);
			titles.add("#");
		}
		for (DataCol col : cols) {
			names.add(col.getName());
			titles.add(col.getTitle());
		}
		// New column identifiers recreate the TableColumn objects, so renderers and widths must be
		// applied again afterwards.
		model.setCols(names, titles);
		for (int i = 0; i < getComp().getColumnCount(); i++) {
			getComp().getColumnModel().getColumn(i).setHeaderRenderer(headerRenderer);
		}
		applyWidths();
	}

	private void applyWidths() {
		int offset = seqCol ? 1 : 0;
		// With the sequence column present, data column i sits at table column i+1; for example, 2
		// data columns give table columns 0 "#", 1 and 2.
		for (int i = 0; i < cols.size(); i++) {
			TableColumn column = getComp().getColumnModel().getColumn(i + offset);
			if (cols.get(i).getWidth() != null) {
				column.setPreferredWidth(cols.get(i).getWidth());
			}
			if (cols.get(i).getMaxWidth() != null) {
				column.setMaxWidth(cols.get(i).getMaxWidth());
			}
		}
	}

	/**
	 * 替换全部行，null 或缺少的值显示为 getNullSymbol()；加载不算编辑
	 */
	public void load(List<Map<String, String>> rows, int firstNo) {
		Vector<Vector<Object>> data = new Vector<>();
		List<HTabRowBean> beans = new ArrayList<>();
		for (Map<String, String> row : rows) {
			Vector<Object> line = new Vector<>();
			if (seqCol) {
				// Numbers count up from firstNo; for example, firstNo 11 with 3 rows gives 11, 12,
				// 13.
				line.add(firstNo + data.size());
			}
			HTabRowBean bean = new HTabRowBean();
			for (DataCol col : cols) {
				String value = row.get(col.getName());
				// The cell shows the null symbol, but the old and current maps keep the real null.
				line.add(value == null ? getNullSymbol() : value);
				bean.getOldRow().put(col.getName(), value);
				bean.getCurrRow().put(col.getName(), value);
			}
			data.add(line);
			beans.add(bean);
		}
		// Cells and beans are handed over as one list each, in the same order, so row i of the
		// model matches bean i.
		model.load(data, beans);
		applyWidths();
	}

	public String getNullSymbol() {
		return "(null)";
	}

	/**
	 * 指定状态的行（新列表）：按行顺序，删除的行按删除顺序
	 */
	public List<HTabRowBean> getRowBeans(RowStatus status) {
		// Returns a new list built by the model from its beans, so later edits to the table do not
		// change it.
		return model.getRowBeans(status);
	}

	/**
	 * 最近一次右键的表头列索引，未右键过为 -1
	 */
	public int getCheckHeaderIndex() {
		return checkHeaderIndex;
	}

	public boolean isRowStyle() {
		return true;
	}
}
