/*
 * The command words CmdBean accepts, spelled as typed after the backslash.
 */
package com.hh.frame.dbobj2.qcmd.core;

/**
 * psql 风格的快捷命令
 */
public enum QuickCmdEnum {
	d, dn, db, l, du, dt, di, ds, df, dv
}
