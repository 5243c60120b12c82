/*
 * Shows two text areas side by side with a load button above each one. Loading reads a file into
 * the chosen side with a chosen charset, and line differences computed by java-diff-utils are then
 * highlighted. loadByDlg drives the steps of dialog, load and diff, while sourceBean and destBean
 * remember each side's last file and charset so the dialog can be prefilled. Each diff call clears
 * both areas' marks and recomputes them from the current text.
 */
package com.hh.frame.swingui.view.diffPanel;

import com.hh.frame.common.base.FileEncodingBean;
import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.lg.Lg;
import com.hh.frame.swingui.view.abs.AbsHComp;
import com.hh.frame.swingui.view.ctrl.HButton;
import com.hh.frame.swingui.view.diffPanel.base.DiffMarkTextArea;
import com.hh.frame.swingui.view.pop_dlg.PopDlgUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.text.BadLocationException;

import org.apache.commons.io.FileUtils;

import com.github.difflib.DiffUtils;
import com.github.difflib.patch.AbstractDelta;
import com.github.difflib.patch.Chunk;

/**
 * 左右文本对比面板：每侧一个加载按钮，也可把文件拖到一侧
 */
public class HTextDiffPanel extends AbsHComp {
	PkgComparePanel cp;
	private FileEncodingBean sourceBean;
	private FileEncodingBean destBean;

	public HTextDiffPanel() {
		JPanel panel = new JPanel(new BorderLayout());
		JPanel north = new JPanel(new GridLayout(1, 2));
		north.add(new HButton(LangMgr.lang(Word2.LOAD)) {
			@Override
			protected void onClick() {
				loadByDlg(true);
			}
		}.getComp());
		north.add(new HButton(LangMgr.lang(Word2.LOAD)) {
			@Override
			protected void onClick() {
				loadByDlg(false);
			}
		}.getComp());
		panel.add(north, BorderLayout.NORTH);
		// cp要在PkgDropTarget之前创建，其监听器构造时读取cp
		cp = new PkgComparePanel();
		panel.add(cp, BorderLayout.CENTER);
		comp = panel;
		new PkgDropTarget(this, cp.getSourceTextArea());
		new PkgDropTarget(this, cp.getDestTextArea());
	}

	private void loadByDlg(boolean isSource) {
		PkgEncodingDlg d = new PkgEncodingDlg(this);
		// Prefills the dialog with this side's last loaded file and charset, which is null before
		// the first load.
		d.load(isSource ? sourceBean : destBean);
		d.show();
		// The choice is read after show() returns; a null result leaves both sides and their marks
		// unchanged.
		FileEncodingBean bean = d.getFileEncodingBean();
		if (bean == null) {
			return;
		}
		try {
			Charset c = Charset.forName(bean.getEncoding());
			if (isSource) {
				loadSource(bean.getFile(), c);
			} else {
				loadDest(bean.getFile(), c);
			}
			diff();
		} catch (IOException e) {
			// Read failures are logged and shown in an error dialog; the side keeps its previous
			// text and bean because load fails before changing either.
			Lg.error(getClass(), e);
			PopDlgUtil.error(e);
		}
	}

	/**
	 * Loads text only; callers outside loadByDlg must call diff() afterwards to refresh the marks.
	 */
	public void loadSource(File f, Charset c) throws IOException {
		sourceBean = load(cp.getSourceTextArea(), f, c);
	}

	public void loadDest(File f, Charset c) throws IOException {
		destBean = load(cp.getDestTextArea(), f, c);
	}

	private FileEncodingBean load(DiffMarkTextArea area, File f, Charset c) throws IOException {
		String text = FileUtils.readFileToString(f, c);
		// A leading U+FEFF is dropped only when PkgUtil.BomCheck accepts the file and charset, so
		// it does not appear as a character in the area.
		if (PkgUtil.BomCheck(f, c) && text.startsWith("\uFEFF")) {
			text = text.substring(1);
		}
		area.setText(text);
		area.setCaretPosition(0);
		FileEncodingBean bean = new FileEncodingBean();
		bean.setFile(f);
		bean.setCharset(c);
		return bean;
	}

	public void diff() {
		DiffMarkTextArea src = cp.getSourceTextArea();
		DiffMarkTextArea dst = cp.getDestTextArea();
		// Limit -1 keeps trailing empty strings, so "a\nb\n" gives three lines (a, b and an empty
		// one). This matches the area's line count and keeps delta positions equal to the area's
		// line numbers.
		List<String> srcLines = Arrays.asList(src.getText().split("\n", -1));
		List<String> dstLines = Arrays.asList(dst.getText().split("\n", -1));
		// Old marks are cleared first; otherwise they would stack with the new ones.
		src.getDiffMarkManager().removeAllLineHighlights();
		dst.getDiffMarkManager().removeAllLineHighlights();
		try {
			for (AbstractDelta<String> delta : DiffUtils.diff(srcLines, dstLines).getDeltas()) {
				Color content, border;
				switch (delta.getType()) {
				case CHANGE:
					content = new Color(255, 240, 200);
					border = new Color(230, 180, 60);
					break;
				case DELETE:
					content = new Color(255, 220, 220);
					border = new Color(220, 100, 100);
					break;
				case INSERT:
					content = new Color(220, 250, 220);
					border = new Color(90, 180, 90);
					break;
				default:
					continue;
				}
				Chunk<String> s = delta.getSource();
				Chunk<String> t = delta.getTarget();
				// Each delta marks its source chunk on the left and its target chunk on the right;
				// a chunk of size 0, such as the source side of an INSERT, marks only a position.
				src.addDiffMark(s.getPosition(), s.size(), border, border.darker(), content);
				dst.addDiffMark(t.getPosition(), t.size(), border, border.darker(), content);
			}
		} catch (BadLocationException e) {
			Lg.error(getClass(), e);
		}
		src.repaint();
		dst.repaint();
	}
}
