/*
 * Static helpers built on JSch. getSshInfo reports which credential is still missing for the
 * bean's auth mode. getSession writes any private key to a temporary file through checkAndSetKey
 * and sets a password when one is needed. It then calls setPropAndConn, which applies
 * configuration, connects and sets keepalives. execScript, changePass and openShellChannel open
 * channels on a session that is already connected; the shared static timeout bounds every channel
 * connect. The synchronized getTmpFile keeps the last key file name in TMP_FILE_ID.
 */
package com.hh.frame.ssh;

import com.hh.frame.common.base.SshBean;
import com.hh.frame.common.util.RandomUtil;
import com.hh.frame.common.util.SleepUtil;
import com.hh.frame.ssh.jsch.PreferAuthType;
import com.hh.frame.ssh.jsch.SshAuthType;
import com.hh.frame.ssh.shell.ConnEnum;
import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.ChannelShell;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * ssh工具
 * 
 */
public class SshUtil {
	/**
	 * Last temp key file name, kept so that two calls in the same millisecond get different names.
	 */
	private static String TMP_FILE_ID = null;

	/**
	 * Milliseconds allowed for channel.connect in execScript and openShellChannel; every caller in
	 * the JVM shares it.
	 */
	public static int timeout = 10000;
	
	public static enum SshPorpType {
		/** HELLMAN_SHA1 */
		HELLMAN_SHA1,
		/** TEMPLATE */
		TEMPLATE;
	}

	/**
	 * 获取ssh需要的连接信息是否在sshBean中已经具备
	 * 
	 * @param sshBean
	 *            ssh 信息体
	 * @return 各种枚举,包括已完成
	 */
	public static ConnEnum getSshInfo(SshBean sshBean) {
		// Checks run in order. PASSWORD needs a user, then a password. KEY needs a key, and
		// PASSWORD_KEY needs a key, then a key passphrase. Any other mode is DONE. For example,
		// PASSWORD with a user set but a blank password returns NEED_PASS.
		if (sshBean.getAuthMode() == SshAuthType.PASSWORD) {
			if (StringUtils.isBlank(sshBean.getUser())) {
				return ConnEnum.NEED_USER;
			}

			if (StringUtils.isBlank(sshBean.getPassword())) {
				return ConnEnum.NEED_PASS;
			}
		}

		if (sshBean.getAuthMode() == SshAuthType.KEY) {
			if (StringUtils.isBlank(sshBean.getKey())) {
				return ConnEnum.NEED_KEY;
			}
		}

		if (sshBean.getAuthMode() == SshAuthType.PASSWORD_KEY) {
			if (StringUtils.isBlank(sshBean.getKey())) {
				return ConnEnum.NEED_KEY;
			}
			if (StringUtils.isBlank(sshBean.getKeyPass())) {
				return ConnEnum.NEED_PASS;
			}
		}

		return ConnEnum.DONE;
	}

	/**
	 * 获取session
	 * 
	 * @param sshBean
	 * @return 返回一个session
	 * @throws Exception
	 */
	public static Session getSession(SshBean sshBean) throws Exception {
		// A new JSch is made on each call, so identities added by checkAndSetKey stay with this
		// session only.
		JSch jsch = new JSch();
		Session session = null;
		File tmpFile = null;
		try {
			session = jsch.getSession(sshBean.getUser(), sshBean.getIp(), sshBean.getPort());
			tmpFile = checkAndSetKey(jsch, sshBean);

			if (sshBean.getAuthMode() == SshAuthType.PASSWORD) {
				session.setPassword(sshBean.getPassword());
			}

			setPropAndConn(session, sshBean);
		} finally {
			// deleteQuietly accepts null, which is what checkAndSetKey returns for PASSWORD mode,
			// and the key file is removed even when connecting throws.
			FileUtils.deleteQuietly(tmpFile);
		}

		return session;
	}

