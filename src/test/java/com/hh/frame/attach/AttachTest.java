/*
 * Exercises the attachment store. AttOutputStream appends a header and body to a numbered storage
 * file under a write lock, and AttInputStream reads a record back from a position. AttachTool
 * hands out storage files and enforces a space limit. The cases cover back-to-back layout,
 * fallback to the next file while one is locked, idle streams closed by a background thread, lock
 * release when opening fails, and the out-of-space error.
 */
package com.hh.frame.attach;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AttachTest {
	@TempDir
	File dir;

	private AttBean write(AttachTool tool, int id, String name, byte[] body) throws Exception {
		// Each call writes one whole record and closes the stream, which frees the storage file's
		// lock for the next writer.
		AttOutputStream out = new AttOutputStream(id, tool, name);
		out.write(body);
		AttBean att = out.getAtt();
		out.close();
		return att;
	}

	@Test
	void writeAndRead() throws Exception {
		AttachTool tool = new AttachTool(new File(dir, "store"), 0);
		byte[] b1 = new byte[1000], b2 = "0123456789".getBytes();
		new Random(1).nextBytes(b1);
		AttBean a1 = write(tool, 7, "一.bin", b1);
		AttBean a2 = write(tool, 8, "b.txt", b2);
		assertEquals(1, a1.getStorageId());
		assertEquals(1, a2.getStorageId());
		// Records are contiguous: the second starts where the first ends. The first record's
		// length is its header for the name plus 1000 body bytes.
		assertEquals(a1.getPos() + a1.getLen(), a2.getPos());
		assertEquals(AttachTool.getHeadLen("一.bin") + 1000, a1.getLen());
		// Storage file 1 ends exactly at the last record, with nothing trailing it.
		assertEquals(tool.getStorageFile(1).length(), a2.getPos() + a2.getLen());
		for (Object[] c : new Object[][] { { a1, b1 }, { a2, b2 } }) {
			AttBean w = (AttBean) c[0];
			try (AttInputStream in = new AttInputStream(tool.getStorageFile(w.getStorageId()), w.getPos(), tool)) {
				AttBean r = in.getAtt();
				assertEquals(w.getId(), r.getId());
				assertEquals(w.getName(), r.getName());
				assertEquals(w.getLen(), r.getLen());
				// The body length is the record length minus the header: 1000 and 10 here.
				assertEquals(((byte[]) c[1]).length, new AttInputStreamBean(in, r).getBodyLen());
				assertArrayEquals((byte[]) c[1], in.readAllBytes());
			}
		}
		// 头部位置不对时构造抛出异常，不返回没有附件信息的流
		assertThrows(IOException.class, () -> new AttInputStream(tool.getStorageFile(1), a1.getPos() + 1, tool));
		// 存储文件1被写锁住时，写入下一个存储文件
		try (AttOutputStream o1 = new AttOutputStream(9, tool, "x"); AttOutputStream o2 = new AttOutputStream(10, tool, "y")) {
			// o1 still holds file 1's lock while it is open, so the concurrent o2 is placed in
			// file 2.
			assertEquals(1, o1.getAtt().getStorageId());
			assertEquals(2, o2.getAtt().getStorageId());
		}
	}

	@Test
	void idleAndFailedOpen() throws Exception {
		// 正常关闭的流，其后台线程3秒后不能释放别的流此后加上的写锁
		AttachTool t1 = new AttachTool(new File(dir, "s1"), 0);
		write(t1, 1, "a", new byte[10]);
		// 停顿超过3秒的流由后台线程关闭，已写的内容和长度都要写入
		AttachTool t2 = new AttachTool(new File(dir, "s2"), 0);
		AttOutputStream idle = new AttOutputStream(3, t2, "c");
		idle.write("0123456789".getBytes());
		AttBean c = idle.getAtt();
		try (AttOutputStream b = new AttOutputStream(2, t1, "b")) {
			// b is written every 100 ms for about 3.6 s while idle sits untouched, which lets the
			// 3 s idle closer run. b's own lock must survive because b keeps writing.
			for (long end = System.currentTimeMillis() + 3600; System.currentTimeMillis() < end; Thread.sleep(100)) {
				b.write(1);
			}
			assertTrue(t1.getStatus(1).isWriteLocked());
		}
		// Reading idle's record after the background close shows that the bytes and length it had
		// written were stored.
		try (AttInputStream in = new AttInputStream(t2.getStorageFile(1), c.getPos(), t2)) {
			assertArrayEquals("0123456789".getBytes(), in.readAllBytes());
		}
		idle.close();
		// 打开存储文件失败时释放写锁
		AttachTool t3 = new AttachTool(new File(dir, "s3"), 0);
		// A directory where storage file 1 belongs makes the open fail.
		new File(dir, "s3/1").mkdir();
		assertThrows(IOException.class, () -> new AttOutputStream(4, t3, "d"));
		assertFalse(t3.getStatus(1).isWriteLocked());
	}

	@Test
	void spaceLimit() throws Exception {
		// With a space limit of 100, a 1000-byte body must fail with the out-of-space message.
		AttachTool tool = new AttachTool(new File(dir, "small"), 100);
		IOException e = assertThrows(IOException.class, () -> write(tool, 1, "a", new byte[1000]));
		assertEquals("存储位置可用的存储空间不足", e.getMessage());
	}
}
