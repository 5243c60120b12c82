// 代替外部 ZModem 库 (没有可用的包): 按 ZModem 协议自写的最小实现 (接收, 发送, CRC16/CRC32, ZDLE 转义, 取消),
// 只有 TerminalStarter 调用的成员
package com.hh.frame.ssh.zmodem;

import com.hh.frame.ssh.zmodem.util.FileAdapter;
import com.hh.frame.ssh.zmodem.xfer.zm.util.ZModemObserver;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.CRC32;

public class ZModem {
	private static final int ZPAD = '*', ZDLE = 0x18, ZBIN = 'A', ZHEX = 'B', ZBIN32 = 'C';
	private static final int ZRQINIT = 0, ZRINIT = 1, ZSINIT = 2, ZACK = 3, ZFILE = 4, ZSKIP = 5, ZNAK = 6,
			ZABORT = 7, ZFIN = 8, ZRPOS = 9, ZDATA = 10, ZEOF = 11, ZFERR = 12, ZCAN = 16;
	private static final int ZCRCE = 'h', ZCRCG = 'i', ZCRCQ = 'j', ZCRCW = 'k', ZRUB0 = 'l', ZRUB1 = 'm';
	/** ZRINIT 的 ZF0: CANFDX|CANOVIO|CANFC32, 缓冲区大小 0 (流式) */
	private static final long RX_FLAGS = 0x23L << 24;
	private static final int CANFC32 = 0x20, ESCCTL = 0x40;
	/** ZFILE 的 ZF0: ZCBIN 二进制传输 */
	private static final long ZCBIN = 1L << 24;
	/** 每个子包最多 1024 字节数据: 转义后也在 TerminalStarter 的 8256 字节缓冲内 */
	private static final int BLOCK = 1024;
	/** 取消序列: 10 个 CAN, 10 个退格 */
	public static final byte[] ABORT = {24, 24, 24, 24, 24, 24, 24, 24, 24, 24, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
	/** 取消后等对方第一个字节最多 FIRST_MS, 之后 QUIET_MS 内没有新数据即认为对方已停 */
	private static final long FIRST_MS = 5000, QUIET_MS = 1000;
	private static final int[] CRC16 = new int[256];

	static {
		for (int i = 0; i < 256; i++) {
			int c = i << 8;
			for (int k = 0; k < 8; k++) {
				c = (c & 0x8000) != 0 ? (c << 1) ^ 0x1021 : c << 1;
			}
			CRC16[i] = c & 0xffff;
		}
	}

	/** 对方连发 5 个 CAN, 或本方 stop() */
	private static class Abort extends IOException {
	}

	private final InputStream in;
	private final OutputStream out;
	private final ZModemObserver observer;
	private final Charset charset;
	private volatile boolean stopped = false;
	private int cans = 0;
	/** 最近读到的头: 类型 + ZP0..ZP3 */
	private final byte[] hdr = new byte[5];
	/** 最近读到的头是 CRC32 的, 其后的子包也用 CRC32 */
	private boolean rx32 = false;
	/** 对方支持 CRC32, 发出的二进制头和子包用 CRC32 */
	private boolean tx32 = false;
	/** 对方要求转义所有控制字符 */
	private boolean escCtl = false;
	private final byte[] buf = new byte[8192];
	private int rxLen;
	private long lastShow;

	public ZModem(InputStream in, OutputStream out, ZModemObserver observer, String encoding) {
		this.in = in;
		this.out = out;
		this.observer = observer;
		this.charset = Charset.forName(encoding == null ? "UTF-8" : encoding);
	}

	/**
	 * 接收 sz 发来的文件, 写入目录 destDir (覆盖同名文件); 流开头已是对方的 ZRQINIT
	 */
	public void receive(FileAdapter destDir) throws IOException {
		OutputStream fos = null;
		String name = "";
		long size = 0, pos = 0;
		try {
			// 开头的 ZRQINIT 在循环中回应
			while (true) {
				switch (readHeader()) {
					case ZRQINIT:
						sendHex(ZRINIT, RX_FLAGS);
						break;
					case ZSINIT:
						readData();
						sendHex(ZACK, 0);
						break;
					case ZFILE:
						if (readData() < 0) {
							sendHex(ZNAK, 0);
							break;
						}
						String info = new String(buf, 0, rxLen, charset);
						int z = info.indexOf('\0');
						name = info.substring(0, z < 0 ? info.length() : z);
						name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
						String[] attrs = z < 0 ? new String[0] : info.substring(z + 1).trim().split("[\\s\0]+");
						size = attrs.length > 0 && attrs[0].matches("\\d+") ? Long.parseLong(attrs[0]) : -1;
						if (fos != null) {
							fos.close();
						}
						fos = destDir.getChild(name).getOutputStream();
						pos = 0;
						observer.update(false, name + " (" + size + " bytes)", true);
						sendHex(ZRPOS, 0);
						break;
					case ZDATA:
						if (fos == null) {
							break;
						}
						if (pos() != pos) {
							sendHex(ZRPOS, pos);
							break;
						}
						while (true) {
							int end = readData();
							if (end < 0) {
								sendHex(ZRPOS, pos);
								break;
							}
							fos.write(buf, 0, rxLen);
							pos += rxLen;
							show(false, name, pos, size, false);
							if (end == ZCRCW || end == ZCRCQ) {
								sendHex(ZACK, pos);
							}
							if (end == ZCRCW || end == ZCRCE) {
								break;
							}
						}
						break;
					case ZEOF:
						if (fos == null || pos() != pos) {
							break;
						}
						fos.close();
						fos = null;
						show(false, name, pos, size, true);
						sendHex(ZRINIT, RX_FLAGS);
						break;
					case ZFIN:
						sendHex(ZFIN, 0);
						// 读掉 ZFIN 头后的 CR 和 0x8a; 经过 pty 时 sz 最后的 "OO" 不会到达, 所以不等它
						read();
						read();
						observer.update(false, "done", true);
						return;
					case ZCAN:
					case ZABORT:
					case ZFERR:
						throw new Abort();
					default:
				}
			}
		} catch (Abort e) {
			drain(in, out);
			observer.update(false, "canceled", true);
		} catch (IOException e) {
			// 例如文件写不了: 让远端的 sz 也停下
			stop();
			throw e;
		} finally {
			if (fos != null) {
				fos.close();
			}
		}
	}

	/**
	 * 把文件发给 rz (键是远端文件名); 流开头已是对方的 ZRINIT, 之前可能还有对 ZRQINIT 回应的多余 ZRINIT
	 */
	public void send(Map<String, FileAdapter> filesByName) throws IOException {
		try {
			while (readHeader() != ZRINIT) {
			}
			tx32 = (hdr[4] & CANFC32) != 0;
			escCtl = (hdr[4] & ESCCTL) != 0;
			for (Map.Entry<String, FileAdapter> e : filesByName.entrySet()) {
				if (!e.getValue().isDirectory()) {
					sendFile(e.getKey(), e.getValue());
				}
			}
			sendHex(ZFIN, 0);
			while (readHeader() != ZFIN) {
			}
			write(new byte[]{'O', 'O'});
			// 读掉 ZFIN 头后的 CR 和 0x8a, 免得显示在终端里
			read();
			read();
			observer.update(true, "done", true);
		} catch (Abort e) {
			drain(in, out);
			observer.update(true, "canceled", true);
		} catch (IOException e) {
			stop();
			throw e;
		}
	}

	/**
	 * 停止传输: 发出取消序列, 传输在下一次读时结束
	 */
	public void stop() {
		synchronized (out) {
			try {
				if (!stopped) {
					out.write(ABORT);
					out.flush();
				}
			} catch (IOException e) {
				// 连接已断, 传输同样会结束
			}
			stopped = true;
		}
	}

	/**
	 * 取消之后: 读掉并丢弃对方还在发的数据 (数据子包, 它的取消回应), 直到对方停下 (一段时间没有新数据) 才返回.
	 * 对方退出时清空终端输出队列, 它的取消回应和 shell 随后的提示符也在丢掉的数据里, 所以读到过数据就发一个回车,
	 * 让 shell 重新显示提示符. 由读终端的线程调用: 静默期到了由另一线程打断它阻塞的读
	 */
	public static void drain(InputStream in, OutputStream out) {
		Thread reader = Thread.currentThread();
		AtomicLong last = new AtomicLong(System.currentTimeMillis() + FIRST_MS - QUIET_MS);
		boolean[] reading = {true};
		Thread watch = new Thread(() -> {
			try {
				for (long left; (left = last.get() + QUIET_MS - System.currentTimeMillis()) > 0; ) {
					Thread.sleep(left);
				}
			} catch (InterruptedException e) {
				return;
			}
			synchronized (reading) {
				if (reading[0]) {
					reader.interrupt();
				}
			}
		}, "ZModemDrain");
		watch.setDaemon(true);
		watch.start();
		boolean got = false;
		try {
			while (in.read() >= 0) {
				got = true;
				last.set(System.currentTimeMillis());
			}
		} catch (IOException e) {
			// 读被打断 (对方已停), 或连接已断
		}
		synchronized (reading) {
			reading[0] = false;
			Thread.interrupted();
		}
		watch.interrupt();
		if (got) {
			synchronized (out) {
				try {
					out.write('\r');
					out.flush();
				} catch (IOException e) {
					// 连接已断
				}
			}
		}
	}

	private void sendFile(String name, FileAdapter f) throws IOException {
		long size = f.length();
		byte[] n = name.getBytes(charset);
		String attrs = size + " " + Long.toOctalString(System.currentTimeMillis() / 1000) + " 100644";
		ByteArrayOutputStream info = new ByteArrayOutputStream();
		info.write(n, 0, n.length);
		info.write(0);
		info.write(attrs.getBytes(charset), 0, attrs.length());
		info.write(0);
		observer.update(true, name + " (" + size + " bytes)", true);
		boolean sent = false;
		sendBin(ZFILE, ZCBIN);
		sendData(info.toByteArray(), info.size(), ZCRCW);
		while (true) {
			switch (readHeader()) {
				case ZRINIT:
					if (sent) {
						return;
					}
					break;
				case ZSKIP:
					return;
				case ZRPOS:
					sendFrom(f, name, pos(), size);
					sent = true;
					break;
				case ZNAK:
					if (!sent) {
						sendBin(ZFILE, ZCBIN);
						sendData(info.toByteArray(), info.size(), ZCRCW);
					}
					break;
				case ZCAN:
				case ZABORT:
				case ZFERR:
					throw new Abort();
				default:
			}
		}
	}

	/** 从 pos 起发送 ZDATA 和子包, 最后 ZEOF */
	private void sendFrom(FileAdapter f, String name, long pos, long size) throws IOException {
		try (InputStream is = f.getInputStream()) {
			for (long k = pos; k > 0; ) {
				long s = is.skip(k);
				if (s <= 0) {
					break;
				}
				k -= s;
			}
			sendBin(ZDATA, pos);
			byte[] b = new byte[BLOCK];
			while (true) {
				int n = 0;
				for (int r; n < BLOCK && (r = is.read(b, n, BLOCK - n)) >= 0; ) {
					n += r;
				}
				pos += n;
				boolean last = n < BLOCK || pos >= size;
				sendData(b, n, last ? ZCRCE : ZCRCG);
				show(true, name, pos, size, last);
				if (last) {
					break;
				}
			}
			sendBin(ZEOF, pos);
		}
	}

	private void show(boolean sender, String name, long pos, long size, boolean force) {
		long now = System.currentTimeMillis();
		if (force || now - lastShow >= 100) {
			lastShow = now;
			long pct = size > 0 ? pos * 100 / size : 100;
			observer.update(sender, name + ": " + pct + "% " + pos + "/" + size, false);
		}
	}

	private long pos() {
		return (hdr[1] & 0xffL) | (hdr[2] & 0xffL) << 8 | (hdr[3] & 0xffL) << 16 | (hdr[4] & 0xffL) << 24;
	}

	private static byte[] header(int type, long pos) {
		return new byte[]{(byte) type, (byte) pos, (byte) (pos >> 8), (byte) (pos >> 16), (byte) (pos >> 24)};
	}

	private static int crc16(int crc, int b) {
		return ((crc << 8) ^ CRC16[((crc >> 8) ^ b) & 0xff]) & 0xffff;
	}

	/** 写出并立即 flush; stop() 之后不再写 */
	private void write(byte[] b) throws IOException {
		synchronized (out) {
			if (stopped) {
				throw new Abort();
			}
			out.write(b);
			out.flush();
		}
	}

	private void sendHex(int type, long pos) throws IOException {
		byte[] h = header(type, pos);
		int crc = 0;
		StringBuilder sb = new StringBuilder("**\u0018B");
		for (byte b : h) {
			crc = crc16(crc, b & 0xff);
			sb.append(String.format("%02x", b & 0xff));
		}
		sb.append(String.format("%04x", crc)).append("\r\u008a");
		if (type != ZFIN && type != ZACK) {
			sb.append('\u0011');
		}
		write(sb.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
	}

	private void sendBin(int type, long pos) throws IOException {
		byte[] h = header(type, pos);
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		b.write(ZPAD);
		b.write(ZDLE);
		b.write(tx32 ? ZBIN32 : ZBIN);
		for (byte x : h) {
			esc(b, x);
		}
		escCrc(b, h, h.length, -1);
		write(b.toByteArray());
	}

	private void sendData(byte[] data, int len, int end) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream(len * 2 + 16);
		for (int i = 0; i < len; i++) {
			esc(b, data[i]);
		}
		b.write(ZDLE);
		b.write(end);
		escCrc(b, data, len, end);
		write(b.toByteArray());
	}

	/** 写 CRC (end >= 0 时也算入帧结束符): CRC32 低字节在前, CRC16 高字节在前 */
	private void escCrc(ByteArrayOutputStream b, byte[] data, int len, int end) {
		if (tx32) {
			CRC32 c = new CRC32();
			c.update(data, 0, len);
			if (end >= 0) {
				c.update(end);
			}
			long v = c.getValue();
			for (int i = 0; i < 4; i++) {
				esc(b, (byte) (v >> (8 * i)));
			}
		} else {
			int crc = 0;
			for (int i = 0; i < len; i++) {
				crc = crc16(crc, data[i] & 0xff);
			}
			if (end >= 0) {
				crc = crc16(crc, end);
			}
			esc(b, (byte) (crc >> 8));
			esc(b, (byte) crc);
		}
	}

	private void esc(ByteArrayOutputStream b, byte x) {
		int c = x & 0xff;
		switch (c) {
			case ZDLE:
			case 0x10:
			case 0x11:
			case 0x13:
			case 0x90:
			case 0x91:
			case 0x93:
			case 0x98:
				b.write(ZDLE);
				b.write(c ^ 0x40);
				break;
			default:
				if (escCtl && (c & 0x60) == 0) {
					b.write(ZDLE);
					b.write(c ^ 0x40);
				} else {
					b.write(c);
				}
		}
	}

	private int read() throws IOException {
		if (stopped) {
			throw new Abort();
		}
		int c = in.read();
		if (c < 0) {
			throw new EOFException("ZModem: stream closed");
		}
		cans = c == ZDLE ? cans + 1 : 0;
		if (cans >= 5) {
			throw new Abort();
		}
		return c;
	}

	/** 读一个转义后的字节; 帧结束符返回 0x100|类型, 错误返回 -1 */
	private int zdlRead() throws IOException {
		while (true) {
			int c = read();
			if (c == 0x11 || c == 0x13 || c == 0x91 || c == 0x93) {
				continue;
			}
			if (c != ZDLE) {
				return c;
			}
			c = read();
			switch (c) {
				case ZCRCE:
				case ZCRCG:
				case ZCRCQ:
				case ZCRCW:
					return 0x100 | c;
				case ZRUB0:
					return 0x7f;
				case ZRUB1:
					return 0xff;
				default:
					return (c & 0x60) == 0x40 ? c ^ 0x40 : -1;
			}
		}
	}

	/** 跳过垃圾, 读下一个 CRC 正确的头, 返回类型 */
	private int readHeader() throws IOException {
		while (true) {
			int c = read();
			if (c != ZPAD) {
				continue;
			}
			do {
				c = read();
			} while (c == ZPAD);
			if (c != ZDLE) {
				continue;
			}
			c = read();
			byte[] h = new byte[5];
			boolean ok;
			if (c == ZHEX) {
				ok = readHex(h);
			} else if (c == ZBIN || c == ZBIN32) {
				rx32 = c == ZBIN32;
				ok = readBin(h);
			} else {
				continue;
			}
			if (ok) {
				System.arraycopy(h, 0, hdr, 0, 5);
				return h[0];
			}
		}
	}

	private boolean readHex(byte[] h) throws IOException {
		int crc = 0;
		for (int i = 0; i < 7; i++) {
			int hi = Character.digit(read(), 16), lo = Character.digit(read(), 16);
			if (hi < 0 || lo < 0) {
				return false;
			}
			if (i < 5) {
				h[i] = (byte) (hi << 4 | lo);
			}
			crc = crc16(crc, hi << 4 | lo);
		}
		// 连同收到的 CRC 一起计算, 结果为 0 即正确
		rx32 = false;
		return crc == 0;
	}

	private boolean readBin(byte[] h) throws IOException {
		for (int i = 0; i < 5; i++) {
			int c = zdlRead();
			if (c < 0 || c > 0xff) {
				return false;
			}
			h[i] = (byte) c;
		}
		return checkCrc(h, 5, -1);
	}

	/** 读一个数据子包到 buf (长度 rxLen), 返回帧结束符; CRC 或格式错返回 -1 */
	private int readData() throws IOException {
		rxLen = 0;
		while (true) {
			int c = zdlRead();
			if (c < 0) {
				return -1;
			}
			if (c > 0xff) {
				return checkCrc(buf, rxLen, c & 0xff) ? c & 0xff : -1;
			}
			if (rxLen == buf.length) {
				return -1;
			}
			buf[rxLen++] = (byte) c;
		}
	}

	private boolean checkCrc(byte[] data, int len, int end) throws IOException {
		int n = rx32 ? 4 : 2;
		long v = 0;
		for (int i = 0; i < n; i++) {
			int c = zdlRead();
			if (c < 0 || c > 0xff) {
				return false;
			}
			v = rx32 ? v | (long) c << (8 * i) : v << 8 | c;
		}
		if (rx32) {
			CRC32 c = new CRC32();
			c.update(data, 0, len);
			if (end >= 0) {
				c.update(end);
			}
			return v == c.getValue();
		}
		int crc = 0;
		for (int i = 0; i < len; i++) {
			crc = crc16(crc, data[i] & 0xff);
		}
		if (end >= 0) {
			crc = crc16(crc, end);
		}
		return v == crc;
	}
}
