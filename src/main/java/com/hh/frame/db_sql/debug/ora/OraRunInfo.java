/*
 * Holds the state that one dbms_debug go or step call reports: where the target stopped, why it
 * stopped, and whether it is still running. Call registerParameters on the statement before it
 * executes and read after it executes. Both methods use positions 1 to 11 in the same order, so a
 * change to one must be made in the other. read never sets frameIndex, which changes only through
 * its setter. getDebugExp turns an error stop reason into an Exception, and toString gives a
 * one-line summary.
 */
package com.hh.frame.db_sql.debug.ora;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import org.apache.commons.lang3.StringUtils;

/**
 * The data structure returned from the dbms_debug.go or dbms_debug.step
 * procedure.
 */
public class OraRunInfo {
    private String ownerName;

    private String programName;

    private Integer namespace;

    private Integer lineNumber;

    private Integer frameIndex;


    /**
     * Filled from position 6 by read.
     */
    private int breakpointId;

    /**
     * Filled from position 7 by read; getDebugExp compares it with the DBMS_DEBUG reason
     * constants.
     */
    private int reason;

    /**
     * Filled from position 5; any nonzero value counts as terminated, e.g. 2 gives true.
     */
    private boolean terminated = false;

    private String error;

    private Integer result;

    /**
     * Starts true, so an object that has not been read reports a running program.
     */
    private boolean isRunning = true;

    /**
     * Filled from position 11 by read; it has no setter.
     */
    private String type;

    /**
     * 注册runtime参数
     */
    public void registerParameters(CallableStatement statement) throws SQLException {
        // Positions 1, 2, 8 and 11 are VARCHAR and the rest are NUMERIC; read fetches the same
        // positions, so the order must match it.
        statement.registerOutParameter(1, Types.VARCHAR);
        statement.registerOutParameter(2, Types.VARCHAR);
        statement.registerOutParameter(3, Types.NUMERIC);
        statement.registerOutParameter(4, Types.NUMERIC);
        statement.registerOutParameter(5, Types.NUMERIC);
        statement.registerOutParameter(6, Types.NUMERIC);
        statement.registerOutParameter(7, Types.NUMERIC);
        statement.registerOutParameter(8, Types.VARCHAR);
        statement.registerOutParameter(9, Types.NUMERIC);
        statement.registerOutParameter(10, Types.NUMERIC);
        statement.registerOutParameter(11, Types.VARCHAR);
    }

    public void read(CallableStatement statement) throws SQLException {
        // JDBC getInt returns 0 for SQL NULL, so the Integer fields read here become 0 rather than
        // null.
        ownerName = statement.getString(1);
        programName = statement.getString(2);
        namespace = statement.getInt(3);
        lineNumber = statement.getInt(4);
        terminated = statement.getInt(5) != 0;
        breakpointId = statement.getInt(6);
        reason = statement.getInt(7);
        error = statement.getString(8);
        result = statement.getInt(9);
        // Only exactly 1 counts as running; 0 or 2 both give false.
        isRunning = statement.getInt(10) == 1;
        type = statement.getString(11);
    }

    /**
     * 数据模式名称
     */
    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    /**
     * 当前调试对象名称
     */
    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public Integer getNamespace() {
        return namespace;
    }

    public void setNamespace(Integer namespace) {
        this.namespace = namespace;
    }

    /**
     * The current line number of the program being debugged.
     */
    public Integer getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(Integer lineNumber) {
        this.lineNumber = lineNumber;
    }

    /**
     * The current frame index for the program.
     */
    public Integer getFrameIndex() {
        return frameIndex;
    }

    public void setFrameIndex(Integer frameIndex) {
        this.frameIndex = frameIndex;
    }

    /**
     * The breakpoint that was hit.
     */
    public int getBreakpointId() {
        return breakpointId;
    }

    public void setBreakpointId(int breakpointId) {
        this.breakpointId = breakpointId;
    }

    /**
     * 暂停原因
     */
    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    /**
     * Set if the program has run to completion in the target session.
     */
    public boolean isTerminated() {
        return terminated;
    }

    public void setTerminated(boolean terminated) {
        this.terminated = terminated;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Filled from position 9 by read.
     */
    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        // Blank owner or program names print as empty text, and a lineNumber never read prints as
        // "null".
        StringBuffer toStr = new StringBuffer();
        toStr.append("模式:").append(StringUtils.isNotBlank(ownerName) ? ownerName : "").append("\t");
        toStr.append("对象名:").append(StringUtils.isNotBlank(programName) ? programName : "").append("\t");
        toStr.append("行号:").append(lineNumber).append("\t");
        toStr.append("中断状态:").append(terminated).append("\t");
        toStr.append("断点:").append(breakpointId).append("\t");
        toStr.append("运行状态:").append(isRunning).append("\t");
        return toStr.toString();
    }

    /**
     * Maps the stop reason to an exception, or null when it is not an error reason.
     * dbms_debug.reason_interrupt	-- an interrupt occurred
     * dbms_debug.reason_exception	-- an exception was raised
     * dbms_debug.reason_exit		-- interpreter is exiting
     * dbms_debug.reason_handler	-- start exception-handler
     * dbms_debug.reason_timeout	-- a timeout occurred
     * dbms_debug.reason_instantiate	-- instantiation block
     * dbms_debug.reason_abort	-- interpreter is aborting
     * dbms_debug.reason_knl_exit	-- interpreter is exiting
     */
    public Exception getDebugExp() {
        if (reason >= OraDebugUtil.DBMS_DEBUG.reason_interrupt.getDefVal()) {
            if (reason == OraDebugUtil.DBMS_DEBUG.reason_interrupt.getDefVal()) {
                return new Exception("第" + lineNumber + "行发生异常：an interrupt occurred");
            } else if (reason == OraDebugUtil.DBMS_DEBUG.reason_exception.getDefVal()) {
                return new Exception("第" + lineNumber + "行发生异常：an exception was raised");
            } else if (reason == OraDebugUtil.DBMS_DEBUG.reason_exit.getDefVal()) {
                return new Exception("第" + lineNumber + "行发生异常：interpreter is exiting");
            } else if (reason == OraDebugUtil.DBMS_DEBUG.reason_handler.getDefVal()) {
                return new Exception("第" + lineNumber + "行发生异常：start exception-handler");
            } else if (reason == OraDebugUtil.DBMS_DEBUG.reason_timeout.getDefVal()) {
                return new Exception("第" + lineNumber + "行发生异常：a timeout occurred");
            } else if (reason == OraDebugUtil.DBMS_DEBUG.reason_instantiate.getDefVal()) {
                return new Exception("第" + lineNumber + "行发生异常：instantiation block");
            } else if (reason == OraDebugUtil.DBMS_DEBUG.reason_abort.getDefVal()) {
                return new Exception("第" + lineNumber + "行发生异常：interpeter is aborting");
            } else if (reason == OraDebugUtil.DBMS_DEBUG.reason_knl_exit.getDefVal()) {
                return new Exception("第" + lineNumber + "行发生异常：interpreter is exiting");
            }
        }
        // Also reached when the reason passes the threshold but matches none of the listed
        // constants.
        return null;
    }
}
