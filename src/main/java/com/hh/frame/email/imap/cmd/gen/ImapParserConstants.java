package com.hh.frame.email.imap.cmd.gen;

/**
 * IMAP命令的token种类常量（token管理器未用到其成员）
 */
public interface ImapParserConstants {
}
