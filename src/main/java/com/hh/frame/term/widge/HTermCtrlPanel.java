/*
 * Builds the script editor and toolbar that drive one HTermComp. Text typed or imported into the
 * editor is sent to the terminal on ctrl+Enter or by the send button. Toolbar controls change
 * colour, font mode, font name, column selection, paths and the connection; each writes into the
 * terminal's TermConfig and then calls updateConfig. A background thread polls the connection
 * state to relabel the connect button until stop is called. Reconnecting replaces the terminal's
 * component, so the panel passed as panleOne is given the new one.
 */
package com.hh.frame.term.widge;

import com.hh.frame.common.base.AlignEnum;
import com.hh.frame.common.util.EnumUtil;
import com.hh.frame.common.util.SleepUtil;
import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.FrameL;
import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.lg.Lg;
import com.hh.frame.parser.TabDataFormater;
import com.hh.frame.swingui.font.FontBean;
import com.hh.frame.swingui.font.FontMgr;
import com.hh.frame.swingui.font.FontUtil;
import com.hh.frame.swingui.view.abs.AbsHComp;
import com.hh.frame.swingui.view.container.HBarPanel;
import com.hh.frame.swingui.view.container.LastPanel;
import com.hh.frame.swingui.view.ctrl.HButton;
import com.hh.frame.swingui.view.fileChooser.HFileChooser;
import com.hh.frame.swingui.view.input.CheckBoxInput;
import com.hh.frame.swingui.view.input.SelectBox;
import com.hh.frame.swingui.view.pop_dlg.PopDlgUtil;
import com.hh.frame.swingui.view.textarea2.HTextArea;
import com.hh.frame.swingui.view.textarea2.base.HTAreaConf;
import com.hh.frame.swingui.view.textarea2.base.TAreaDocType;
import com.hh.frame.term.util.HHAscii;
import com.hh.frame.term.widge.TermConfig.ColorMode;
import com.hh.frame.term.widge.TermConfig.FontMode;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.swing.JFileChooser;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

public class HTermCtrlPanel  extends AbsHComp  {
	private LastPanel panel = new LastPanel(); 

	private HBarPanel bar = new HBarPanel();
	private HTermComp myTermComp = null;
	private HTextArea codeArea;
	/**
	 * The first item-change event of the colour box only refreshes the terminal and does not write
	 * the mode into the config; later events store the selected mode. fontInit does the same for
	 * the font-mode box.
	 */
	private boolean colorInit = true;
	private boolean fontInit = true;
	/**
	 * volatile because the polling thread reads it while stop() sets it from another thread.
	 */
	private volatile boolean stop = false;
	private HButton connBtn;
	
	private PkgConfigDlg pcf;
	
