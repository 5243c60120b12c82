package com.hh.frame.ssh;

/**
 * ssh2 过程中会话的类型
 * 
 */
public enum ChannelType {
	/** ssh2 连接 */
	shell,
	/** ssh2 后直接运行一些命令 */
	exec,
	/** ssh2 后进入ftp 模式,可以进一步支持各种有关操作系统的文件操作 */
	sftp;
}
