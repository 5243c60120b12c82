/*
 * Moves LOB cell data between byte arrays, files and the JSON descriptor that stands in a table
 * cell. getEditorJson writes bytes to a file at offset 0 and returns a descriptor with the file
 * path, offset, length, type and, for CLOBs, the encoding. getBytesForJson reads such a descriptor
 * back and returns that file range as bytes, which TabTool attaches to insert and update
 * statements.
 */
package com.hh.frame.db_tabmg.util;

import com.hh.frame.common.util.db.lob.LobUtil;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 带有blob、clob类型字段时，一些操作工具类
 *
 */
public class LobColUtil {

	private static final String __TEXT = "__TEXT";
	public static final String OFFSET = "offset";
	public static final String LEN = "len";
	public static final String FILE_PATH = "file_path";
	public static final String TYPE = "type";
	public static final String ENCODING = "encoding";
	public static final String JSON_FILE_SPLIT = "_";

	/******************* jsonObj ********************************/
	// 根据 "偏移_长度" 形式的值和lob文件路径生成 json
	public static JsonObject getLobJsonObj(String selType, String value, String lobFilePath) {
		JsonObject jObj = new JsonObject();
		jObj.set(__TEXT, selType);
		// For example, "100_20" sets offset "100" and len "20", both stored as strings. A value
		// without "_" leaves them out, and getBytesForJson then returns null.
		String[] split = value.split(JSON_FILE_SPLIT);
		if (split.length > 1) {
			jObj.set(OFFSET, split[0]);
			jObj.set(LEN, split[1]);
		}
		jObj.set(FILE_PATH, lobFilePath);
		jObj.set(TYPE, selType);
		return jObj;
	}

	// 根据jsonObj从lob文件中读取byte[]数据
	public static byte[] getBytesForJson(JsonObject json, boolean isBlob) throws IOException {
		byte[] bytes = null;
		if (json != null) {
			JsonValue filePath = json.get(FILE_PATH);
			JsonValue offset = json.get(OFFSET);
			JsonValue len = json.get(LEN);
			JsonValue code = json.get(ENCODING);
			// If the path, offset or length is missing, null is returned without touching any
			// file.
			if (filePath != null && offset != null && len != null) {
				File dataFile = new File(filePath.asString().trim());
				Charset charset = StandardCharsets.UTF_8;
				// Falls back to UTF-8 unless a non-blank encoding that the JVM supports is
				// recorded.
				if ((code != null && !code.isNull() && StringUtils.isNoneBlank(code.asString()))
						&& Charset.isSupported(code.asString())) {
					charset = Charset.forName(code.asString());
				}

				// A missing file or a blank offset or length also yields null rather than an
				// exception.
				boolean isRead = dataFile.exists() && StringUtils.isNoneBlank(offset.asString())
						&& StringUtils.isNoneBlank(len.asString().trim());

				if (isRead) {
					if (isBlob) {
						bytes = readBlobData(dataFile, offset.asString().trim(), len.asString().trim());
					} else {
						bytes = readClobData(dataFile, offset.asString().trim(), len.asString().trim(), charset);
					}
				}

			}
		}
		return bytes;
	}

	private static byte[] readClobData(File dataFile, String offset, String len, Charset encoding) throws IOException {
		byte[] bytes = null;
		// The length is parsed as int here but as long for BLOBs. Non-numeric text throws
		// NumberFormatException.
		try (Reader reader = LobUtil.getReaderFromFile(dataFile, Long.parseLong(offset), Integer.parseInt(len));
				BufferedReader bufferedReader = new BufferedReader(reader)) {
			// The characters read are encoded back to bytes with the descriptor's charset.
			bytes = IOUtils.toByteArray(bufferedReader, encoding);
		}
		return bytes;
	}

	private static byte[] readBlobData(File dataFile, String offset, String len) throws IOException {
		byte[] bytes = null;
		try (InputStream stream = LobUtil.getStreamFromFile(dataFile, Long.parseLong(offset),
				Long.parseLong(len))) {
			bytes = IOUtils.toByteArray(stream);
		}
		return bytes;
	}

	/** byte[]写入到文件，并生成对应的json */
	public static JsonObject getEditorJson(byte[] data, String encoding, File dataSaveFile, boolean isBlob,
			String dataType) throws IOException {

		JsonObject lobJson = null;
		// Null or empty data writes no file and returns null.
		if (data != null && data.length > 0) {
			// Any old file is removed so the write at offset 0 starts from an empty file.
			if (dataSaveFile.exists()) {
				FileUtils.deleteQuietly(dataSaveFile);
			}
			dataSaveFile.createNewFile();
			try (ByteArrayInputStream is = new ByteArrayInputStream(data)) {
				String length = "0";
				if (isBlob) {
					// The byte count returned by the write becomes the len in the descriptor.
					length = String.valueOf(LobUtil.writeStream2File(is, dataSaveFile, 0L));
					lobJson = LobColUtil.getLobJsonObj(dataType, "0_" + length, dataSaveFile.getAbsolutePath());
				} else {
					// CLOB bytes are decoded with the given encoding (the platform default when none
					// is given), which is also recorded in the JSON.
					Reader reader = new InputStreamReader(is, StringUtils.isNotBlank(encoding)
							&& Charset.isSupported(encoding) ? Charset.forName(encoding) : Charset.defaultCharset());
					// reader2File returns "offset_length", and the part after "_" is taken as the
					// length.
					length = LobUtil.reader2File(reader, dataSaveFile, 0L).split(LobColUtil.JSON_FILE_SPLIT)[1];
					lobJson = LobColUtil.getLobJsonObj(dataType, "0_" + length, dataSaveFile.getAbsolutePath());
					lobJson.set(LobColUtil.ENCODING, encoding);
				}
			}
		}

		return lobJson;
	}

}