	/**
	 * 获取20000到60000之间的随机端口号,用于本地转发
	 * 
	 * @return 随机端口
	 * @throws IOException
	 */
	public static int getLocalPort() throws IOException {
		return RandomUtil.getInt(20000, 60000);
	}

	/**
	 * 检查是否有key,并设置
	 * 
	 * @param jsch
	 * @param sshBean
	 * @throws JSchException
	 * @throws IOException
	 */
	public static File checkAndSetKey(JSch jsch, SshBean sshBean) throws JSchException, IOException {
		File tmpFile = null;
		// Only KEY and PASSWORD_KEY write the key to disk, because addIdentity is given a file
		// path here.
		if (sshBean.getAuthMode() == SshAuthType.KEY || sshBean.getAuthMode() == SshAuthType.PASSWORD_KEY) {
			tmpFile = getTmpFile();
			FileUtils.write(tmpFile, sshBean.getKey(), "UTF-8");

			// PASSWORD_KEY always passes the passphrase; KEY passes it only when it is non-blank.
			if (sshBean.getAuthMode() == SshAuthType.PASSWORD_KEY) {
				jsch.addIdentity(tmpFile.getAbsolutePath(), sshBean.getKeyPass());
			} else {
				if (StringUtils.isBlank(sshBean.getKeyPass())) {
					jsch.addIdentity(tmpFile.getAbsolutePath());
				} else {
					jsch.addIdentity(tmpFile.getAbsolutePath(), sshBean.getKeyPass());
				}
			}
		}

		return tmpFile;
	}

	/**
	 * 默认密码/密钥/混合,则设置自动;如果指定密码或者密钥,则强制 自定义则使用自定义
	 * 
	 * @param session
	 *            session
	 * @param sshBean
	 *            连接信息
	 * @throws JSchException
	 */
	public static void setPropAndConn(Session session, SshBean sshBean) throws JSchException {
		// SETTINGS applies the bean's props map as given and skips every default below; a null map
		// means no extra config.
		if (sshBean.getPreferAuthType() == PreferAuthType.SETTINGS) {
			Map<String, String> propMap = sshBean.getProps();
			if (propMap != null) {
				for (Map.Entry<String, String> e : propMap.entrySet()) {
					session.setConfig(e.getKey(), e.getValue());
				}
			}
		} else {
			// 密钥方式且自动时,优先使用公钥验证
			if ((sshBean.getAuthMode() == SshAuthType.KEY
					|| sshBean.getAuthMode() == SshAuthType.PASSWORD_KEY)
					&& sshBean.getPreferAuthType() == PreferAuthType.AUTO) {
				session.setConfig("PreferredAuthentications", "publickey");
			}

			// 密码方式且自动时,优先使用密码验证
			if (sshBean.getAuthMode() == SshAuthType.PASSWORD && sshBean.getPreferAuthType() == PreferAuthType.AUTO) {
				session.setConfig("PreferredAuthentications", "password");
			}

			// 指定密钥，则强制使用密钥
			if (sshBean.getPreferAuthType() == PreferAuthType.FORCE_KEY) {
				session.setConfig("PreferredAuthentications", "publickey");
			}
			// 指定密码，则强制使用密码
			if (sshBean.getPreferAuthType() == PreferAuthType.FORCE_PASS) {
				session.setConfig("PreferredAuthentications", "password");
			}

			// 追加兼容旧系统的算法
			session.setConfig("StrictHostKeyChecking", "");
			// Legacy algorithms are appended to JSch's current lists, so servers that offer only
			// ssh-rsa or ssh-dss can still negotiate.
			session.setConfig("PubkeyAcceptedKeyTypes",
					session.getConfig("PubkeyAcceptedKeyTypes") + "," + "ssh-rsa,ssh-dss");
			session.setConfig("server_host_key", session.getConfig("server_host_key") + "," + "ssh-rsa,ssh-dss");
			session.setConfig("", session.getConfig("") + ","
					+ "diffie-hellman-group1-sha1,diffie-hellman-group-exchange-sha1");
			session.setConfig("cipher.s2c",
					session.getConfig("cipher.s2c") + "," + "aes128-cbc,3des-ctr,3des-cbc");
			session.setConfig("cipher.c2s",
					session.getConfig("cipher.c2s") + "," + "aes128-cbc,3des-ctr,3des-cbc");
		}

		// Connects within 30 s. It then sends a keepalive every 60000 ms and allows 120 unanswered
		// ones, which is 7200000 ms or two hours, before the session is dropped.
		session.connect(30000);
		session.setServerAliveInterval(60000);
		session.setServerAliveCountMax(120);
	}

