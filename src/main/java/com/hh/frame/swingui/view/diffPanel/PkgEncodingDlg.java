/*
 * Builds a dialog where the user picks a file and its character encoding for loading into the diff
 * panel. Choosing a file path detects its charset and preselects it in the encoding list.
 * Confirming turns the choice into a FileEncodingBean, which the caller reads with
 * getFileEncodingBean after the dialog closes. The bean is returned only after a confirm that
 * succeeded.
 */
package com.hh.frame.swingui.view.diffPanel;

import com.hh.frame.chardet.ChardetUtil;
import org.mozilla.universalchardet.Constants;
import com.hh.frame.common.base.FileEncodingBean;
import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.lg.Lg;
import com.hh.frame.swingui.view.container.HDialog;
import com.hh.frame.swingui.view.container.HPanel;
import com.hh.frame.swingui.view.input.LabelInput;
import com.hh.frame.swingui.view.input.SelectBox;
import com.hh.frame.swingui.view.input.fc.FileChooserInput;
import com.hh.frame.swingui.view.layout.GridSplitEnum;
import com.hh.frame.swingui.view.layout.HDivLayout;
import com.hh.frame.swingui.view.pop_dlg.PopDlgUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;

class PkgEncodingDlg extends HDialog {
	private FileEncodingBean feBean = null;
	private FileChooserInput fileChooseInput = null;
	private SelectBox encodingBox;
	private boolean clickOk;

	public PkgEncodingDlg(HTextDiffPanel diff) {
		super(diff.getComp(), 500, 180, true);
		this.setWindowTitle(LangMgr.lang(Word2.LOAD));
		HDivLayout layout = new HDivLayout(GridSplitEnum.C3);
		layout.setRightWidth(100);
		layout.setTopHeight(15);
		layout.setBottomHeight(15);
		layout.setyGap(8);
		HPanel panel = new HPanel(layout);
		encodingBox = new SelectBox();
		// The same charset list fills the box and later filters detected names, so the box only
		// ever holds listed values.
		final List<String> list = ChardetUtil.getSupportedCharsets();
		for (String str : list) {
			encodingBox.addOption(str, str);
		}
		// UTF-8 is preselected until a file is chosen or load supplies another encoding.
		encodingBox.setValue(Constants.CHARSET_UTF_8);

		fileChooseInput = new FileChooserInput() {

			@Override
			protected void onTextChange() {
				// Blank or missing paths leave the current encoding unchanged.
				if (StringUtils.isBlank(this.getValue())) {
					return;
				}

				if (!new File(this.getValue()).exists()) {
					return;
				}
				try {
					// Detection is skipped for doc, pdf and docx files; the check runs on the
					// lowercased path, so "A.PDF" is skipped too.
					if (!FilenameUtils.isExtension(this.getValue().toLowerCase(), new String[] { "doc", "pdf", "docx" })) {
						String charsetName = ChardetUtil.detectCharset(new File(this.getValue()));
						// A detected name outside the supported list is ignored, and the previous
						// selection stays.
						if (list.contains(charsetName)) {
							encodingBox.setValue(charsetName);
						}
					}
				} catch (IOException e) {
					Lg.error(getClass(), e);
					return;
				}

			}

		};
		panel.add(new LabelInput(LangMgr.lang(Word2.FILE)), fileChooseInput);
		panel.add(new LabelInput(LangMgr.lang(Word2.ENCODING)), encodingBox);
		this.setRootPanel(panel);
		clickOk = false;
	}

	/**
	 * Fills both inputs from an existing bean; a null bean leaves the dialog as it is.
	 */
	public void load(FileEncodingBean bean) {
		if (bean != null) {
			fileChooseInput.setValue(bean.getFile().getAbsolutePath());
			encodingBox.setValue(bean.getEncoding());
		}
	}

	@Override
	public void show() {
		// Resets the flag on every show, so a result from an earlier confirm is not returned
		// again.
		clickOk = false;
		super.show();
	}

	@Override
	protected void onConfirm() {
		feBean = new FileEncodingBean();
		clickOk = true;
		File f = new File(fileChooseInput.getValue());
		// When the file is missing, an error is shown and super.onConfirm is not called, so the
		// dialog stays open; clickOk is already true but feBean is null, so the getter returns
		// null.
		if (!f.exists()) {
			PopDlgUtil.error(f.getAbsolutePath() + ":不存在");
			feBean = null;
			return;
		}
		feBean.setCharset(Charset.forName(encodingBox.getValue()));
		feBean.setFile(f);
		super.onConfirm();
	}

	@Override
	protected void onCancel() {
		feBean = null;
		clickOk = false;
		super.onCancel();
	}

	protected FileEncodingBean getFileEncodingBean() {
		// Returns the bean only after a confirm that succeeded; a cancel or a missing file gives
		// null.
		if (clickOk) {
			return feBean;
		}
		return null;
	}

}
