/*
 * Lets test threads run code on the EDT and wait for components to appear. edt runs a Callable
 * through invokeAndWait and returns its result on the calling thread, or rethrows its exception
 * there. find calls edt repeatedly; each time it walks the showing component tree of every window
 * with search, until something matches or the attempts run out.
 */
package com.hh.frame.swingui.view;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.SwingUtilities;

/**
 * Runs code on the EDT and finds components in the showing windows (tests run under Xvfb, DISPLAY=:99).
 */
public class SwingTestUtil {

	/**
	 * The result and the exception cross threads through AtomicReferences; invokeAndWait returns
	 * only after the task has run, so both are set when they are read. An exception is rethrown as
	 * it is, not wrapped. Calling edt from the EDT itself fails, because invokeAndWait throws
	 * there.
	 */
	public static <T> T edt(Callable<T> c) throws Exception {
		AtomicReference<T> r = new AtomicReference<>();
		AtomicReference<Exception> err = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				r.set(c.call());
			} catch (Exception e) {
				err.set(e);
			}
		});
		if (err.get() != null) {
			throw err.get();
		}
		return r.get();
	}

	/** Waits up to 5 s for a showing component of the type that matches. */
	public static <T extends Component> T find(Class<T> type, Predicate<T> p) throws Exception {
		// 100 attempts with 50 ms sleeps make up the 5 s. The sleep happens outside edt, so the
		// EDT stays free to show the window.
		for (int i = 0; i < 100; i++) {
			T t = edt(() -> {
				for (Window w : Window.getWindows()) {
					T f = search(w, type, p);
					if (f != null) {
						return f;
					}
				}
				return null;
			});
			if (t != null) {
				return t;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("not shown: " + type.getSimpleName());
	}

	/**
	 * Searches depth-first, testing a component before its children and returning the first match
	 * in child order. A component that is not showing cuts off its whole subtree.
	 */
	private static <T extends Component> T search(Component c, Class<T> type, Predicate<T> p) {
		if (!c.isShowing()) {
			return null;
		}
		if (type.isInstance(c) && p.test(type.cast(c))) {
			return type.cast(c);
		}
		if (c instanceof Container) {
			for (Component k : ((Container) c).getComponents()) {
				T f = search(k, type, p);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}
}
