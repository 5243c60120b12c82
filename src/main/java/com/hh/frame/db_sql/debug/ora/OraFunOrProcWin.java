/*
 * Runs a PL/SQL procedure or function call in a SQL window and turns what it returns into tables
 * on the window's result object. The caller first passes output parameter types through
 * setRetOrOutParamTypeMap. runSql then creates a fresh WinRs and picks PROC when that map is null
 * or empty, or MULTI_RS otherwise. process executes the call, registering and reading back one
 * output per map entry in map order. Errors inside process are recorded on the result rather than
 * thrown, and isExeEnd lets another thread poll whether execution has finished.
 */
package com.hh.frame.db_sql.debug.ora;

import com.hh.frame.common.base.DBTypeEnum;
import com.hh.frame.common.base.JdbcBean;
import com.hh.frame.dbquery.QueryTool;
import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.Word4;
import com.hh.frame.lg.Lg;
import com.hh.frame.parser.PosBean;
import com.hh.frame.sqlwin.ProcRunTool;
import com.hh.frame.sqlwin.SqlType;
import com.hh.frame.sqlwin.SqlWin;
import com.hh.frame.sqlwin.rs.MultiRsBean;
import com.hh.frame.sqlwin.rs.WinRs;
import com.hh.frame.sqlwin.sqllog.SqlLog;
import com.hh.frame.sqlwin.util.WinRsUtil;

