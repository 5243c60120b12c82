package com.hh.frame.term.widge;

import static com.hh.frame.term.widge.TermTestKit.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hh.frame.common.base.SshBean;
import com.hh.frame.term.panel.TerminalPanel;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.swing.TransferHandler;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** 终端里 sz 下载和拖放 rz (SFTP 会话里 put) 上传, 经 TerminalStarter 的 ZModem 与 sshd :2222 上的 lrzsz 传输, 逐字节相同 */
class HTermCompZModemTest {

	/** 远端用户可读写的目录 */
	private static Path dir(Path parent, String name) throws Exception {
		Path d = Files.createDirectories(parent.resolve(name));
		Files.setPosixFilePermissions(parent, PosixFilePermissions.fromString("rwxrwxrwx"));
		return Files.setPosixFilePermissions(d, PosixFilePermissions.fromString("rwxrwxrwx"));
	}

	/** 一个大于 64 KiB 的随机文件, 一个含全部字节值的文件 */
	private static List<File> files(Path dir) throws Exception {
		byte[] big = new byte[70000];
		new Random(7).nextBytes(big);
		byte[] all = new byte[512];
		for (int i = 0; i < all.length; i++) {
			all[i] = (byte) i;
		}
		return List.of(Files.write(dir.resolve("big.bin"), big).toFile(), Files.write(dir.resolve("all.bin"), all).toFile());
	}

	private static void waitSame(List<File> fs, Path to) throws Exception {
		for (File f : fs) {
			File t = to.resolve(f.getName()).toFile();
			waitFor(() -> {
				try {
					return t.length() == f.length() && Arrays.equals(Files.readAllBytes(f.toPath()), Files.readAllBytes(t.toPath()));
				} catch (Exception e) {
					return false;
				}
			}, () -> t + " byte for byte");
		}
	}

	private static HTermComp open(Path logs) throws Exception {
		HTermComp tc = edt(() -> new HTermComp(config(logs), ssh("zm")));
		waitLog(logs, "$ ", 1);
		return tc;
	}

	/** 传输后 (ZModem 头之后又出现提示符) 终端照常工作 */
	private static void goesOn(HTermComp tc, Path logs) throws Exception {
		waitFor(() -> log(logs).lastIndexOf("$ ") > log(logs).lastIndexOf("\u0018B0"), () -> "prompt after the transfer");
		tc.sendString("echo after-$((6*7))\n");
		waitLog(logs, "after-42", 1);
		tc.close();
	}

	@Test
	void szDownloadsIntoDownloadPath(@TempDir Path tmp) throws Exception {
		List<File> fs = files(dir(tmp, "remote"));
		Path down = tmp.resolve("down"), logs = tmp.resolve("logs");
		HTermComp tc = open(logs);
		tc.setDownloadPath(down.toString());
		tc.sendString("sz " + fs.get(0) + " " + fs.get(1) + "\n");
		waitSame(fs, down);
		goesOn(tc, logs);
	}

	/** Ctrl+C 取消大文件的 sz: 之后终端不显示文件的字节, 提示符回来 */
	@Test
	void ctrlCCancelsSz(@TempDir Path tmp) throws Exception {
		byte[] big = new byte[48 << 20];
		new Random(7).nextBytes(big);
		File f = Files.write(dir(tmp, "remote").resolve("huge.bin"), big).toFile();
		Path down = tmp.resolve("down"), logs = tmp.resolve("logs");
		HTermComp tc = open(logs);
		tc.setDownloadPath(down.toString());
		int mark = log(logs).length();
		tc.sendString("sz " + f + "\n");
		File got = down.resolve(f.getName()).toFile();
		waitFor(() -> got.length() > 0, () -> "download started");
		tc.sendString("\u0003");
		waitFor(() -> log(logs).lastIndexOf("$ ") > log(logs).lastIndexOf("\u0018B0"), () -> "prompt after the cancel");
		String after = log(logs).substring(mark);
		assertTrue(after.length() < 1000, after);
		assertTrue(got.length() < big.length);
		goesOn(tc, logs);
	}

	@Test
	void droppedFilesGoUpByRz(@TempDir Path tmp) throws Exception {
		List<File> fs = files(Files.createDirectory(tmp.resolve("local")));
		Path remote = dir(tmp, "remote"), logs = tmp.resolve("logs");
		HTermComp tc = open(logs);
		tc.sendString("cd " + remote + "\n");
		drop(tc, fs);
		waitSame(fs, remote);
		goesOn(tc, logs);
	}

	/** SFTP 会话里拖放: 带空格的路径是 put 的一个参数 */
	@Test
	void droppedFileGoesUpBySftpPut(@TempDir Path tmp) throws Exception {
		List<File> fs = List.of(Files.write(dir(tmp, "local").resolve("a b.txt"), "put\n".getBytes()).toFile());
		Path remote = dir(tmp, "remote"), logs = tmp.resolve("logs");
		SshBean b = ssh("sf");
		b.setSftp(true);
		HTermComp tc = edt(() -> new HTermComp(config(logs), b));
		waitLog(logs, "$ ", 1);
		tc.sendString("cd " + remote + " && sftp -D /usr/lib/openssh/sftp-server\n");
		waitLog(logs, "sftp> ", 1);
		drop(tc, fs);
		waitSame(fs, remote);
		tc.close();
	}

	/** 把文件拖放到终端上 */
	private static void drop(HTermComp tc, List<File> fs) throws Exception {
		TerminalPanel p = ((HHTermWidget) tc.getComp()).myTerminalPanel;
		Transferable t = new Transferable() {
			public DataFlavor[] getTransferDataFlavors() {
				return new DataFlavor[] { DataFlavor.javaFileListFlavor };
			}

			public boolean isDataFlavorSupported(DataFlavor f) {
				return DataFlavor.javaFileListFlavor.equals(f);
			}

			public Object getTransferData(DataFlavor f) {
				return fs;
			}
		};
		edt(() -> p.getTransferHandler().importData(new TransferHandler.TransferSupport(p, t)));
	}
}