	/**
	 * 执行SSH脚本并返回执行结果
	 * 
	 * @param session
	 *            执行session
	 * @param script
	 *            脚本
	 * @param lang
	 *            语言,如zh_CN,en_US,ja_JP等
	 * @param encoding
	 *            编码,如utf-8,gbk,shift_jis等
	 * @return 返回执行结果
	 * @throws Exception
	 *             异常
	 */
	public static SshExecOutMsg execScript(Session session, String script, String lang, String encoding)
			throws Exception {
		ChannelExec channel = null;
		ByteArrayOutputStream err = null;
		InputStream in = null;
		try {
			SshExecOutMsg oMsg = new SshExecOutMsg();
			// Makes up to 10 attempts, each with a new channel and error buffer, and stops at the
			// first one that is connected. The input stream is taken before connect so that output
			// from the start is captured.
			for (int i = 0; i < 10; i++) {
				channel = (ChannelExec) session.openChannel(ChannelType.exec.name());
				err = new ByteArrayOutputStream();
				channel.setErrStream(err);
				in = channel.getInputStream();
				channel.setCommand(script);
				// LANG is set only when both are non-blank; for example, zh_CN and UTF-8 give
				// zh_CN.UTF-8.
				if (StringUtils.isNotBlank(lang) && StringUtils.isNotBlank(encoding)) {
					channel.setEnv("LANG", lang + "." + encoding);
				}
				channel.connect(timeout);
				if (channel.isConnected()) {
					break;
				}
				SleepUtil.sleep10();
			}

			// readLines blocks until stdout reaches EOF. The loop then waits for the channel to
			// close, so that the exit status is final and stderr has been fully buffered.
			oMsg.setOutLines(IOUtils.readLines(in, encoding));
			while (!channel.isClosed()) {
				SleepUtil.sleep10();
			}
			oMsg.setErrLines(IOUtils.readLines(new ByteArrayInputStream(err.toByteArray()), encoding));
			oMsg.setExitStatus(channel.getExitStatus());
			return oMsg;
		} finally {
			// Only the last channel is disconnected; the session stays open for the caller.
			if (channel != null) {
				channel.disconnect();
			}
		}
	}

	/**
	 * 改变用户密码方法
	 * 
	 * @param session
	 *            linux 验证通过的session
	 * @param oldPass
	 *            老密码
	 * @param newPass
	 *            新密码
	 * @return 执行结果
	 * @throws Exception
	 *             exeption
	 */
	public static SshExecOutMsg changePass(Session session, String oldPass, String newPass) throws Exception {
		// Builds echo of old, new and new passwords on separate lines, piped into passwd, which
		// reads the current password and then the new one twice. Each single quote in a password
		// becomes '\'' so that the quoting stays intact; for example, a'b becomes a'\''b. Because
		// lang is empty, execScript sets no LANG.
		StringBuilder sb = new StringBuilder();
		sb.append("echo '''");
		// 密码中的单引号需转义,以免破坏单引号包裹
		sb.append(StringUtils.replace(oldPass, "'", "'\\''")).append('\n');
		sb.append(StringUtils.replace(newPass, "'", "'\\''")).append('\n');
		sb.append(StringUtils.replace(newPass, "'", "'\\''")).append("'''"); // 这里倒数第二步的“'''”是脚本“'”特殊处理
		sb.append("| passwd");

		return execScript(session, sb.toString(), "", "UTF-8");
	}

