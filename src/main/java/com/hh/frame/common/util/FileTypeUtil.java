/*
 * Classifies a file from its leading bytes. Directories and empty files are decided first;
 * otherwise up to READ_BYTE_NUM bytes are checked against each FileTypeEnum constant's magic bytes
 * through ByteUtil.startWith. Failing that, any BOM is stripped and the rest is tested as UTF-8,
 * then GBK, text. The text test accepts only characters that VarUtil reports as printable ASCII or
 * Chinese, or that are in the mark set filled at class load.
 */
package com.hh.frame.common.util;

import com.hh.frame.common.base.FileTypeEnum;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.input.BOMInputStream;

public class FileTypeUtil {
	/** 需要读取的文件byte个数*/
	public static final int READ_BYTE_NUM = 32;
	/** 文档中的标记，可能在文档中出现多次*/
	private static final Set<Character> TEXT_MARK_SET = new HashSet<Character>();
	/**--初始化文档中的标记--*/
	private static final String TEXT_MAKK = "　、。〃【】（）“”：‘；·！？《》– ，…\n\r\t";
	
	static {
		// Duplicate characters are only reported on standard output; the set still keeps a single
		// copy.
		for (char c : TEXT_MAKK.toCharArray()) {
			if (TEXT_MARK_SET.contains(c)){
				System.out.println("出现重复字符：" + c);
			}
			TEXT_MARK_SET.add(c);
		}
	}
	
	/**
	 * 获取文件类型枚举
	 *
	 * @param bytes 文件前READ_BYTE_NUM个byte的内容
	 * @return 文件类型枚举
	 */
	public static FileTypeEnum getFileType(byte[] bytes) {
		if (bytes != null && bytes.length > 0) {
			// 进行文件头判断
			if (bytes.length > 1) { 
				// The first matching constant in declaration order wins, so enum order decides
				// overlapping signatures.
				for (FileTypeEnum e : FileTypeEnum.class.getEnumConstants()) {
					if (e.getMagicBytes() != null) {
						if (ByteUtil.startWith(bytes, e.getMagicBytes())) {
							return e;
						}
					}
				}
			}

			// 以下是对文档类文件进行检测
			BOMInputStream bomIs = null;
			boolean isBom = false;
			try {
				bomIs = new BOMInputStream(new ByteArrayInputStream(bytes));
				if (bomIs.hasBOM()) { // 如果是BOM文档，读取BOM之后的内容
					// Only the content after the BOM goes to the text check.
					bytes = IOUtils.toByteArray(bomIs);
					isBom = true;
				}
			} catch (IOException ex) {
				return FileTypeEnum.UNKNOWN;
			} finally {
				IOUtils.closeQuietly(bomIs);
			}

			// Either charset accepting the bytes is enough; a BOM only changes which text type is
			// returned.
			if ((isText(bytes, Charset.forName("UTF-8")) || isText(bytes, Charset.forName("GBK")))) {
				if (isBom) {
					return FileTypeEnum.BOM_TEXT;
				} else {
					return FileTypeEnum.TEXT;
				}
			}
		}
		return FileTypeEnum.UNKNOWN;
	}

	/**
	 * 获取文件类型枚举
	 *
	 * @param file 文件对象
	 * @return 文件类型枚举
	 * @throws IOException IO异常
	 */
	public static FileTypeEnum getFileType(File file) throws IOException {
		if (file == null) {
			return null;
		}

		if (file.isDirectory()) {
			return FileTypeEnum.DIR;
		}

		RandomAccessFile raf = null;
		try {
			raf = new RandomAccessFile(file, "r");
			if (raf.length() == 0) {
				return FileTypeEnum.UNKNOWN;
			}
			byte[] bytes = new byte[READ_BYTE_NUM];
			int len = raf.read(bytes);
			// Files shorter than READ_BYTE_NUM are trimmed, so the unread zero bytes are not
			// treated as content; a 10-byte file yields a 10-byte array.
			if (len < READ_BYTE_NUM) {
				byte[] tmp = new byte[len];
				System.arraycopy(bytes, 0, tmp, 0, len);
				bytes = tmp;
			}

			return getFileType(bytes);
		} finally {
			IOUtils.closeQuietly(raf);
		}
	}
	
	/**
	 * 是否为文本(检测要求中文的必须转换为中文编码)
	 *
	 * @param bytes  文件前READ_BYTE_NUM个byte的内容
	 * @param charset 该文件已知使用的编码
	 * @return 文件前READ_BYTE_NUM个byte是否为文本
	 */
	private static boolean isText(byte[] bytes, Charset charset) {
		String s = new String(bytes, charset);
		if (s.length() > 1) {
			// A multibyte character cut at the byte limit decodes to a replacement character,
			// which would fail the check below.
			s = s.substring(0, s.length() - 1); // 去掉最后一个字符，它可能被截断
		}
		
		char[] chars = s.toCharArray();
		for (char c : chars) {
			if (!VarUtil.isPrintAscii(c) && !VarUtil.isCnChar(c) && !TEXT_MARK_SET.contains(c)) {
				return false;
			}
		}

		return true;
	}	

}
