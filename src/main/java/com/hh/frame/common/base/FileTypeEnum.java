/*
 * File kinds, some with leading signature bytes to compare against a file's start.
 */
package com.hh.frame.common.base;

/**
 * 文件类型及其文件头魔数
 */
public enum FileTypeEnum {
	PNG(0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A),
	JPG(0xFF, 0xD8, 0xFF),
	GIF(0x47, 0x49, 0x46, 0x38),
	PDF(0x25, 0x50, 0x44, 0x46, 0x2D),
	ZIP(0x50, 0x4B, 0x03, 0x04),
	GZ(0x1F, 0x8B, 0x08),
	TEXT,
	BOM_TEXT,
	DIR,
	UNKNOWN;

	private final byte[] magicBytes;

	FileTypeEnum(int... magic) {
		// TEXT, BOM_TEXT, DIR and UNKNOWN pass no bytes, so their getMagicBytes is null.
		if (magic.length == 0) {
			magicBytes = null;
		} else {
			magicBytes = new byte[magic.length];
			for (int i = 0; i < magic.length; i++) {
				// The cast keeps the low 8 bits, so 0x89 is stored as the byte -119.
				magicBytes[i] = (byte) magic[i];
			}
		}
	}

	public byte[] getMagicBytes() {
		return magicBytes;
	}
}
