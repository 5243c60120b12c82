/*
 * Drives AttCheckUtil.main end to end. Three attachments are written into a fresh store, their ids
 * and positions are recorded in an attach table on a test database, and the printed report is
 * captured from System.out. The report must list no invalid id while the table is consistent. It
 * must name each row whose position or length was altered. It must start with its usage text when
 * the config file does not exist.
 */
package com.hh.frame.attach;

import static org.junit.jupiter.api.Assertions.*;

import com.hh.frame.common.util.db.DbcoreTestDb;
import com.hh.frame.common.util.db.SqlExeUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AttCheckUtilTest {

	/** A consistent store lists no id; a wrong pos and a short len are each reported. */
	@Test
	void checkStoreAgainstTable(@TempDir Path dir) throws Exception {
		File store = dir.resolve("att").toFile();
		AttachTool tool = new AttachTool(store, 0);
		File json = dir.resolve("jdbc.json").toFile();
		// The JDBC config file is the first argument, followed by the store directory and store id
		// 3, which matches store_id in the inserted rows.
		Files.writeString(json.toPath(), "{\"url\": \"" + DbcoreTestDb.PG + "\", \"user\": \"hhtest\", \"password\": \"hhtest_pw\", \"use_ssh_tunnel\": true}");
		String[] args = {json.getPath(), store.getPath(), "3"};
		try (Connection conn = DbcoreTestDb.conn(DbcoreTestDb.PG)) {
			SqlExeUtil.executeUpdate(conn, "drop table if exists attach");
			SqlExeUtil.executeUpdate(conn, "create table attach (id int, name varchar(50), file_id int, pos bigint, len bigint, i_ts timestamp, store_id int)");
			try {
				for (int id = 1; id <= 3; id++) {
					AttBean att;
					try (AttOutputStream out = new AttOutputStream(id, tool, "a" + id + ".txt")) {
						// The bodies are 100, 200 and 300 bytes, written back to back through the
						// same tool.
						out.write(new byte[100 * id]);
						att = out.getAtt();
					}
					SqlExeUtil.executeUpdate(conn, String.format("insert into attach values (%d, 'a%d.txt', %d, %d, %d, now(), 3)",
							id, id, att.getStorageId(), att.getPos(), att.getLen()));
				}
				String out = runMain(args);
				assertTrue(out.contains("数据库记录个数3"), out);
				assertTrue(out.trim().endsWith("不合法的ID为---[]"), out);

				// Shifting id 2 by one byte means no header is found at its position. Shortening
				// id 1 by one byte makes its end miss the next record's start. The two cases
				// produce different report lines.
				SqlExeUtil.executeUpdate(conn, "update attach set pos = pos + 1 where id = 2");
				SqlExeUtil.executeUpdate(conn, "update attach set len = len - 1 where id = 1");
				out = runMain(args);
				assertTrue(out.contains("2---[StoreId:1,FileId:2,Name:a2.txt]找不到头部标识"), out);
				assertTrue(out.contains("1---[StoreId:1,FileId:1,Name:a1.txt]文件长度或者下一个文件有问题"), out);
				assertTrue(out.trim().endsWith("不合法的ID为---[1, 2]"), out);
			} finally {
				// The table is dropped in finally so a failed assertion does not leave it for the
				// next run.
				SqlExeUtil.executeUpdate(conn, "drop table attach");
			}
		}
		assertTrue(runMain(new String[]{"/nonexistent.json", store.getPath(), "3"}).startsWith("参数1:jdbc配置文件路径"));
	}

	private static String runMain(String[] args) throws Exception {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// main reports only through standard output, so System.out is swapped here and restored in
		// finally.
		PrintStream old = System.out;
		System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
		try {
			AttCheckUtil.main(args);
		} finally {
			System.setOut(old);
		}
		return buf.toString(StandardCharsets.UTF_8);
	}
}
