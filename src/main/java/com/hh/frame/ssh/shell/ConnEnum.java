package com.hh.frame.ssh.shell;

/**
 * ssh连接信息检查结果(SshUtil.getSshInfo)
 *
 */
public enum ConnEnum {
	/** 缺用户名 */
	NEED_USER,
	/** 缺密码(或密钥口令) */
	NEED_PASS,
	/** 缺密钥 */
	NEED_KEY,
	/** 信息已具备 */
	DONE;
}
