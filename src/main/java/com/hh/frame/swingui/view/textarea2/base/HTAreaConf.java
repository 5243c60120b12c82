/*
 * Options for HTextArea: whether the right-click edit menu is shown, the syntax style, and a
 * default data type, which is only stored.
 */
package com.hh.frame.swingui.view.textarea2.base;

import com.hh.frame.parser.TabDataFormater.TabDataType;

/**
 * HTextArea的配置
 */
public class HTAreaConf {
	// 是否显示右键编辑菜单
	private boolean showEditMenu = true;
	// 语法高亮类型
	private TAreaDocType docType = TAreaDocType.SYNTAX_STYLE_NONE;
	// 默认数据类型，只保存
	private TabDataType defaultDataType;

	public boolean isShowEditMenu() {
		return showEditMenu;
	}

	public void setShowEditMenu(boolean showEditMenu) {
		this.showEditMenu = showEditMenu;
	}

	public TAreaDocType getDocType() {
		return docType;
	}

	public void setDocType(TAreaDocType docType) {
		this.docType = docType;
	}

	public void setDefaultDataType(TabDataType defaultDataType) {
		this.defaultDataType = defaultDataType;
	}
}
