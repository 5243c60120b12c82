package com.hh.frame.term.widge;

import static org.junit.jupiter.api.Assertions.fail;

import com.hh.frame.common.base.SshBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;

/** 终端测试的启动器: 在 EDT 上建组件放进窗口, 通过会话日志观察远端输出 (需要 DISPLAY=:99 和 scripts/services.sh 的服务) */
public class TermTestKit {

	public static <T> T edt(Callable<T> c) throws Exception {
		Object[] r = new Object[1];
		Exception[] err = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				r[0] = c.call();
			} catch (Exception e) {
				err[0] = e;
			}
		});
		if (err[0] != null) {
			throw err[0];
		}
		@SuppressWarnings("unchecked")
		T t = (T) r[0];
		return t;
	}

	public static JFrame show(JComponent comp) throws Exception {
		return edt(() -> {
			JFrame f = new JFrame("term");
			f.add(comp);
			f.pack();
			f.setVisible(true);
			return f;
		});
	}

	public static SshBean ssh(String name) {
		SshBean b = new SshBean();
		b.setName(name);
		b.setIp("127.0.0.1");
		b.setPort(2222);
		b.setUser("hhtest");
		b.setPassword("Hh_test_2026");
		return b;
	}

	public static TermConfig config(Path logDir) {
		TermConfig c = new TermConfig();
		c.setLogPath(logDir.toString());
		c.setDownloadPath(logDir.toString());
		return c;
	}

	public static void waitFor(BooleanSupplier cond, Supplier<String> what) throws InterruptedException {
		for (int i = 0; i < 300; i++) {
			if (cond.getAsBoolean()) {
				return;
			}
			Thread.sleep(50);
		}
		fail("timeout: " + what.get());
	}

	/** 日志目录里唯一的日志文件的内容 */
	public static String log(Path dir) {
		File[] fs = dir.toFile().listFiles();
		try {
			return fs == null || fs.length != 1 ? "" : FileUtils.readFileToString(fs[0], StandardCharsets.UTF_8);
		} catch (Exception e) {
			return "";
		}
	}

	/** 等日志里出现 want 的第 n 次 */
	public static void waitLog(Path dir, String want, int n) throws InterruptedException {
		waitFor(() -> log(dir).split(java.util.regex.Pattern.quote(want), -1).length > n, () -> want + " x" + n + " in\n" + log(dir));
	}
}
