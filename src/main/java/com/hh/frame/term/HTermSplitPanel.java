/*
 * Builds a Swing component that splits a terminal view from its control panel, for a Telnet, SSH
 * or serial connection. Each constructor creates the HTermComp for its connection type and then
 * calls init. Only after init finishes is comp set to the split's component. Most public methods
 * delegate to termComp or ctrlPanel. A save-as-default request from the control panel reaches
 * onSaveConfig, which subclasses can override.
 */
package com.hh.frame.term;

import com.hh.frame.common.base.BaseConnBean;
import com.hh.frame.common.base.SerialBean;
import com.hh.frame.common.base.SshBean;
import com.hh.frame.common.base.TelnetBean;
import com.hh.frame.swingui.view.abs.AbsHComp;
import com.hh.frame.swingui.view.container.HBarPanel;
import com.hh.frame.swingui.view.container.HSplitPanel;
import com.hh.frame.swingui.view.container.LastPanel;
import com.hh.frame.swingui.view.ctrl.HButton;
import com.hh.frame.term.widge.HTermComp;
import com.hh.frame.term.widge.HTermCtrlPanel;
import com.hh.frame.term.widge.TermConfig;

import java.io.IOException;

public class HTermSplitPanel extends AbsHComp {

	private HSplitPanel split = new HSplitPanel(false);
	private HTermComp termComp;
	private HTermCtrlPanel ctrlPanel;

	public HTermSplitPanel(TermConfig config, TelnetBean telBean) throws IOException {
		termComp = new HTermComp(config, telBean);
		init(); 
		comp = split.getComp();
	}
	
	public HTermSplitPanel(TermConfig config, SshBean sshBean) throws IOException {
		termComp = new HTermComp(config, sshBean);
		init(); 
		comp = split.getComp();
	}
	public HTermSplitPanel(TermConfig config, SerialBean serialBean) throws IOException {
		termComp = new HTermComp(config, serialBean);
		init(); 
		comp = split.getComp();
	}

	private void init() throws IOException {
		split.setSplitWeight(0.8);
		// The terminal component is wrapped in a LastPanel that is placed on the split's first
		// side and also handed to the control panel.
		LastPanel panleOne = new LastPanel();
		panleOne.set(termComp.getComp()); 
		split.setLastComp4One(panleOne); 
		
		// The anonymous subclass forwards saveAsDefault to this object's onSaveConfig, so a
		// subclass only needs to override onSaveConfig to persist the configuration.
		ctrlPanel = new HTermCtrlPanel(termComp, panleOne) {
			@Override
			protected void saveAsDefault(TermConfig config) {
				HTermSplitPanel.this.onSaveConfig(config);
			}
		};

		setBottomPanel(ctrlPanel);
	}

	/**
	 * Places the control panel's own LastPanel on the split's second side; a subclass may override
	 * this to change that side.
	 */
	protected void setBottomPanel(HTermCtrlPanel ctrlPanel2) {
		split.setLastComp4Two(ctrlPanel2.getLastPanel()); 
	}



	public BaseConnBean getTermBean() {
		return termComp.getTermBean();
	}
	

	
	public void grabFocus() {
		termComp.grabFocus();
	}

 

	public void sendTermString(String str) {
		termComp.sendString(str);
	}

	public String getCmdString() {
		return ctrlPanel.getCmdString();
	} 

	public void addToolButton(HButton button, int index) {
		ctrlPanel.addButton(button,index);
	}

	public void setScriptBar(HBarPanel bar) {
		ctrlPanel.setScriptBar(bar); 
	}
	
 
	/**
	 * Closes the connection before stopping the control panel.
	 */
	public void close() { 
		termComp.close();
		ctrlPanel.stop(); 
	}

	public boolean isConnected() {
		return termComp.isConnected();
	}
 
	public HSplitPanel getSplit() {
		return split;
	}

	public HTermComp getTermComp() {
		return termComp;
	}

	public HTermCtrlPanel getCtrlPanelComp() {
		return ctrlPanel;
	}

	/**
	 * 保存配置,供子类重写
	 * @param config
	 */
	protected void onSaveConfig(TermConfig config) {
		System.out.println("保存配置");
		
	}

}
