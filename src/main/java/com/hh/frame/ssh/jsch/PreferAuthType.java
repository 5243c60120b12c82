/*
 * Preferred ssh authentication choices; SETTINGS follows the bean's own settings.
 */
package com.hh.frame.ssh.jsch;

/**
 * ssh优先认证方式，SETTINGS表示使用bean的属性配置
 */
public enum PreferAuthType {
	AUTO, FORCE_PASS, FORCE_KEY, SETTINGS
}
