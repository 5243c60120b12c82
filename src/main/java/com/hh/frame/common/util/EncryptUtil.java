/*
 * Stores text AES-encrypted in a file and reads it back; encrypt2File writes a random 16-byte IV
 * followed by the ciphertext, and decryptFile splits the file the same way, so both share that
 * layout and the same key.
 */
package com.hh.frame.common.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 文本加密存储到文件（AES/CBC，文件开头16字节为IV）
 */
public class EncryptUtil {

	private static final String ALG = "AES/CBC/PKCS5Padding";
	/** 固定的128位密钥 */
	private static final byte[] KEY = { 0x33, 0x5C, 0x67, 0x05, 0x30, 0x17, 0x06, 0x7a, 0x1C, 0x08, 0x77, 0x53,
			0x61, 0x2C, 0x38, 0x19 };

	/**
	 * 解密文件内容，文件不存在或为空时返回""
	 */
	public static String decryptFile(File f) throws IOException {
		if (!f.exists() || f.length() == 0) {
			return "";
		}
		byte[] data = Files.readAllBytes(f.toPath());
		try {
			Cipher c = Cipher.getInstance(ALG);
			c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(Arrays.copyOf(data, 16)));
			// A file shorter than 16 bytes gets a zero-padded IV and a negative length, so doFinal
			// throws and the catch rewraps that as IOException.
			return new String(c.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			throw new IOException(e);
		}
	}

	/**
	 * 加密文本并覆盖写入文件
	 */
	public static void encrypt2File(File f, String text) throws IOException {
		byte[] iv = new byte[16];
		// A fresh IV on each write makes the same text produce different files.
		new SecureRandom().nextBytes(iv);
		try {
			Cipher c = Cipher.getInstance(ALG);
			c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
			byte[] enc = c.doFinal(text.getBytes(StandardCharsets.UTF_8));
			// Example: "abc" is 3 bytes, padded to one 16-byte block, so the file is 32 bytes.
			byte[] out = Arrays.copyOf(iv, 16 + enc.length);
			System.arraycopy(enc, 0, out, 16, enc.length);
			Files.write(f.toPath(), out);
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
	}
}
