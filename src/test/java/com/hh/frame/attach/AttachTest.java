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
		assertEquals(a1.getPos() + a1.getLen(), a2.getPos());
		assertEquals(AttachTool.getHeadLen("一.bin") + 1000, a1.getLen());
		assertEquals(tool.getStorageFile(1).length(), a2.getPos() + a2.getLen());
		for (Object[] c : new Object[][] { { a1, b1 }, { a2, b2 } }) {
			AttBean w = (AttBean) c[0];
			try (AttInputStream in = new AttInputStream(tool.getStorageFile(w.getStorageId()), w.getPos(), tool)) {
				AttBean r = in.getAtt();
				assertEquals(w.getId(), r.getId());
				assertEquals(w.getName(), r.getName());
				assertEquals(w.getLen(), r.getLen());
				assertEquals(((byte[]) c[1]).length, new AttInputStreamBean(in, r).getBodyLen());
				assertArrayEquals((byte[]) c[1], in.readAllBytes());
			}
		}
		// 存储文件1被写锁住时，写入下一个存储文件
		try (AttOutputStream o1 = new AttOutputStream(9, tool, "x"); AttOutputStream o2 = new AttOutputStream(10, tool, "y")) {
			assertEquals(1, o1.getAtt().getStorageId());
			assertEquals(2, o2.getAtt().getStorageId());
		}
	}

	@Test
	void spaceLimit() throws Exception {
		AttachTool tool = new AttachTool(new File(dir, "small"), 100);
		IOException e = assertThrows(IOException.class, () -> write(tool, 1, "a", new byte[1000]));
		assertEquals("存储位置可用的存储空间不足", e.getMessage());
	}
}
