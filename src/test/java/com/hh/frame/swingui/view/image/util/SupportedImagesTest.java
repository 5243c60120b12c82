/*
 * Checks SupportedImages' suffix rules, then loads a folder with AsyncFileLoader using that
 * filter. The loader must report the matching files from a thread other than the test thread and
 * then signal that it has finished. The files are created empty, so only their names can matter to
 * the filter.
 */
package com.hh.frame.swingui.view.image.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class SupportedImagesTest {

	@TempDir
	Path dir;

	@Test
	public void suffixChecksAndBackgroundLoading() throws Exception {
		// An upper-case suffix is accepted for reading.
		assertTrue(SupportedImages.isSupportedRead(new File("a.PNG")));
		assertFalse(SupportedImages.isSupportedRead(new File("a.txt")));
		assertTrue(SupportedImages.isSupportedImage(new File("b.jpg")));
		// The String overload takes a bare suffix; "tif" is refused here.
		assertFalse(SupportedImages.isSupportedImage("tif"));
		assertFalse(SupportedImages.getWriterSuffixes().contains("wbmp"));
		assertEquals(16, SupportedImages.getDefaultIcon().getIconWidth());

		for (String n : new String[]{"a.png", "b.txt", "c.png"}) {
			Files.createFile(dir.resolve(n));
		}
		// A CopyOnWriteArrayList, because onFileAdd runs on the loader's thread while the test
		// thread reads the list after the latch.
		List<File> added = new CopyOnWriteArrayList<>();
		CountDownLatch done = new CountDownLatch(1);
		Thread test = Thread.currentThread();
		AsyncFileLoader loader = new AsyncFileLoader() {
			@Override
			protected void onFileAdd(File f) {
				// An assertion failing here is thrown on the loader's thread, so the test sees it
				// only through its effect on added or on the latch.
				assertNotSame(test, Thread.currentThread());
				added.add(f);
			}

			@Override
			protected void onFinished() {
				done.countDown();
			}
		};
		// b.txt is filtered out by its suffix, while the empty .png files pass.
		loader.changeFolder(dir.toString(), SupportedImages::isSupportedRead);
		assertTrue(done.await(10, TimeUnit.SECONDS));
		loader.stop();
		// Names are sorted, so the order in which the loader reports the files does not matter.
		assertEquals(List.of("a.png", "c.png"), added.stream().map(File::getName).sorted().collect(Collectors.toList()));
	}
}