	/**
	 * 创建shell 通道
	 * 
	 * @param session
	 *            session
	 * @param lang
	 *            语言,如zh_CN
	 * @param encoding
	 *            编码,如utf-8
	 * @return shell 通道
	 * @throws JSchException
	 *             jsch exeption
	 */
	public static ChannelShell openShellChannel(Session session, String lang, String encoding) throws JSchException {
		// An xterm pty makes the remote shell act as an interactive terminal; the channel is
		// returned connected, and the caller must disconnect it.
		ChannelShell channel = (ChannelShell) session.openChannel(ChannelType.shell.name());
		channel.setPtyType("xterm");

		if (StringUtils.isNotBlank(lang) && StringUtils.isNotBlank(encoding)) {
			channel.setEnv("LANG", lang + "." + encoding);
		}

		channel.connect(timeout);
		return channel;
	}

	/**
	 * 获取key文件文件(目的是不在目录重复，其实有重复也影响不大)
	 * 
	 * @return 文件
	 */
	private static synchronized File getTmpFile() {
		// Two calls in the same millisecond N give ssh_N first, then ssh_N_ because the id matches
		// the stored one.
		String id = "ssh_" + System.currentTimeMillis();
		if (id.equals(TMP_FILE_ID)) {
			TMP_FILE_ID = TMP_FILE_ID + "_";
		} else {
			TMP_FILE_ID = id;
		}

		return new File(FileUtils.getTempDirectory(), TMP_FILE_ID);
	}

	/**
	 * @param propType
	 *            连接时为了解决一些特定问题的常用键值，目前共有两种SshPorpType
	 * @return 属性映射表
	 */
	public static Map<String, String> getSshProp(SshPorpType propType) {
		// LinkedHashMap keeps the insertion order shown. TEMPLATE repeats HELLMAN_SHA1's entries
		// and adds key types, GSSAPI and password preference. A null propType gives an empty map.
		Map<String, String> map = new LinkedHashMap<String, String>();
		if (propType == SshPorpType.HELLMAN_SHA1) {
			map.put("StrictHostKeyChecking", "");
			map.put("", "diffie-hellman-group1-sha1,diffie-hellman-group-exchange-sha1");
			map.put("server_host_key", "ssh-rsa,ssh-dss");
			map.put("cipher.s2c", "aes128-ctr,aes128-cbc,3des-ctr,3des-cbc");
			map.put("cipher.c2s", "aes128-ctr,aes128-cbc,3des-ctr,3des-cbc");
		}

		if (propType == SshPorpType.TEMPLATE) {
			map.put("StrictHostKeyChecking", "");
			map.put("", "diffie-hellman-group1-sha1,diffie-hellman-group-exchange-sha1");
			map.put("server_host_key", "ssh-rsa,ssh-dss");
			map.put("cipher.s2c", "aes128-ctr,aes128-cbc,3des-ctr,3des-cbc");
			map.put("cipher.c2s", "aes128-ctr,aes128-cbc,3des-ctr,3des-cbc");
			map.put("PubkeyAcceptedKeyTypes", "ssh-rsa");
			map.put("userauth.gssapi-with-mic", "");
			map.put("PreferredAuthentications", "password");
		}
		return map;
	}

	/**
	 * 将shell通道输出内容转换成text,主要是对无用的进行替换处理
	 * 
	 * @param str
	 *            shell输出内容
	 * @return 处理后的内容
	 */
	public static String termToText(String str) {
		String reg1 = "";
		String reg2 = "";
		String reg3 = "";
		String reg4 = "";
		String reg5 = "";
		// Matches one or more carriage returns, so "a\r\r\nb" becomes "a\nb"; each pattern is
		// applied with replaceAll in array order.
		String reg6 = "\r\r*";
		String reg7 = "";
		String reg8 = "";
		String reg9 = "";
		String[] regs = { reg1, reg2, reg3, reg4, reg5, reg6, reg7, reg8, reg9 };
		for (String reg : regs) {
			str = str.replaceAll(reg, "");
		}
		return str;
	}
}
