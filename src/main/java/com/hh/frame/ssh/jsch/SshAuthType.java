/*
 * Ssh authentication methods: password, key, or both.
 */
package com.hh.frame.ssh.jsch;

/**
 * ssh认证方式
 */
public enum SshAuthType {
	PASSWORD, KEY, PASSWORD_KEY
}
