/*
 * Builds an about view as a tab panel with a product version tab, a system information tab and a
 * theme image tab, wrapped in a LastPanel inside the HPanel that getPanel returns. The constructor
 * calls the three init methods in turn, and each one registers its tab under a fixed key on the
 * shared hTabPane field. Any exception during construction is logged and swallowed rather than
 * passed to the caller.
 */
package com.hh.frame.swingui.cs_desk.about;

import com.hh.frame.common.base.AlignEnum;
import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.lang2.tool.LangUtil;
import com.hh.frame.lg.Lg;
import com.hh.frame.swingui.cs_desk.sysinfo.SystemInfoComp;
import com.hh.frame.swingui.view.container.HPanel;
import com.hh.frame.swingui.view.container.LastPanel;
import com.hh.frame.swingui.view.container.tab_panel.HTabPanel;
import com.hh.frame.swingui.view.container.tab_panel.HeaderConfig;
import com.hh.frame.swingui.view.ctrl.HImage;

import java.awt.Component;

import javax.swing.ImageIcon;

public class AboutComp
{

	private HPanel p;

	private HTabPanel hTabPane;

	private ImageIcon themeIcon;

	public AboutComp(ImageIcon themeIcon, Component parent, String logPath)
	{
		try
		{
			// The icon is stored before the init calls because initThemeComp reads this field
			// rather than taking a parameter.
			this.themeIcon = themeIcon;
			// The tab panel must exist before the init methods run, since each of them adds to it.
			hTabPane = new HTabPanel();
			// 初始化VersionInfo面板
			initVersionInfoComp();

			// 初始化系统信息面板
			initSysInfoComp(logPath);

			// 初始化主题Tab
			initThemeComp();

			LastPanel lastp = new LastPanel();
			lastp.set(hTabPane.getComp());

			p = new HPanel();
			p.setLastPanel(lastp);
		}
		catch (Exception e)
		{
			Lg.error(this.getClass(), e);
		}
	}

	/**
	 * Null if construction threw before the panel was assigned.
	 */
	public HPanel getPanel()
	{
		return p;
	}

	private void initVersionInfoComp() throws Exception
	{
		VersionInfoPanel vers = new VersionInfoPanel();
		LastPanel lastp = new LastPanel();
		lastp.set(vers.getPanel().getComp());
		hTabPane.setPanel("version", lastp,
				newHeaderConfig(LangUtil.word(Word2.PRODUCT, Word2.VERSION)));
	}

	private void initThemeComp() throws Exception
	{
		HImage img = new HImage(themeIcon);
		img.setHAlign(AlignEnum.CENTER);
		img.setVAlign(AlignEnum.CENTER);
		LastPanel lastp = new LastPanel();
		lastp.set(img.getComp());
		hTabPane.setPanel("theme", lastp, newHeaderConfig(LangMgr.lang(Word2.THEME)));
	}

	private void initSysInfoComp(String logPath) throws Exception
	{
		SystemInfoComp info = new SystemInfoComp();
		info.setLogPath(logPath);
		// The system info panel is added as it is, while the other two tabs wrap their content in
		// a new LastPanel.
		hTabPane.setPanel("sysInfo", info.getPanel(),
				newHeaderConfig(LangMgr.lang(Word2.SYSTEM)));
	}

	/**
	 * All three tabs share these header settings: a read-only title, a fixed tab and detaching
	 * turned off.
	 */
	private static HeaderConfig newHeaderConfig(String name)
	{
		HeaderConfig headerConfig = new HeaderConfig(name);// 创建一个HeaderConfig 对象
		headerConfig.setTitleEditable(false);
		headerConfig.setFixTab(true);
		headerConfig.setDetachEnabled(false);
		return headerConfig;
	}
}
