/*
 * Builds a panel with two label-value rows, product and version, in the current language. The name
 * and version come from a new HHFrame.
 */
package com.hh.frame.swingui.cs_desk.about;

import com.hh.frame.HHFrame;
import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.swingui.view.container.HPanel;
import com.hh.frame.swingui.view.input.LabelInput;
import com.hh.frame.swingui.view.layout.GridSplitEnum;
import com.hh.frame.swingui.view.layout.HDivLayout;

/**
 * 产品名称和版本
 */
class VersionInfoPanel
{
	private HPanel panel;

	VersionInfoPanel()
	{
		HHFrame product = new HHFrame();
		panel = new HPanel(new HDivLayout(GridSplitEnum.C3));
		panel.add(new LabelInput(LangMgr.lang(Word2.PRODUCT)), new LabelInput(product.getName()));
		panel.add(new LabelInput(LangMgr.lang(Word2.VERSION)), new LabelInput(product.getVersion()));
	}

	/**
	 * Returns the panel built in the constructor, the same one on every call.
	 */
	HPanel getPanel()
	{
		return panel;
	}
}
