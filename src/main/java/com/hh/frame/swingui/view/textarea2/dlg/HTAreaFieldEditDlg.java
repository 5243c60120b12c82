/*
 * Provides a dialog that takes text selected in another HTextArea and shows it on the left. It
 * reformats that text through FieldDataFormater using a split symbol, prefix, column count, join
 * symbol and de-duplicate flag, and on confirm replaces the selection in the source editor with
 * the previewed result. setTextArea must be called before show(), because show() reads the
 * selection from that editor.
 */
package com.hh.frame.swingui.view.textarea2.dlg;

import com.hh.frame.common.base.AlignEnum;
import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.FrameL;
import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.parser.FieldDataFormater;
import com.hh.frame.swingui.view.container.HBarPanel;
import com.hh.frame.swingui.view.container.HDialog;
import com.hh.frame.swingui.view.container.HFrame;
import com.hh.frame.swingui.view.container.HPanel;
import com.hh.frame.swingui.view.container.HSplitPanel;
import com.hh.frame.swingui.view.container.LastPanel;
import com.hh.frame.swingui.view.ctrl.HButton;
import com.hh.frame.swingui.view.input.CheckBoxInput;
import com.hh.frame.swingui.view.input.IntSpinner;
import com.hh.frame.swingui.view.input.LabelInput;
import com.hh.frame.swingui.view.input.TextInput;
import com.hh.frame.swingui.view.layout.bar.HBarLayout;
import com.hh.frame.swingui.view.textarea2.HTextArea;
import com.hh.frame.swingui.view.textarea2.base.HTAreaConf;

import java.awt.Window;

import org.apache.commons.lang3.StringUtils;

public class HTAreaFieldEditDlg extends HDialog {

	/**
	 * Source text, filled from the target editor's selection on each show().
	 */
	private HTextArea select;

	/**
	 * Target editor whose selection is read in show() and replaced in onConfirm.
	 */
	private HTextArea rst;

	/**
	 * Preview output. onConfirm inserts exactly this text, so the preview must be run first.
	 */
	private HTextArea area;

	/**
	 * Prefix passed as the first argument to FieldDataFormater.format.
	 */
	private TextInput input;

	/**
	 * Split symbol applied to the source text before it is formatted.
	 */
	private TextInput otherSplitInput;

	private IntSpinner spinner;

	private CheckBoxInput qcBox;

	public HTAreaFieldEditDlg(Window parent) {
		super(parent, 900, 700, false);
		this.setWindowTitle("字段编辑");

		HSplitPanel panel = new HSplitPanel(false);

		input = new TextInput();

		HTAreaConf conf2 = new HTAreaConf();
		conf2.setShowEditMenu(false);
		select = new HTextArea(conf2);
		otherSplitInput = new TextInput();

		HTAreaConf conf = new HTAreaConf();
		conf.setShowEditMenu(false);
		area = new HTextArea(conf);

		qcBox = new CheckBoxInput("", "去重");
		qcBox.setValue(false);

		HBarLayout slayout = HBarLayout.newLayout(AlignEnum.LEFT);
		slayout.setBottomHeight(5);
		slayout.setTopHeight(5);
		HBarPanel setPanel = new HBarPanel(slayout);

		HBarLayout lay = HBarLayout.newLayout(AlignEnum.LEFT);
		lay.setBottomHeight(5);
		lay.setTopHeight(5);
		HBarPanel barPanel = new HBarPanel(lay);

		barPanel.add(new LabelInput("前缀:"));
		barPanel.add(input, 100);

		spinner = new IntSpinner(0, 0, null, 1);
		barPanel.add(new LabelInput(LangMgr.sLang(FrameL.NUMBER_OF_COLUMNS) + ":"));
		barPanel.add(spinner, 100);

		barPanel.add(new LabelInput("拼接符:"));
		TextInput linkInput = new TextInput();
		barPanel.add(linkInput, 100);
		linkInput.setValue(",");
		barPanel.setTitle("拆分后");

		barPanel.add(qcBox);

		HBarLayout alayout = HBarLayout.newLayout(AlignEnum.LEFT);
		alayout.setBottomHeight(5);
		alayout.setTopHeight(5);
		HBarPanel afterPanel = new HBarPanel(alayout);

		afterPanel.add(new LabelInput("拆分符:"));
		afterPanel.add(otherSplitInput, 100);
		afterPanel.setTitle("拆分前");

		HBarLayout blayout = HBarLayout.newLayout(AlignEnum.LEFT);
		blayout.setBottomHeight(5);
		blayout.setTopHeight(5);
		HBarPanel buttonPanel = new HBarPanel(blayout);

		buttonPanel.add(new HButton(LangMgr.lang(Word2.RESULT) + LangMgr.lang(Word2.PREVIEW)) {
			@Override
			protected void onClick() {
				// Runs only on click, so the result does not follow later edits to the inputs
				// until the preview is pressed again.
				String old = select.getText();
				FieldDataFormater formatter = new FieldDataFormater(old);
				String split = otherSplitInput.getValue();
				String result = formatter.format(input.getValue(), split, spinner.getInt(), linkInput.getValue(),
						qcBox.isChecked());
				area.setText(result);
			}
		});

		setPanel.add(afterPanel, barPanel);
		setPanel.setLastHComp(buttonPanel);

		LastPanel oldBarPanel = new LastPanel();
		oldBarPanel.set(select.getComp());
		oldBarPanel.setTitle(LangMgr.lang(Word2.CONTENT));

		panel.setSplitWeight(0.4);
		panel.setLastComp4One(oldBarPanel);

		LastPanel lastPanel = new LastPanel();
		lastPanel.setTitle(LangMgr.lang(Word2.RESULT));
		lastPanel.setWithScroll(area.getComp());

		HPanel bp = new HPanel();
		bp.add(setPanel);
		bp.setLastPanel(lastPanel);

		panel.setPanelTwo(bp);

		this.setRootPanel(panel);
	}

	public void setTextArea(HTextArea rst) {
		this.rst = rst;
	}

	@Override
	protected void onConfirm() {
		// A blank preview leaves the dialog open and changes nothing.
		if (StringUtils.isBlank(area.getText())) {
			return;
		}
		rst.getRSyntaxTextArea().replaceSelection(area.getText());
		super.onConfirm();
	}

	/**
	 * Clears the source, the result and the column count. The prefix, split symbol, join symbol
	 * and de-duplicate box keep their values between openings.
	 */
	private void reset() {
		select.setText("");
		area.setText("");
		spinner.setValue(0);
	}

	@Override
	public void show() {
		reset();
		select.setText(rst.getSelectedText());
		super.show();
	}

	public void setText(String s) {
		select.setText(s);
	}

	/**
	 * Demo entry point that selects all of a sample comma-separated text and then opens the dialog
	 * through the editor.
	 */
	public static void main(String[] args) {
		HFrame f = new HFrame();
		HTextArea a = new HTextArea();
		a.setText("aaaaaaaaaaaaaaaaaaa,bbbbbbbbbbbb,ccc,dd,bbbbbbbbbbbb,bbbbbbbbbbbb");
		a.getRSyntaxTextArea().selectAll();
		f.setRootPanel(a);
		f.show();

		a.showFieldEditDlg();
	}

}
