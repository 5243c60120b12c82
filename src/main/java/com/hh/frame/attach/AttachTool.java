/*
 * Appends attachments into number-named files under one directory and reads their headers back.
 * Each record starts with an 8-byte long, the marker bytes, an int id, an int name length and the
 * UTF-8 name; wirteHeader writes that layout and read2Att parses it in the same order, so the two
 * must change together. getStorage4Write hands out storage numbers guarded by a per-number
 * AttStatus kept in a concurrent map shared by all callers.
 */
package com.hh.frame.attach;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 附件存储：附件依次追加到存储目录下以数字命名的存储文件中。
 * 每个附件的格式：8字节总长度(头部+内容) + 头部标识 + 4字节id + 4字节名称长度 + 名称(UTF-8) + 内容
 */
public class AttachTool {

	/** 附件头部标识 */
	public static final byte[] FILE_BEGIN_BYTES = "#ATTBEG#".getBytes(StandardCharsets.US_ASCII);

	private final File storeDir;
	private final long maxBytes;
	private final Map<Integer, AttStatus> statusMap = new ConcurrentHashMap<>();

	/**
	 * @param storeDir 存储目录，不存在时创建
	 * @param maxBytes 最大存储字节数，小于等于0表示不限制
	 */
	public AttachTool(File storeDir, long maxBytes) {
		this.storeDir = storeDir;
		this.maxBytes = maxBytes;
		storeDir.mkdirs();
	}

	/** 头部长度，只由名称决定 */
	public static int getHeadLen(String name) {
		// Example: name "a.txt" gives 8 + 8 + 4 + 4 + 5 = 29; a null name counts as 0 bytes,
		// giving 24.
		return 8 + FILE_BEGIN_BYTES.length + 4 + 4 + nameBytes(name).length;
	}

	/**
	 * 读取pos处的附件头部
	 */
	public static AttBean read2Att(RandomAccessFile raf, long pos, int storageId) throws IOException {
		raf.seek(pos);
		long len = raf.readLong();
		byte[] mark = new byte[FILE_BEGIN_BYTES.length];
		raf.readFully(mark);
		// A mismatch means pos is not the start of a record, so reading stops before the id and
		// name fields are misread.
		if (!Arrays.equals(mark, FILE_BEGIN_BYTES)) {
			throw new IOException("找不到附件头部标识:" + pos);
		}
		AttBean att = new AttBean();
		att.setId(raf.readInt());
		byte[] name = new byte[raf.readInt()];
		raf.readFully(name);
		att.setName(new String(name, StandardCharsets.UTF_8));
		att.setLen(len);
		att.setPos(pos);
		att.setStorageId(storageId);
		return att;
	}

	/**
	 * 在pos处写入头部（总长度先写头部长度，关闭时回写），文件指针停在头部之后
	 * @return 头部长度
	 */
	public long wirteHeader(RandomAccessFile raf, long pos, int id, String name) throws IOException {
		byte[] nb = nameBytes(name);
		int headLen = getHeadLen(name);
		raf.seek(pos);
		raf.writeLong(headLen);
		raf.write(FILE_BEGIN_BYTES);
		raf.writeInt(id);
		raf.writeInt(nb.length);
		raf.write(nb);
		return headLen;
	}

	/**
	 * 获取一个可写的存储文件id并加写锁，都被锁住时新建一个
	 */
	public synchronized int getStorage4Write() throws Exception {
		// Candidates are the union of numbers already in statusMap and digit-only file names,
		// sorted ascending, so the lowest number whose lock is granted wins; a digit-only name
		// beyond int range makes Integer.valueOf throw.
		TreeSet<Integer> ids = new TreeSet<>(statusMap.keySet());
		for (File f : listStoreFiles()) {
			ids.add(Integer.valueOf(f.getName()));
		}
		for (int id : ids) {
			if (getStatus(id).tryLock4Write()) {
				return id;
			}
		}
		// Example: files 1, 2 and 3 all locked gives 4; an empty directory and map gives 1.
		// getStatus registers the new number in statusMap, so later calls see it before its file
		// exists.
		int id = ids.isEmpty() ? 1 : ids.last() + 1;
		getStatus(id).tryLock4Write();
		return id;
	}

	public File getStorageFile(int storageId) {
		return new File(storeDir, String.valueOf(storageId));
	}

	/** 已用存储空间（所有存储文件长度之和） */
	public long getStoreUsedSize() {
		long size = 0;
		for (File f : listStoreFiles()) {
			size += f.length();
		}
		return size;
	}

	public long getMaxBytes() {
		return maxBytes;
	}

	public AttStatus getStatus(int storageId) {
		return statusMap.computeIfAbsent(storageId, k -> new AttStatus());
	}

	private File[] listStoreFiles() {
		File[] files = storeDir.listFiles(f -> f.isFile() && f.getName().matches("\\d+"));
		return files == null ? new File[0] : files;
	}

	private static byte[] nameBytes(String name) {
		return name == null ? new byte[0] : name.getBytes(StandardCharsets.UTF_8);
	}
}