	public HTermCtrlPanel(HTermComp termComp, LastPanel panleOne) throws IOException {
		this.myTermComp=termComp;
		comp = panel.getComp();
		HTAreaConf c = new HTAreaConf();
		c.setDefaultDataType(TabDataFormater.TabDataType.BASH);
		c.setDocType(TAreaDocType.SYNTAX_STYLE_UNIX_SHELL);
		HTAreaConf conf = new HTAreaConf();
		conf.setDocType(TAreaDocType.SYNTAX_STYLE_UNIX_SHELL);
		codeArea = new HTextArea(c);
		KeyListener keyListener = new KeyListener() {
			public void keyTyped(KeyEvent e) {
				// Only keyTyped acts, and only with ctrl held; plain Enter stays a newline in the
				// editor.
				if (e.getKeyChar() == HHAscii.LF && e.isControlDown()) { // ctrl+Enter
					sendCmd();
				}
			}

			public void keyPressed(KeyEvent e) {

			}

			public void keyReleased(KeyEvent e) {

			}
		};
		// This goes through the overridden addKeyListener, so the listener is attached to the
		// inner syntax text area and not to this component.
		this.addKeyListener(keyListener);
		codeArea.getRSyntaxTextArea().setRows(10);
		codeArea.setText("# 提示: 选取内容后[ctrl+enter:发送到当前窗口; alt+enter:发送到所有窗口]");

		HFileChooser chooser = new HFileChooser(HFileChooser.FileType.FILE_VIEW);
		chooser.addFilter(LangMgr.lang(Word2.SCRIPT) + "(txt|sh|bash|sql|py)", "TXT", "SH", "BASH", "TEXT", "PY", "SQL");

		HButton loadBtn = new HButton(LangMgr.lang(Word2.IMPORT)) {

			@Override
			protected void onClick() {
				try {
					int i = chooser.showOpenDialog();

					// The selected file is read as UTF-8 and replaces the editor's whole text, and
					// only when the user approves the choice.
					if (i == JFileChooser.APPROVE_OPTION) {
						File f = chooser.getSelectedFile();
						String s = FileUtils.readFileToString(f, "UTF-8");

						codeArea.setText(s);
					}

				} catch (Exception e) {
					Lg.error(HTermCtrlPanel.class, e);

					PopDlgUtil.error(e);
				}

			}
		};

		HButton sendBtn = new HButton(LangMgr.lang(Word2.SEND)) {
			@Override
			protected void onClick() {
				sendCmd();
			}
		};

		TermConfig config = termComp.getConfig();

		SelectBox colorBox = new SelectBox() {

			@Override
			protected void onItemChange(ItemEvent e) {
				if (colorInit) {
					colorInit = false;
				} else {
					myTermComp.getConfig().setColorMode(ColorMode.valueOf(getValue()));
				}
				myTermComp.updateConfig();
				myTermComp.grabFocus();
			}

		};

		for(ColorMode color:EnumUtil.toEnumSet(ColorMode.class)) {
			colorBox.addOption(config.getColorName(color), color.name());
		}
		
		colorBox.setValue(config.getColorMode().name());

		SelectBox fontModelBox = new SelectBox() {

			@Override
			protected void onItemChange(ItemEvent e) {
				if (fontInit) {
					fontInit = false;
				} else {
					myTermComp.getConfig().setFontMode(FontMode.valueOf(getValue()));
				}
				myTermComp.updateConfig();

				myTermComp.grabFocus();
			}
		};
		
		for(FontMode font:EnumUtil.toEnumSet(FontMode.class)) {
			fontModelBox.addOption(config.getFontModeName(font), font.name());
		}
		
		fontModelBox.setValue(config.getFontMode().name());

		connBtn = new HButton(LangMgr.lang(Word2.DISCONNECT)) {

			@Override
			protected void onClick() {

				// Toggles on the live connection state, not on the button label, which the polling
				// thread may not have updated yet.
				if (myTermComp.isConnected()) {
					myTermComp.close();

				} else {
					myTermComp.reconnect();
					
					// reconnect builds a new widget component, so the host panel must be given it,
					// or the closed one stays on screen.
					panleOne.set(myTermComp.getComp());
					myTermComp.grabFocus();
				}

			}
		};
		
		HButton saveBtn = new HButton(LangMgr.lang(Word2.SAVE)) {

			@Override
			protected void onClick() {
				boolean confirm=PopDlgUtil.confirm(LangMgr.sLang(FrameL.WHETHER_SAVE_AS_DEFAULT));
				if(confirm) {
					saveAsDefault(myTermComp.getConfig());
				}
			}
		};

 		CheckBoxInput colSelectBtn = new CheckBoxInput("colSelect",LangMgr.sLang(FrameL.COLUMN_SELECTION_MODE)) {  
			
			@Override
			protected void onClick(ActionEvent e) {
				myTermComp.enableColSelect(String.valueOf(Boolean.TRUE).equals(getValue()));
			}
		};

		HButton pathBtn = new HButton(LangMgr.lang(Word2.PATH)) {  
			
			@Override
			protected void onClick() {
				// The dialog is built on the first click and then reused, so its fields are filled
				// from the config only once.
				if(pcf==null) {
					pcf=new PkgConfigDlg(getComp(),myTermComp);
				}
				
				pcf.show();
			}
		};
		SelectBox fontBox = new SelectBox() {

			@Override
			protected void onItemChange(ItemEvent e) {

				// Changes made while the panel is not on screen, such as those during
				// construction, are ignored and leave the config untouched.
				if (comp.isShowing()) {
					myTermComp.getConfig().setFontName(getValue());
					myTermComp.updateConfig();
					myTermComp.grabFocus();
				}

			}
		};
		
		for(FontBean name:FontMgr.getFonts()) {
 			fontBox.addOption(name.getDisplayName(), name.getFont().getName());
		}
		
		// A saved font that is not installed is replaced by FontUtil.DEFAULT, and the terminal is
		// refreshed before the box shows it.
		if(FontMgr.isExist(config.getFontName())) {
			fontBox.setValue(config.getFontName());
		}else {
			config.setFontName(FontUtil.DEFAULT);
			myTermComp.updateConfig();
			fontBox.setValue(FontUtil.DEFAULT);
		} 
		
		

		bar.add(colSelectBtn, loadBtn, sendBtn, connBtn, colorBox, fontModelBox, fontBox,saveBtn);
		bar.add(pathBtn,null,null,AlignEnum.LEFT);
		panel.set(codeArea.getComp());
 		panel.setFoot(bar.getComp());

		// Loops until stop() is called, pausing with SleepUtil.sleep10 between checks, so the
		// owner must call stop when discarding the panel.
		new Thread() {
			public void run() {
				while (!stop) {
					if (myTermComp.isConnected()) {
						connBtn.setText(LangMgr.lang(Word2.DISCONNECT));
					} else {
						connBtn.setText(LangMgr.lang(Word2.CONNECT));
					}
					SleepUtil.sleep10();
				}

			}

		}.start();
	}
 
	public void addKeyListener(KeyListener keyListener) {
		codeArea.getRSyntaxTextArea().addKeyListener(keyListener);
	}

	public void setScriptBar(HBarPanel bar) {
		panel.setHead(bar.getComp());
	}

	/**
	 * Returns the selection if there is one and otherwise the whole editor text. For example, with
	 * nothing selected and text "ls", it returns "ls".
	 */
	public String getCmdString() {
		String text = codeArea.getSelectedText();

		if (text == null || text.length() == 0) {
			text = codeArea.getText();
		}

		return text;
	}

 

	private void sendCmd() {
		String text = getCmdString();

		// Blank text is never sent. Otherwise a trailing newline is added when missing so the
		// shell runs the last line, for example "ls" becomes "ls\n".
		if (StringUtils.isNotBlank(text)) {
			if (!text.endsWith("\n")) {
				text = text + "\n";
			}
 
			myTermComp.sendString(text);
		}

	}
	
	public void stop() {
		stop=true;
	}

	public LastPanel getLastPanel() {
 		return panel;
	}
	
	/**
	 * A negative index appends the button. A non-negative index inserts it there and shifts later
	 * buttons right, and an index above the list size makes List.add throw. The bar is then
	 * rebuilt from the list.
	 */
	public void addButton(HButton button,int index) {
		List<AbsHComp> comps =bar.getAllHComp();
		if(index>=0) {
			comps.add(index, button);
		}else {
			comps.add(button);
		} 
		
		bar.removeAll();
		
		for(AbsHComp comp:comps) {
			bar.add(comp);
		}
		
	}
 
	/**
	 * Does nothing in this class. It runs only after the user confirms the save dialog, and being
	 * protected lets a subclass supply the saving.
	 */
	protected void saveAsDefault(TermConfig config) {
		
	}
	
}
