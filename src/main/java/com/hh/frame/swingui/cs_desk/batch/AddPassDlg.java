/*
 * Dialog for a named credential with name, user, password and comment fields, which
 * setDefaultValues can fill beforehand. Its Generate button opens a child dialog built from an
 * AbsChangePassPanel. That panel's OK button copies the password entered there into this dialog's
 * password field. On confirm only name and user are required, then all four values go to the
 * confirmInfoBean hook and the dialog disposes itself.
 */
package com.hh.frame.swingui.cs_desk.batch;

import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.FrameL;
import com.hh.frame.lang2.conf.Word1;
import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.lang2.tool.LangUtil;
import com.hh.frame.swingui.cs_desk.changePass.AbsChangePassPanel;
import com.hh.frame.swingui.view.container.HBarPanel;
import com.hh.frame.swingui.view.container.HDialog;
import com.hh.frame.swingui.view.container.HPanel;
import com.hh.frame.swingui.view.ctrl.HButton;
import com.hh.frame.swingui.view.input.LabelInput;
import com.hh.frame.swingui.view.input.PasswordInput;
import com.hh.frame.swingui.view.input.TextInput;
import com.hh.frame.swingui.view.layout.GridSplitEnum;
import com.hh.frame.swingui.view.layout.HDivLayout;
import com.hh.frame.swingui.view.pop_dlg.PopDlgUtil;

import java.awt.Component;

import org.apache.commons.lang3.StringUtils;

class AddPassDlg extends HDialog {

	private TextInput nameInput, userInput;
	private PasswordInput pwdInput;
	private TextInput commentInput;
	/**
	 * Child dialog for generating a password. It is created on the first Generate click, and the
	 * same instance is shown again on later clicks.
	 */
	private HDialog dlg;

	public AddPassDlg(Component parent) {

		super(parent, 400, 200, false);
		HDivLayout layout = new HDivLayout(GridSplitEnum.C3);
		layout.setTopHeight(5);
		layout.setLeftWidth(20);
		layout.setRightWidth(20);
		layout.setBottomHeight(20);
		layout.setyGap(5);

		HPanel p = new HPanel(layout);

		LabelInput nameLabel = new LabelInput();
		nameLabel.setValue(LangMgr.lang(Word2.NAME));

		LabelInput userLabel = new LabelInput();
		userLabel.setValue(LangUtil.word(Word2.USER));

		LabelInput passLabel = new LabelInput();
		HButton btn = new HButton(LangUtil.word(Word2.GENERATE)) {
			@Override
			protected void onClick() {
				genPass();
			}
		};
		passLabel.setValue(LangUtil.word(Word2.PASSWORD));

		LabelInput commentLabel = new LabelInput();
		commentLabel.setValue(LangUtil.word(Word2.COMMENT));

		nameInput = new TextInput();
		userInput = new TextInput();
		pwdInput = new PasswordInput();
		commentInput = new TextInput();

		p.add(nameLabel, nameInput);
		p.add(userLabel, userInput);

		// Puts the Generate button and the password input on one row under the password label.
		HBarPanel b = new HBarPanel();
		b.add(btn);
		b.setLastHComp(pwdInput);
		p.add(passLabel, b);
		p.add(commentLabel, commentInput);

		setRootPanel(p);
		setDisposeOnHide(false);
	}

	/**
	 * Values are set exactly as given, with no checks.
	 */
	public void setDefaultValues(String name, String user, String pass,
			String comment) {

		nameInput.setValue(name);
		userInput.setValue(user);
		pwdInput.setValue(pass);
		commentInput.setValue(comment);
	}

	private void genPass() {
		if (dlg == null) {
			dlg = new HDialog(this, 500, 250, true);
			// The panel's update button is replaced by one that hands the password back to the
			// outer dialog instead of changing it.
			AbsChangePassPanel changePass = new AbsChangePassPanel() {
				@Override
				protected HButton genUpdateButton() {
					return new HButton(LangMgr.lang(Word2.OK)) {
						@Override
						protected void onClick() {
							// passInput belongs to AbsChangePassPanel. A blank value shows an
							// error and leaves the child dialog open.
							if (StringUtils.isBlank(passInput.getValue())) {
								PopDlgUtil.error(getComp(),
										LangMgr.sLang(FrameL.TIP_ENTER_NEW_PASSWORD));
								return;
							}
							// Writes into the outer dialog's password field, then closes only the
							// child dialog.
							pwdInput.setValue(passInput.getValue());
							dlg.dispose();
						}
					};
				}
			};
			dlg.setWindowTitle(LangUtil.word(Word2.GENERATE,
					Word2.PASSWORD));
			dlg.setStatusBar(null);
			dlg.setRootPanel(changePass);
		}
		dlg.show();
	}

	@Override
	protected void onConfirm() {
		// Only name and user are checked. A blank password or comment is passed to the hook as it
		// is.
		if (StringUtils.isBlank(nameInput.getValue())) {
			PopDlgUtil.info(LangUtil.word(Word1.PLEASE, Word2.FILL, Word2.NAME));
			return;
		}
		if (StringUtils.isBlank(userInput.getValue())) {
			PopDlgUtil.info(LangUtil.word(Word1.PLEASE, Word2.FILL, Word2.USER));
			return;
		}
		confirmInfoBean(nameInput.getValue(), userInput.getValue(),
				pwdInput.getValue(), commentInput.getValue());
		dispose();
	}

	protected void confirmInfoBean(String name, String user, String pass,
			String comment) {

	}

	@Override
	protected void onCancel() {
		dispose();
	}

}
