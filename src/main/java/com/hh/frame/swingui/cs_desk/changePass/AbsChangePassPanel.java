/*
 * Password form panel: a text field, a length spinner, and a button that fills the field with a
 * random password of that length. The update button next to it is created by each subclass.
 */
package com.hh.frame.swingui.cs_desk.changePass;

import com.hh.frame.common.base.PassConfBean;
import com.hh.frame.common.util.RandomUtil;
import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.swingui.view.container.HBarPanel;
import com.hh.frame.swingui.view.container.HPanel;
import com.hh.frame.swingui.view.ctrl.HButton;
import com.hh.frame.swingui.view.input.IntSpinner;
import com.hh.frame.swingui.view.input.LabelInput;
import com.hh.frame.swingui.view.input.TextInput;
import com.hh.frame.swingui.view.layout.GridSplitEnum;
import com.hh.frame.swingui.view.layout.HDivLayout;

/**
 * 密码面板：按长度生成随机密码，提交按钮由子类给出
 */
public abstract class AbsChangePassPanel extends HPanel {
	protected TextInput passInput;

	public AbsChangePassPanel() {
		super(new HDivLayout(GridSplitEnum.C3));
		passInput = new TextInput();
		add(new LabelInput(LangMgr.lang(Word2.PASSWORD)), passInput);

		// 长度不小于4，否则 getPass 返回 null
		IntSpinner lenInput = new IntSpinner(12, 4, 64, 1);
		HButton genBtn = new HButton(LangMgr.lang(Word2.GENERATE)) {
			@Override
			protected void onClick() {
				PassConfBean bean = new PassConfBean();
				// The length is read at each click, so a changed spinner value applies to the next
				// password generated.
				bean.setPassLen(lenInput.getInt());
				passInput.setValue(RandomUtil.getPass(bean));
			}
		};
		HBarPanel bar = new HBarPanel();
		// genUpdateButton runs inside this constructor, before a subclass's own field
		// initialisers, so an override must not depend on its instance fields.
		bar.add(genBtn, genUpdateButton());
		add(lenInput, bar);
	}

	protected abstract HButton genUpdateButton();
}
