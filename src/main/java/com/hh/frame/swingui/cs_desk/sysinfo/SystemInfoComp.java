/*
 * Builds a read-only two-column table of runtime facts: selected JVM system properties, the
 * default charset and time zone, the processor count, heap usage and the configured log path. Each
 * fact becomes a map keyed by the column ids "name" and "value", and the table is wrapped in a
 * scrolling LastPanel.
 */
package com.hh.frame.swingui.cs_desk.sysinfo;

import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.Word1;
import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.swingui.view.container.LastPanel;
import com.hh.frame.swingui.view.tab.HTable;
import com.hh.frame.swingui.view.tab.col.DataCol;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * 系统信息表：操作系统、Java、用户、内存及日志路径
 */
public class SystemInfoComp {
	/**
	 * Read only while getPanel runs, so set it before building the panel; a later change does not
	 * update a table that already exists.
	 */
	private String logPath;

	public SystemInfoComp() {
	}

	public void setLogPath(String logPath) {
		this.logPath = logPath;
	}

	public LastPanel getPanel() {
		HTable table = new HTable();
		table.setCellEditable(false);
		table.hideSeqCol();
		DataCol name = new DataCol("name", LangMgr.lang(Word2.ATTRIBUTION));
		table.addCols(name, new DataCol("value", LangMgr.lang(Word1.VALUE)));
		name.setWidth(200);
		name.setMaxWidth(250);

		List<Map<String, String>> rows = new ArrayList<>();
		for (String k : new String[] { "os.name", "os.version", "os.arch", "java.version", "java.vendor", "java.home",
				"user.name", "user.home", "user.dir" }) {
			add(rows, k, System.getProperty(k));
		}
		add(rows, "file.encoding", Charset.defaultCharset().name());
		add(rows, "user.timezone", TimeZone.getDefault().getID());
		Runtime rt = Runtime.getRuntime();
		add(rows, "processors", rt.availableProcessors() + "");
		long mb = 1024 * 1024;
		// Heap is shown as used/total/max in whole MB with integer division: a total of 256 MB
		// with 100 MB free gives 156/256/ followed by the max.
		add(rows, "memory (MB)", (rt.totalMemory() - rt.freeMemory()) / mb + "/" + rt.totalMemory() / mb + "/" + rt.maxMemory() / mb);
		add(rows, "log.path", logPath == null ? "" : logPath);
		table.load(rows, 1);

		LastPanel p = new LastPanel();
		p.setWithScroll(table.getComp());
		return p;
	}

	/**
	 * The map keys match the ids of the two DataCol columns, "name" and "value".
	 */
	private void add(List<Map<String, String>> rows, String name, String value) {
		Map<String, String> m = new HashMap<>();
		m.put("name", name);
		m.put("value", value);
		rows.add(m);
	}
}
