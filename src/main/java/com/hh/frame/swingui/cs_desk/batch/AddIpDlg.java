/*
 * Small dialog that collects a host name and an IP in two labelled text fields. On confirm it
 * checks that both are filled, passes them to the confirmPingBean hook and disposes itself. The
 * hook has an empty body, so a subclass has to override it for the input to go anywhere.
 */
package com.hh.frame.swingui.cs_desk.batch;

import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.Word1;
import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.lang2.tool.LangUtil;
import com.hh.frame.swingui.view.container.HDialog;
import com.hh.frame.swingui.view.container.HPanel;
import com.hh.frame.swingui.view.input.LabelInput;
import com.hh.frame.swingui.view.input.TextInput;
import com.hh.frame.swingui.view.layout.GridSplitEnum;
import com.hh.frame.swingui.view.layout.HDivLayout;
import com.hh.frame.swingui.view.pop_dlg.PopDlgUtil;

import org.apache.commons.lang3.StringUtils;

class AddIpDlg extends HDialog {

	private TextInput hostNameInput;
	private TextInput hostIpInput;

	public AddIpDlg() {

		super(400, 150);
		HDivLayout layout = new HDivLayout(GridSplitEnum.C3);
		layout.setTopHeight(5);
		layout.setLeftWidth(20);
		layout.setRightWidth(20);
		layout.setBottomHeight(20);
		layout.setyGap(5);

		HPanel p = new HPanel(layout);

		LabelInput nameLabel = new LabelInput();
		nameLabel.setValue(LangMgr.lang(Word2.NAME));

		LabelInput ipLabel = new LabelInput();
		ipLabel.setValue("IP");

		hostNameInput = new TextInput();
		hostIpInput = new TextInput();

		p.add(nameLabel, hostNameInput);
		p.add(ipLabel, hostIpInput);

		setRootPanel(p);
		// Closing is left to the explicit dispose calls in onConfirm and onCancel.
		setDisposeOnHide(false);
	}

	@Override
	protected void onConfirm() {
		// Fields are checked in order, name first. The first blank one shows a prompt and returns
		// with the dialog still open. isBlank also rejects null and whitespace-only text.
		if (StringUtils.isBlank(hostNameInput.getValue())) {
			PopDlgUtil.info(LangUtil.word(Word1.PLEASE, Word2.FILL, Word2.HOST));
			return;
		}
		if (StringUtils.isBlank(hostIpInput.getValue())) {
			PopDlgUtil.info(LangUtil.word(Word1.PLEASE, Word2.FILL) + "IP");
			return;
		}
		// Values are passed untrimmed, and the hook runs before the dialog is disposed.
		confirmPingBean(hostNameInput.getValue(), hostIpInput.getValue());
		dispose();
	}

	protected void confirmPingBean(String hostName, String hostIp) {

	}

	@Override
	protected void onCancel() {
		dispose();
	}

}
