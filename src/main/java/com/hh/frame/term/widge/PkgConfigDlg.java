/*
 * A settings dialog for one HTermComp with a download directory, a log directory and a global log
 * switch. Its fields are filled from the terminal's TermConfig once, when the dialog is built.
 * Confirming pushes both paths to the live terminal and writes all three values back into the
 * config.
 */
package com.hh.frame.term.widge;

import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.lang2.tool.LangUtil;
import com.hh.frame.swingui.view.container.HDialog;
import com.hh.frame.swingui.view.container.HPanel2;
import com.hh.frame.swingui.view.input.CheckBoxInput;
import com.hh.frame.swingui.view.input.fc.DirChooserInput;
import com.hh.frame.swingui.view.layout.panel.HPanelLayout;
import com.hh.frame.swingui.view.with_label.WithLabelComp;

import java.awt.Component;

@SuppressWarnings("serial")
class PkgConfigDlg extends HDialog {
  
	private DirChooserInput downloadInput = new DirChooserInput();
	private DirChooserInput logInput = new DirChooserInput();
	private HTermComp htc;
	private CheckBoxInput enableLogCheck=new CheckBoxInput("");
	public PkgConfigDlg(Component parent,HTermComp htc) {
		super(parent, 500, 300,false); 
		this.setWindowTitle(LangMgr.lang(Word2.SETTINGS));
		HPanelLayout layout = new HPanelLayout();
		layout.setTopHeight(20);
		layout.setyGap(10);
		this.htc=htc; 
		HPanel2 panel = new HPanel2(layout);
		this.downloadInput.setValue(htc.getConfig().getDownloadPath());
		this.logInput.setValue(htc.getConfig().getLogPath());
 		this.enableLogCheck.setValue(htc.getConfig().getEnableLog());
 		
		WithLabelComp line1 = new WithLabelComp(LangUtil.word(Word2.DOWNLOAD,Word2.PATH), downloadInput);
		WithLabelComp line2 = new WithLabelComp(LangUtil.word(Word2.LOG,Word2.PATH), logInput);
		WithLabelComp line3 = new WithLabelComp("全局启用日志", enableLogCheck);
 
		panel.add(line1, line2,line3);
 		
		this.setRootPanel(panel);
	} 
	
	@Override
	protected void onConfirm() {
		// Each path goes to the live terminal first and is then stored in the config, where
		// reconnect reads it again.
		htc.setDownloadPath(downloadInput.getValue());
		htc.getConfig().setDownloadPath(downloadInput.getValue());
		htc.setLogPath(logInput.getValue());
		htc.getConfig().setLogPath(logInput.getValue());
		htc.getConfig().setEnableLog(enableLogCheck.isChecked());
		// The parent's onConfirm runs last, after every value has been applied.
		super.onConfirm();
 	}
	
	
}
