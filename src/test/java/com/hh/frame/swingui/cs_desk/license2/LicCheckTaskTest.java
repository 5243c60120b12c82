/*
 * Checks that a licence check task backed by an invalid licence file runs one check per start, and
 * that neither its dialog hook nor its expiry hook is called. The manager and the task are
 * subclassed only to count calls. waitFor polls a counter, then waits a further 200 ms, so that an
 * extra, unwanted call also fails the assertion.
 */
package com.hh.frame.swingui.cs_desk.license2;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class LicCheckTaskTest {

	@TempDir
	File dir;

	/**
	 * Polls up to 100 times at 20 ms each (about 2 s) for n to reach v, then sleeps 200 ms more.
	 * The assertEquals therefore fails on too few calls and also on a late extra one.
	 */
	private static void waitFor(AtomicInteger n, int v) throws InterruptedException {
		for (int i = 0; i < 100 && n.get() < v; i++) {
			Thread.sleep(20);
		}
		Thread.sleep(200);
		assertEquals(v, n.get());
	}

	/** A bad licence makes one check and nothing else; only cancel lets start check again. */
	@Test
	public void badLicenceDoesNothing() throws Exception {
		Files.writeString(new File(dir, "a.dat").toPath(), "made up");
		AtomicInteger checks = new AtomicInteger();
		AtomicInteger hooks = new AtomicInteger();
		LicMgr mgr = new LicMgr(dir, "k") {
			@Override
			public LicCheckResult check() {
				checks.incrementAndGet();
				return super.check();
			}
		};
		LicCheckTask task = new LicCheckTask(mgr, 0.001f) {
			@Override
			public void showLicDlg() {
				hooks.incrementAndGet();
			}

			@Override
			protected void onExpiredExit() {
				hooks.incrementAndGet();
			}
		};
		task.start();
		waitFor(checks, 1);
		// A second start without a cancel in between makes no new check: the count stays at 1.
		task.start();
		waitFor(checks, 1);
		task.cancel();
		// After cancel, start checks again, so the count reaches 2.
		task.start();
		waitFor(checks, 2);
		task.stop();
		// Neither showLicDlg nor onExpiredExit was called during any of the three starts.
		assertEquals(0, hooks.get());
	}
}