import java.io.File;
import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class OraFunOrProcWin extends SqlWin {
    /**
     * Reset to false at the start of runSql and set true after the statement executes, and again
     * in runSql's finally, so a poller is released even when execution fails.
     */
    private boolean exeEnd = false;//执行结束

    /**
     * Keys name each output and become its table header; values are java.sql.Types codes;
     * insertion order gives the 1-based parameter positions, so it must follow the placeholder
     * order in the call text.
     */
    private LinkedHashMap<String, Integer> retOrOutParamTypeMap;

    public OraFunOrProcWin(JdbcBean jdbc, String id, File baseDir) throws Exception {
        super(jdbc, id, baseDir, false);
    }

    public boolean isExeEnd() {
        return exeEnd;
    }

    public void setRetOrOutParamTypeMap(LinkedHashMap<String, Integer> retOrOutParamTypeMap) {
        this.retOrOutParamTypeMap = retOrOutParamTypeMap;
    }

    /**
     * run a proc or function call, collecting the registered out params when present
     */
    @Override
    public WinRs runSql(String sqlTxt, PosBean pos)
            throws Exception {
        try {
            exeEnd = false;
            if (StringUtils.isBlank(sqlTxt)) {
                throw new RuntimeException("SQL" + LangMgr.lang(Word4.NOT_NULL));
            }
            rs = new WinRs(id);
            // An empty map sends the call down the PROC path, where no output parameters are
            // registered or read.
            process(pos, null, retOrOutParamTypeMap == null || retOrOutParamTypeMap.size() == 0 ? SqlType.PROC : SqlType.MULTI_RS, sqlTxt);
        } catch (Exception e) {
            // process catches its own exceptions and records them on rs, so this branch is reached
            // mainly by the blank-text check; the connection is rolled back before the exception
            // is rethrown.
            rollback();
            throw e;
        } finally {
            exeEnd = true;
        }
        return rs;
    }

    /**
     * 执行SQL
     */
    @Override
    protected SqlLog process(PosBean absPos, Enum<?> stmtType, SqlType sqlType, String sql) {
        SqlLog log = null;
        beginMills = System.currentTimeMillis();
        // A SqlLog is built only when a log handler exists; otherwise process returns null.
        if (logHandler != null) {
            log = new SqlLog();
            log.setSql(sql);
        }
        try {
            if (logHandler != null) {
                log.setBegin();
            }
            if (sqlType == SqlType.QUERY) {
                curquery = new QueryTool(dbtype, ver, conn, sql, getSqlQueryDir(), prefer.getNumPerPage(), prefer.getNullFalg());
                curquery.first();
                rs.setQueryTool(absPos, curquery);
            } else if (sqlType == SqlType.PROC) {
                MultiRsBean multiRsBean = new MultiRsBean();
                multiRsBean.setStmtType(stmtType);
                // On Oracle the text is executed as a plain statement and no output is attached to
                // the bean; other databases go through ProcRunTool, whose output is stored.
                if (dbtype == DBTypeEnum.oracle) {
                    curStmt = conn.createStatement();
                    curStmt.execute(sql);
                } else {
                    curProcRun = new ProcRunTool(dbtype, jdbc.getCurrentVersion(), conn, sql);
                    multiRsBean.setOutput(curProcRun.procRun());
                }
                rs.putMultiRs(absPos, multiRsBean);
                exeEnd = true;
            } else if (sqlType == SqlType.MULTI_RS) {
                // Forward-only and read-only, because each result set is read once from start to
                // end.
                curStmt = conn.prepareCall(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                MultiRsBean multiRsBean = new MultiRsBean();
                multiRsBean.setStmtType(stmtType);
                // Positions start at 1 and follow map order, e.g. {"RET"→VARCHAR, "OUT1"→NUMERIC}
                // registers position 1 as VARCHAR and 2 as NUMERIC.
                if (retOrOutParamTypeMap != null && retOrOutParamTypeMap.size() != 0) {
                    int index = 1;
                    for (Map.Entry<String, Integer> entry : retOrOutParamTypeMap.entrySet()) {
                        ((CallableStatement) curStmt).registerOutParameter(index++, entry.getValue());
                    }
                }
                ((CallableStatement) curStmt).execute();
                // Marked finished right after execute, before the outputs are read back.
                exeEnd = true;
                if (retOrOutParamTypeMap != null && retOrOutParamTypeMap.size() != 0) {
                    int index = 1;
                    Map<String, List<List<String>>> rsMap = new LinkedHashMap<>();
                    for (Map.Entry<String, Integer> entry : retOrOutParamTypeMap.entrySet()) {
                        // The same running index reads each output from the position it was
                        // registered at.
                        Object result = ((CallableStatement) curStmt).getObject(index++);
                        // A cursor output becomes a table whose first row holds the column headers
                        // and whose later rows hold each record's values as strings.
                        if (result instanceof ResultSet) {
                            List<String> columList = new ArrayList<>();
                            List<List<String>> data = new ArrayList<>();
                            ResultSet rs = (ResultSet) result;
                            // A hint to fetch 100 rows per round trip while the cursor is read.
                            rs.setFetchSize(100);
                            ResultSetMetaData rsmd = rs.getMetaData();
                            int colCount = rsmd.getColumnCount();
                            for (int i = 0; i < colCount; i++) {
                                int j = i + 1;
                                // 列名载入
                                String name = rsmd.getColumnLabel(j);
                                // Falls back to the column name when the driver gives no label.
                                if (name == null || name.length() == 0) {
                                    name = rsmd.getColumnName(j);
                                }
                                columList.add(name);
                            }
                            data.add(columList);
                            // 遍历ResultSet中的每条数据
                            while (rs.next()) {
                                List<String> line = new ArrayList<>();
                                // 遍历每一列
                                for (int v = 0; v < columList.size(); v++) {
                                    // getString returns null for SQL NULL, so such cells stay null
                                    // in the row.
                                    line.add(rs.getString(v + 1));
                                }
                                data.add(line);
                            }
                            rs.close();
                            rsMap.put(entry.getKey(), data);
                        } else {
                            // A scalar output becomes a two-row table: the entry key as header and
                            // the value's text, with null shown as "". For example, key "RET" with
                            // value 5 gives [["RET"],["5"]].
                            List<String> columList = new ArrayList<>();
                            columList.add(entry.getKey());
                            List<List<String>> data = new ArrayList<>();
                            data.add(columList);
                            List<String> line = new ArrayList<>();
                            line.add(result == null ? "" : result.toString());
                            data.add(line);
                            rsMap.put(entry.getKey(), data);
                        }
                    }
                    multiRsBean.setRsMap(rsMap);
                } else {
                    // With no registered outputs, WinRsUtil.getMultiRs builds the bean from what
                    // the executed statement returned.
                    multiRsBean = WinRsUtil.getMultiRs(curStmt, sql);
                }
                rs.putMultiRs(absPos, multiRsBean);
            }
        } catch (Exception e) {
            // The error is logged with the SQL and stored on rs at this position instead of being
            // thrown, so runSql still returns rs.
            Lg.error(getClass(), e.getMessage() + ":" + sql);
            rs.setErr(absPos, e);
        } finally {
            // Runs on every path: clears the current query and procedure handles, closes the
            // statement and ends the process for this position.
            curquery = null;
            curProcRun = null;
            super.closeStmtQuietly();
            super.endProcess(absPos, null, null);
        }
        return log;
    }
}
