/*
 * Wraps a terminal widget for one SSH, Telnet or serial connection bean and turns a TermConfig
 * into the colours, font size and font name of a shared TermStyleSetting. Each constructor stores
 * the config and bean and then calls reconnect. reconnect closes any old widget, reapplies the
 * settings, builds a new HHTermWidget and gives it download and log paths. The same setting object
 * serves every widget built here, so updateConfig changes it in place and asks the current widget
 * to refresh. The other methods pass calls on to whichever widget is current.
 */
package com.hh.frame.term.widge;

import com.hh.frame.common.base.BaseConnBean;
import com.hh.frame.common.base.SerialBean;
import com.hh.frame.common.base.SshBean;
import com.hh.frame.common.base.TelnetBean;
import com.hh.frame.swingui.view.abs.AbsHComp;
import com.hh.frame.swingui.view.pop_dlg.PopDlgUtil;
import com.hh.frame.term.style.TermStyleSetting;
import com.hh.frame.term.style.TextStyle;
import com.hh.frame.term.widge.TermConfig.ColorMode;
import com.hh.frame.term.widge.TermConfig.FontMode;

import java.awt.Color;
import java.io.File;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

public class HTermComp  extends AbsHComp{

	private HHTermWidget widge=null; 
	private TermConfig config;
	/**
	 * Built once and passed to every widget this component creates; setConfig changes it in place
	 * rather than replacing it.
	 */
	private TermStyleSetting setting=new TermStyleSetting(); 
	private BaseConnBean connBean; 
	
	public HTermComp(TermConfig config, SshBean termBean) {
		init(config,termBean);
	}
	
	public HTermComp(TermConfig config, TelnetBean termBean) {
		init(config,termBean);
	}
 
	public HTermComp(TermConfig config, SerialBean termBean) {
		init(config,termBean);
	}

	private void init(TermConfig config, BaseConnBean bean) {
		this.config=config; 
		this.connBean=bean; 
		
		// Creates the first widget, so widge is non-null once construction ends.
		reconnect();
	}

	public TermConfig getConfig() {
		return config;
	}
 
	public BaseConnBean getTermBean() {
		return connBean;
	} 
	
	public void updateConfig() {
		setConfig(); 
		widge.updateSetting();
	}
	
	public void sendString(String str) {
		widge.sendString(str);
	}

	public void reconnect() {
		if(widge!=null) {
			widge.close();
		} 
		// Settings are applied before the widget is built, so the new widget starts with the
		// current colours and font.
		setConfig();
    	widge=new HHTermWidget(setting,connBean);
    	if(!StringUtils.isBlank(config.getDownloadPath())) {
    		this.setDownloadPath(config.getDownloadPath());
    	}

    	// A blank log path still goes through setLogPath, which turns logging off by handing the
    	// widget null.
    	if(!StringUtils.isBlank(config.getLogPath())) { 
    		this.setLogPath(config.getLogPath());
    	}else {
    		this.setLogPath(null);
    	} 
		// comp is what the enclosing layout shows, and it now points at a new widget, so a holder
		// of the old component must re-add it, as HTermCtrlPanel does after reconnecting.
		comp=widge;
 		widge.updateUI();
	}
	
	public void close() {
		widge.close();
	}
	
	public Boolean isConnected() {
    	return widge.getTtyConnector().isConnected();
	}

	public void grabFocus() {
		widge.grabFocus();
	}
	
	/**
	 * Maps each colour mode to a foreground and background pair and each font mode to a point
	 * size. For example, NORMAL gives 16 and HUGE gives 24.
	 */
	private void setConfig() {

		ColorMode mode=config.getColorMode();
		TextStyle textStyle = setting.getTextStyle();
		
		
		if(mode==ColorMode.BLACK) { 
			textStyle.setForeground(Color.white);
			textStyle.setBackground(Color.black);
		}
		
		if(mode==ColorMode.WHITE) { 
			textStyle.setForeground(Color.black);
			textStyle.setBackground(Color.white);
		}
		
		if(mode==ColorMode.YELLOW) { 
			textStyle.setForeground(Color.yellow);
			textStyle.setBackground(Color.black);
		}
		
		if(mode==ColorMode.GREEN) { 
			textStyle.setForeground(new Color(0, 255, 0));
			textStyle.setBackground(Color.black);
		} 
		
		if(mode==ColorMode.SPRING) { 
			textStyle.setForeground(new Color(255, 251, 240));
			textStyle.setBackground(new Color(0, 128, 128));
		}
		
		FontMode fmode=config.getFontMode();
		
		if(fmode==FontMode.SMALL) {
			setting.setTerminalFontSize(12);
		} 
		if(fmode==FontMode.NORMAL) {
			setting.setTerminalFontSize(16);
		} 
		if(fmode==FontMode.LARGE) {
			setting.setTerminalFontSize(20);
		} 		
		if(fmode==FontMode.HUGE) {
			setting.setTerminalFontSize(24);
		}
		
		setting.setTerminalFontName(config.getFontName());
		 
	}



	public void enableColSelect(boolean isColSelect) {
		widge.myTerminalPanel.enableColSelect(isColSelect); 
		
	}

	public void setLogPath(String logPath) { 
		// The widget gets null both when the path is blank and when the config has logging
		// switched off.
		if(StringUtils.isBlank(logPath) || !config.getEnableLog()) {
			widge.setLogPath(null);
			return;
		}  
		
		try {
			// Creates the directory along with any missing parents. If that fails, an error dialog
			// is shown and the widget keeps its previous log path.
			FileUtils.forceMkdir(new File(logPath));
		} catch (Exception e) {
			PopDlgUtil.error(widge,e);
			return;
		} 
		
		// Each call makes a new timestamped file name, so every reconnect writes to a new log
		// file.
		String logName=LogNamingUtil.getLogFileName(logPath,connBean.getType(),connBean.getName());
		widge.setLogPath(logName);
		
	}


	public void setDownloadPath(String downloadPath) {
		widge.setDownloadPath(downloadPath);
	} 
	

}
