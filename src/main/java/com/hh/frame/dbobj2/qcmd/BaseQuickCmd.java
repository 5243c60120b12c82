/*
 * Parses a psql-style backslash command once at construction and dispatches it to one abstract
 * data method per command, which subclasses implement for each database. exe gathers the output:
 * \d returns its own list, and every other command adds exactly one CmdRs. Subclasses share the
 * connection and the parsed CmdBean, and getTitle gives them psql-like titles.
 */
package com.hh.frame.dbobj2.qcmd;

import com.hh.frame.dbobj2.qcmd.core.CmdRs;
import com.hh.frame.dbobj2.qcmd.core.QuickCmdEnum;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

/**
 * psql 风格快捷命令(如 \d emp*)的解析与执行
 */
public abstract class BaseQuickCmd {
	protected Connection conn;
	protected CmdBean cmdbean;

	/**
	 * An unknown command word makes CmdBean throw, so construction fails before exe can be called.
	 */
	public BaseQuickCmd(Connection conn, String cmd) throws Exception {
		this.conn = conn;
		this.cmdbean = new CmdBean(cmd);
	}

	/**
	 * 执行命令：\d 给出多个结果，其他命令一个
	 */
	public List<CmdRs> exe(int maxRow, int maxSet) {
		List<CmdRs> list = new ArrayList<>();
		switch (cmdbean.getCmd()) {
		case d:
			// Only \d receives maxSet, and its list is returned directly instead of the local one.
			return d_data(maxRow, maxSet);
		case dn:
			list.add(dn_data(maxRow));
			break;
		case db:
			list.add(db_data(maxRow));
			break;
		case l:
			list.add(l_data(maxRow));
			break;
		case du:
			list.add(du_data(maxRow));
			break;
		case dt:
			list.add(dt_data(maxRow));
			break;
		case di:
			list.add(di_data(maxRow));
			break;
		case ds:
			list.add(ds_data(maxRow));
			break;
		case df:
			list.add(df_data(maxRow));
			break;
		case dv:
			list.add(dv_data(maxRow));
			break;
		}
		return list;
	}

	protected String getTitle(QuickCmdEnum cmd) {
		switch (cmd) {
		case dn:
			return "List of schemas";
		case db:
			return "List of tablespaces";
		case l:
			return "List of databases";
		case du:
			return "List of roles";
		case df:
			return "List of functions";
		// dt, di, ds, dv and d all fall back to the relations title.
		default:
			return "List of relations";
		}
	}

	protected abstract List<CmdRs> d_data(int maxRow, int maxSet);

	protected abstract CmdRs dn_data(int maxRow);

	protected abstract CmdRs db_data(int maxRow);

	protected abstract CmdRs l_data(int maxRow);

	protected abstract CmdRs du_data(int maxRow);

	protected abstract CmdRs dt_data(int maxRow);

	protected abstract CmdRs di_data(int maxRow);

	protected abstract CmdRs ds_data(int maxRow);

	protected abstract CmdRs df_data(int maxRow);

	protected abstract CmdRs dv_data(int maxRow);

	/**
	 * 解析后的命令：命令字与匹配模式
	 */
	public static class CmdBean {
		private QuickCmdEnum cmd;
		private String pattern;

		/**
		 * 如 "\dt emp*"：去掉开头的 \，第一个词为命令，其余为模式；未知命令抛 IllegalArgumentException
		 */
		public CmdBean(String cmdStr) {
			// For the input "  \dt emp*" trimming gives \dt emp*, the backslash is dropped, and
			// the split at the first run of whitespace yields dt and emp*; a bare \l gives an
			// empty pattern. Matching is case-sensitive because valueOf needs the exact constant
			// name.
			String s = cmdStr.trim();
			if (s.startsWith("\\")) {
				s = s.substring(1);
			}
			String[] parts = s.split("\\s+", 2);
			cmd = QuickCmdEnum.valueOf(parts[0]);
			pattern = parts.length > 1 ? parts[1].trim() : "";
		}

		public QuickCmdEnum getCmd() {
			return cmd;
		}

		public String getPattern() {
			return pattern;
		}
	}
}
