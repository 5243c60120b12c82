/*
 * Lets threads block in await until another thread calls single, using the object monitor and a
 * waiting flag.
 */
package com.hh.frame.common.base;

/**
 * 等待/唤醒工具，single时没有等待者则不保留信号
 */
public class WaitSingleTool {
	private boolean waiting;

	public synchronized void await() {
		waiting = true;
		try {
			// Looping on the flag keeps spurious wakeups from ending the wait early.
			while (waiting) {
				wait();
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} finally {
			waiting = false;
		}
	}

	public synchronized boolean isWaiting() {
		return waiting;
	}

	public synchronized void single() {
		if (waiting) {
			waiting = false;
			notifyAll();
		}
	}
}
