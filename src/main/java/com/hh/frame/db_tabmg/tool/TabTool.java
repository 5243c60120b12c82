/*
 * Turns the pending edits of an HTable into SQL statement beans for one schema and table.
 * getAllSqlBeans gathers deletes, then updates, then inserts, each built from the rows the table
 * reports under the matching RowStatus. Delete and update beans locate their row through one
 * shared WhereTool, which uses the row's old values. Insert and update beans carry current values
 * rendered by DataTemplateUtil. For BLOB and CLOB columns the cell holds a JSON descriptor; its
 * bytes are read from a file and attached to the bean as LobBeans.
 */
package com.hh.frame.db_tabmg.tool;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.db_tabmg.beans.AbstractSqlBean;
import com.hh.frame.db_tabmg.beans.DeleteSqlBean;
import com.hh.frame.db_tabmg.beans.InsertSqlBean;
import com.hh.frame.db_tabmg.beans.LobBean;
import com.hh.frame.db_tabmg.beans.UpdateSqlBean;
import com.hh.frame.db_tabmg.util.DataTemplateUtil;
import com.hh.frame.db_tabmg.util.LobColUtil;
import com.hh.frame.db_tabmg.util.TypeCategoryUtil;
import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonObject;
import com.hh.frame.swingui.view.tab.HTabRowBean;
import com.hh.frame.swingui.view.tab.HTable;
import com.hh.frame.swingui.view.tab.RowStatus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class TabTool {
	private String schemaName;
	private String tableName;
	private HTable oTable;
	private DBTypeEnum dbtype;
	private DBTypeEnum.Version ver;
	private WhereTool whereBuilder;
	/**
	 * Maps column name to type enum and decides both how a value is rendered and whether it is
	 * treated as a LOB. A column missing from the map yields a null type.
	 */
	private Map<String, Enum<?>> nameTypeMap;

	public TabTool(DBTypeEnum dbType, DBTypeEnum.Version ver, String schema, String tableName, HTable oTable,
			Map<String, Enum<?>> nameTypeMap, List<String> keys) {
		this.schemaName = schema;
		this.tableName = tableName;
		this.dbtype = dbType;
		this.ver = ver;
		this.oTable = oTable;
		this.whereBuilder = new WhereTool(dbType, ver, nameTypeMap, keys);
		this.nameTypeMap = nameTypeMap;
	}

	/**
	 * The returned list keeps this order, so a caller running it in sequence applies every delete
	 * before any update or insert.
	 */
	public List<AbstractSqlBean> getAllSqlBeans() throws IOException {
		List<AbstractSqlBean> list = new ArrayList<AbstractSqlBean>();
		list.addAll(getDeleteSqlBean());
		list.addAll(getUpdateSqlBean());
		list.addAll(getInsertSqlBean());
		return list;
	}

	public List<AbstractSqlBean> getDeleteSqlBean() {
		DeleteSqlBean sqlBean = null;
		List<AbstractSqlBean> sqlBeans = new ArrayList<>();
		List<HTabRowBean> rows = oTable.getRowBeans(RowStatus.DEL);
		if (rows.isEmpty()) {
			return sqlBeans;
		}
		for (HTabRowBean row : rows) {
			// The WHERE clause comes from the old row values, so it matches the record as stored
			// even when key columns were edited.
			sqlBean = new DeleteSqlBean(dbtype, ver, schemaName, tableName,
					whereBuilder.getWhere(row.getOldRow(), null));
			if (sqlBean != null) {
				sqlBeans.add(sqlBean);
			}
		}

		return sqlBeans;
	}

	public List<AbstractSqlBean> getInsertSqlBean() throws IOException {
		InsertSqlBean sqlBean = null;
		List<AbstractSqlBean> sqlBeans = new ArrayList<>();
		List<HTabRowBean> rows = oTable.getRowBeans(RowStatus.ADD);
		if (rows.isEmpty()) {
			return sqlBeans;
		}
		for (HTabRowBean row : rows) {
			Map<String, String> current = row.getCurrRow();
			List<String> cols = new ArrayList<>();
			List<String> values = new ArrayList<>();
			List<LobBean> beans = new ArrayList<>();
			Enum<?> type;
			// cols and values stay index-aligned because each entry adds one column and exactly
			// one value, with null standing for SQL NULL. Column order follows the current-row
			// map's iteration order.
			for (Map.Entry<String, String> entry : current.entrySet()) {
				cols.add(entry.getKey());
				if ((entry.getValue() == null) || (entry.getValue().equals(oTable.getNullSymbol()))) {
					values.add(null);
				} else {
					type = nameTypeMap.get(entry.getKey());
					// A blank string is not valid JSON, so parsing is skipped here, but the value
					// is still rendered below.
					if (!StringUtils.isBlank(entry.getValue())) {// 值为空时，不生成lobbean
						if (TypeCategoryUtil.isBlob(type)) {
							// The cell text must be a JSON object of the form
							// LobColUtil.getLobJsonObj builds. If it is not an object, asObject
							// throws.
							JsonObject obj = Json.parse(entry.getValue()).asObject();
							beans.add(new LobBean(entry.getKey(), type, LobColUtil.getBytesForJson(obj, true), null));
						} else if (TypeCategoryUtil.isClob(type)) {
							JsonObject obj = Json.parse(entry.getValue()).asObject();
							String encoding = obj.getString(LobColUtil.ENCODING, null);
							beans.add(new LobBean(entry.getKey(), type, LobColUtil.getBytesForJson(obj, false),
									encoding));
						}
					}
					// For LOB columns getValueTemp returns "?", so the SQL gets a placeholder
					// while the bytes travel in the LobBean.
					values.add(DataTemplateUtil.getValueTemp(dbtype, ver, nameTypeMap.get(entry.getKey()),
							entry.getValue()));
				}
			}
			sqlBean = new InsertSqlBean(dbtype, ver, schemaName, tableName, cols, values);
			if (beans != null) {
				sqlBean.setLobs(beans);
			}
			if (sqlBean != null) {
				sqlBeans.add(sqlBean);
			}
		}

		return sqlBeans;
	}

	/**
	 * Every column of the current row is put in the SET list, not only the changed ones.
	 */
	public List<AbstractSqlBean> getUpdateSqlBean() throws IOException {
		UpdateSqlBean sqlBean = null;
		List<AbstractSqlBean> sqlBeans = new ArrayList<>();
		List<HTabRowBean> rows = oTable.getRowBeans(RowStatus.UPDATE);
		if (rows.isEmpty()) {
			return sqlBeans;
		}
		for (HTabRowBean row : rows) {
			Map<String, String> current = row.getCurrRow();
			List<String> cols = new ArrayList<>();
			List<String> values = new ArrayList<>();
			List<LobBean> beans = new ArrayList<>();
			for (Map.Entry<String, String> entry : current.entrySet()) {
				cols.add(entry.getKey());
				Enum<?> type = nameTypeMap.get(entry.getKey());
				// Unlike the insert path, this also skips LOB parsing when the cell holds the
				// table's null symbol, which is not JSON.
				if (!StringUtils.isBlank(entry.getValue()) && !entry.getValue().equals(oTable.getNullSymbol())) {
					if (TypeCategoryUtil.isBlob(type)) {
						JsonObject obj = Json.parse(entry.getValue()).asObject();
						beans.add(new LobBean(entry.getKey(), type, LobColUtil.getBytesForJson(obj, true), null));
					} else if (TypeCategoryUtil.isClob(type)) {
						JsonObject obj = Json.parse(entry.getValue()).asObject();
						String encoding = obj.getString(LobColUtil.ENCODING, null);
						beans.add(
								new LobBean(entry.getKey(), type, LobColUtil.getBytesForJson(obj, false), encoding));
					}
				}
				if ((entry.getValue() == null) || (entry.getValue().equals(oTable.getNullSymbol()))) {
					values.add(null);
				} else {
					values.add(DataTemplateUtil.getValueTemp(dbtype, ver, nameTypeMap.get(entry.getKey()),
							entry.getValue()));
				}
			}
			// As with deletes, the row is located by its old values, not the edited ones.
			sqlBean = new UpdateSqlBean(dbtype, ver, schemaName, tableName, cols, values,
					whereBuilder.getWhere(row.getOldRow(), null));
			if (beans != null) {
				sqlBean.setLobs(beans);
			}
			if (sqlBean != null) {
				sqlBeans.add(sqlBean);
			}
		}

		return sqlBeans;
	}

}
