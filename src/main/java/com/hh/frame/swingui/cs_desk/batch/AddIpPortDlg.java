/*
 * Dialog for a host name, an IP and a port list. It checks that all three are filled and that
 * every comma-separated port token is a single number or a bracketed range. It then calls the
 * confirmBean hook with the name and a combined "ip:ports" string and disposes itself. The hook is
 * empty unless a subclass overrides it.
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

class AddIpPortDlg extends HDialog {

	private TextInput hostNameInput;
	private TextInput hostIpInput;
	private TextInput portInput;

	/**
	 * Built once when the class loads, in whatever language is active at that moment. It serves as
	 * both the tooltip and the format error message.
	 */
	private static String portTips = LangUtil.word(Word2.EXAMPLES)
			+ ": 80,443,[8000-8100]";
	/**
	 * Accepts one token such as 443 or [8000-8100]. Because matches() needs the whole token to
	 * fit, "80a" or "[80]" fails.
	 */
	private static Pattern potPatern = Pattern.compile("\\d+|\\[\\d+-\\d+\\]");

	public AddIpPortDlg() {

		super(400, 180);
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

		LabelInput portLabel = new LabelInput();
		portLabel.setValue(LangUtil.word(Word2.PORT, Word2.RANGE));

		hostNameInput = new TextInput();
		hostIpInput = new TextInput();
		portInput = new TextInput();
		portInput.getComp().setToolTipText(portTips);

		p.add(nameLabel, hostNameInput);
		p.add(ipLabel, hostIpInput);
		p.add(portLabel, portInput);

		setRootPanel(p);
		setDisposeOnHide(false);
		setWindowTitle(LangUtil.word(Word2.ADD, Word2.ITEMS));
	}

	@Override
	protected void onConfirm() {
		if (StringUtils.isBlank(hostNameInput.getValue())) {
			PopDlgUtil.info(LangUtil.word(Word1.PLEASE, Word2.FILL, Word2.HOST));
			return;
		}
		if (StringUtils.isBlank(hostIpInput.getValue())) {
			PopDlgUtil.info(LangUtil.word(Word1.PLEASE, Word2.FILL) + "IP");
			return;
		}
		if (StringUtils.isBlank(portInput.getValue())) {
			PopDlgUtil.info(LangUtil.word(Word1.PLEASE, Word2.FILL)
					+ LangUtil.word(Word2.PORT, Word2.RANGE));
			return;
		}
		// check port
		String ports = portInput.getValue().trim();
		// Only the whole string was trimmed, so in "80, 443" the token " 443" fails because of its
		// leading space. An empty token between two commas also fails.
		String[] portList = ports.split(",");
		for (String port : portList) {
			Matcher matcher = potPatern.matcher(port);
			if (!matcher.matches()) {
				PopDlgUtil.info(LangUtil.word(Word2.ERROR, Word2.PORT,
						Word2.FORMAT) + "! " + portTips);
				return;
			}
		}

		confirmBean(hostNameInput.getValue(), hostIpInput.getValue() + ":"
				+ ports);
		dispose();
	}

	/**
	 * Despite its name, the second argument holds the IP plus ":" plus the port list.
	 */
	protected void confirmBean(String hostName, String hostIp) {

	}

	@Override
	protected void onCancel() {
		dispose();
	}

}
