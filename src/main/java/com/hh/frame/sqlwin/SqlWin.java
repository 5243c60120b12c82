/*
 * Base class for an SQL window. It opens its own connection from a JdbcBean, keeps the database
 * type and version, and leaves running SQL to subclasses through runSql, which collect results in
 * a WinRs. It holds the statement, query or procedure run in progress, and offers helpers to roll
 * back, to close that statement and to give the window's query directory.
 */
package com.hh.frame.sqlwin;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.common.base.JdbcBean;
import com.hh.frame.common.util.DriverUtil;
import com.hh.frame.common.util.db.ConnUtil;
import com.hh.frame.dbquery.QueryTool;
import com.hh.frame.lg.Lg;
import com.hh.frame.parser.PosBean;
import com.hh.frame.sqlwin.rs.WinRs;
import com.hh.frame.sqlwin.sqllog.SqlLog;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.function.Consumer;

/**
 * SQL窗口：一个连接上执行SQL，结果放入 WinRs
 */
public abstract class SqlWin {
	protected JdbcBean jdbc;
	protected String id;
	protected File baseDir;
	protected Connection conn;
	protected DBTypeEnum dbtype;
	protected DBTypeEnum.Version ver;
	protected Prefer prefer = new Prefer();
	protected WinRs rs;
	protected Consumer<SqlLog> logHandler;
	protected long beginMills;
	protected QueryTool curquery;
	protected Statement curStmt;
	protected ProcRunTool curProcRun;

	public SqlWin(JdbcBean jdbc, String id, File baseDir, boolean autoCommit) throws Exception {
		this.jdbc = jdbc;
		this.id = id;
		this.baseDir = baseDir;
		conn = ConnUtil.getConn(jdbc);
		dbtype = DriverUtil.getDbType(jdbc);
		ver = jdbc.getCurrentVersion();
		// Auto-commit is set right after the connection opens, before this class runs any SQL;
		// rollback acts only when auto-commit is off.
		conn.setAutoCommit(autoCommit);
	}

	public abstract WinRs runSql(String sql, PosBean pos) throws Exception;

	protected abstract SqlLog process(PosBean pos, Enum<?> stmtType, SqlType sqlType, String sql);

	/**
	 * 非自动提交时回滚，出错只记日志
	 */
	protected void rollback() {
		try {
			// With auto-commit on, this does nothing; a failure is logged, not thrown.
			if (!conn.getAutoCommit()) {
				conn.rollback();
			}
		} catch (SQLException e) {
			Lg.error(getClass(), e);
		}
	}

	/**
	 * 本窗口的查询结果目录
	 */
	protected File getSqlQueryDir() {
		// The directory is baseDir/id and is created if missing, so each window id keeps its query
		// files apart.
		File dir = new File(baseDir, id);
		dir.mkdirs();
		return dir;
	}

	protected void closeStmtQuietly() {
		try {
			if (curStmt != null) {
				curStmt.close();
			}
		} catch (SQLException e) {
		}
		// Cleared even when close fails, so no closed statement stays referenced.
		curStmt = null;
	}

	protected void endProcess(PosBean pos, SqlLog log, Exception err) {
	}

	/**
	 * 窗口的偏好设置
	 */
	public static class Prefer {
		public int getNumPerPage() {
			return 100;
		}

		/**
		 * If this "" is passed to QueryTool as nullFlag, NULL cells stay null.
		 */
		public String getNullFalg() {
			return "";
		}
	}
}
