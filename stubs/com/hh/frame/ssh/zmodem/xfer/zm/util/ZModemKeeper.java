// 代替外部 ZModem 库 (无法获得) 的会话保持类: 选择文件时定时发一个字节, 让远端 rz 继续等待
package com.hh.frame.ssh.zmodem.xfer.zm.util;

import com.hh.frame.ssh.zmodem.ZModem;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ZModemKeeper {
	/**
	 * rz 收到任何字节都重新等 10 秒; 发 ZRQINIT 的话 rz 每次回一个 ZRINIT, 取消后这些多余的头会让终端再次开始上传,
	 * 所以只发一个 NUL (rz 当垃圾丢掉, 不回应; 到了 shell 也没有作用)
	 */
	private static final byte[] KEEP = {0};
	/** rz 每 10 秒没有输入就重发 ZRINIT, 第 10 次放弃: 每 9 秒发一次, 75 秒超时 */
	private static final long KEEP_MS = 9000, TIMEOUT_MS = 75000;

	private final InputStream in;
	private final OutputStream out;
	private final Object lock = new Object();
	private Thread thread;
	private boolean stop = false;
	private volatile boolean canceled = false;
	private volatile boolean timeout = false;

	public ZModemKeeper(InputStream in, OutputStream out) {
		this.in = in;
		this.out = out;
	}

	/** 只写不读; 超时后只记下超时并关闭选择框, 取消序列由读终端的线程调用 cancel() 发出 (这个线程不读终端) */
	public void startKeepSession(JFileChooser ch) {
		thread = new Thread(() -> {
			long begin = System.currentTimeMillis();
			try {
				synchronized (lock) {
					while (!stop) {
						long left = TIMEOUT_MS - (System.currentTimeMillis() - begin);
						if (left <= 0) {
							timeout = true;
							SwingUtilities.invokeLater(ch::cancelSelection);
							return;
						}
						lock.wait(Math.min(KEEP_MS, left));
						if (!stop && System.currentTimeMillis() - begin < TIMEOUT_MS) {
							synchronized (out) {
								out.write(KEEP);
								out.flush();
							}
						}
					}
				}
			} catch (InterruptedException | IOException e) {
				// 连接已断
			}
		}, "ZModemKeeper");
		thread.setDaemon(true);
		thread.start();
	}

	/** 停止发送并等线程结束 */
	public void stopKeepSession() {
		synchronized (lock) {
			stop = true;
			lock.notifyAll();
		}
		try {
			if (thread != null && thread != Thread.currentThread()) {
				thread.join();
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** 由读终端的线程调用: 发出取消序列, 并丢掉 rz 的回应, 直到它停下 */
	public void cancel() {
		synchronized (out) {
			try {
				out.write(ZModem.ABORT);
				out.flush();
			} catch (IOException e) {
				// 连接已断
			}
		}
		canceled = true;
		ZModem.drain(in, out);
	}

	public boolean isCanceled() {
		return canceled;
	}

	public boolean isTimeout() {
		return timeout;
	}
}
