/*
 * Unit tests for the common utilities, mostly one test per utility. They cover character
 * classification, file CRC32, class and resource loading, color and date conversion, error text,
 * file type sniffing, running processes, random values and passwords, string splitting, the editor
 * help list and template rendering. File-based cases write into a JUnit temporary directory, and
 * the process cases run bash commands.
 */
package com.hh.frame.common.util;

import static org.junit.jupiter.api.Assertions.*;

import com.eclipsesource.json.Json;
import com.hh.frame.common.base.FileTypeEnum;
import com.hh.frame.common.base.PassConfBean;
import com.hh.frame.common.util.CharUtil.CharType;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarOutputStream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;

import javax.imageio.ImageIO;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommonUtilTest {
	@TempDir
	File dir;

	@Test
	void charUtil() {
		assertEquals(CharType.CHINESE, CharUtil.checkType('中'));
		assertEquals(CharType.LETTER, CharUtil.checkType('A'));
		assertEquals(CharType.NUM, CharUtil.checkType('5'));
		assertEquals(CharType.DELIMITER, CharUtil.checkType(','));
		assertEquals(CharType.UTF8_BOM, CharUtil.checkType('\uFEFF'));
		assertTrue(CharUtil.isUtf8Charset("中文".getBytes(StandardCharsets.UTF_8)));
		assertFalse(CharUtil.isLikelyGarbled("abc"));
		// Chinese encoded as GBK and decoded as UTF-8 yields replacement characters, which count
		// as garbled.
		assertTrue(CharUtil.isLikelyGarbled(new String("中文".getBytes(Charset.forName("GBK")), StandardCharsets.UTF_8)));
	}

	@Test
	void crc32() throws Exception {
		byte[] data = new byte[5000];
		new java.util.Random(1).nextBytes(data);
		File f = new File(dir, "d");
		Files.write(f.toPath(), data);
		CRC32 all = new CRC32(), part = new CRC32();
		all.update(data);
		part.update(data, 100, 3000);
		// Both overloads are compared with java.util.zip.CRC32. The 512-byte buffer is smaller
		// than the 5000-byte file, so reading spans many refills. The ranged form covers bytes 100
		// through 3099.
		assertEquals(all.getValue(), CheckSumUtil.getChecksumCRC32(f, new byte[512]));
		assertEquals(part.getValue(), CheckSumUtil.getChecksumCRC32(f, new byte[512], 100, 3000));
	}

	@Test
	void classLoad() throws Exception {
		assertEquals("a\nb\n", ClassLoadUtil.loadTextRes(getClass(), "x.txt"));
		assertEquals(Arrays.asList("a", "b"), ClassLoadUtil.loadTextRes2Lines(getClass(), "x.txt"));
		assertArrayEquals("a\nb\n".getBytes(), ClassLoadUtil.load2Bytes(getClass(), "x.txt"));
		// Exactly one entry with that name exists in the package.
		assertEquals(1, ClassLoadUtil.countResInPkg("com/hh/frame/common/util", "ClassLoadUtil.class"));
		assertTrue(ClassLoadUtil.getClassDirFile(ClassLoadUtil.class).isDirectory());
		// 一个类的jar
		File src = new File(dir, "p/C.java");
		src.getParentFile().mkdirs();
		Files.writeString(src.toPath(), "package p; public class C { public String toString() { return \"C!\"; } }");
		// The compiler writes C.class next to its source under p, and the jar then packs it under
		// its package path.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, src.getPath()));
		File jar = new File(dir, "c.jar");
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
			out.putNextEntry(new ZipEntry("p/C.class"));
			out.write(Files.readAllBytes(new File(dir, "p/C.class").toPath()));
		}
		// C is not on the test classpath, so both loading paths must build p.C from the jar alone.
		assertEquals("C!", ClassLoadUtil.getInstance(ClassLoadUtil.loadJars(getClass(), jar), "p.C").toString());
		assertEquals("C!", ClassLoadUtil.loadJar2Object(jar, "p.C").toString());
	}

	@Test
	void color() {
		Color red = new Color(255, 0, 0);
		assertEquals(red, ColorUtil.string2Color("#ff0000"));
		assertEquals(red, ColorUtil.string2Color("red"));
		assertEquals(new Color(1, 2, 3), ColorUtil.string2Color("rgb(1,2,3)"));
		assertEquals("#010203", ColorUtil.color2String(new Color(1, 2, 3)));
		assertEquals("rgb(1,2,3)", ColorUtil.color2RgbStr(new Color(1, 2, 3)));
		// 255 fills only the blue byte, giving #0000ff.
		assertEquals("#0000ff", ColorUtil.int2Hex(255));
		// clone keeps the alpha channel.
		assertEquals(128, ColorUtil.clone(new Color(1, 2, 3, 128)).getAlpha());
	}

	@Test
	void date() throws Exception {
		Date d = DateUtil.strToDate("2026-12-16", true);
		assertEquals("2026-12-16", DateUtil.dateToStr(d, true));
		// 90061000 ms is 86400000 + 3600000 + 60000 + 1000, that is 1 day, 1 hour, 1 minute and 1
		// second.
		Date later = new Date(d.getTime() + 90061000L);
		assertEquals("1天  1小时  1分钟  1秒 ", DateUtil.dateDiff(later, d));
		// A negative difference yields an empty string.
		assertEquals("", DateUtil.dateDiff(d, later));
		// 两个线程同时格式化
		Set<String> wrong = ConcurrentHashMap.newKeySet();
		Thread[] ts = new Thread[2];
		for (int t = 0; t < ts.length; t++) {
			String want = t == 0 ? "2026-12-16" : "1999-01-31";
			Date dt = DateUtil.strToDate(want, true);
			ts[t] = new Thread(() -> {
				for (int i = 0; i < 20000; i++) {
					String s = DateUtil.dateToStr(dt, true);
					if (!s.equals(want)) {
						wrong.add(s);
					}
				}
			});
			ts[t].start();
		}
		for (Thread t : ts) {
			t.join();
		}
		assertEquals(Set.of(), wrong);
	}

	@Test
	void error() {
		Exception e = new IllegalStateException("boom");
		assertEquals("boom", ErrorUtil.getErrorStr(e));
		assertEquals("boom", ErrorUtil.getMessge(e));
		String full = ErrorUtil.getFull(e);
		assertTrue(full.startsWith("boom") && full.contains("CommonUtilTest.error("), full);
		assertTrue(ErrorUtil.getErrorStr(new Exception()).contains("CommonUtilTest"));
	}

	@Test
	void fileType() throws Exception {
		assertEquals(FileTypeEnum.DIR, FileTypeUtil.getFileType(dir));
		File f = new File(dir, "t");
		Files.writeString(f.toPath(), "中文 text。行\n");
		assertEquals(FileTypeEnum.TEXT, FileTypeUtil.getFileType(f));
		Files.writeString(f.toPath(), "中文内容，测试一下。");
		assertEquals(FileTypeEnum.TEXT, FileTypeUtil.getFileType(f));
		// A UTF-8 BOM before plain text is classified as BOM text, not plain text.
		Files.write(f.toPath(), new byte[] { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF, 'a', 'b', 'c' });
		assertEquals(FileTypeEnum.BOM_TEXT, FileTypeUtil.getFileType(f));
		Files.writeString(f.toPath(), "\uFEFF数据库连接配置说明，请勿随意修改。");
		assertEquals(FileTypeEnum.BOM_TEXT, FileTypeUtil.getFileType(f));
		// An empty file is classified as unknown.
		Files.write(f.toPath(), new byte[0]);
		assertEquals(FileTypeEnum.UNKNOWN, FileTypeUtil.getFileType(f));
		ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", f);
		assertEquals(FileTypeEnum.PNG, FileTypeUtil.getFileType(f));
		// Bytes 0 to 31 are all control characters, so the array is not text.
		byte[] ctl = new byte[32];
		for (int i = 0; i < 32; i++) {
			ctl[i] = (byte) i;
		}
		assertEquals(FileTypeEnum.UNKNOWN, FileTypeUtil.getFileType(ctl));
		// A null file gives null.
		assertNull(FileTypeUtil.getFileType((File) null));
	}

	@Test
	void proc() throws Exception {
		assertEquals(Arrays.asList("hi"), ProcUtil.getProcRs(Arrays.asList("bash", "-c", "echo hi"), StandardCharsets.UTF_8));
		List<String> lines = new ArrayList<>();
		ProcUtil.runProc(Arrays.asList("bash", "-c", "pwd; echo x"), dir, 10, lines::add);
		// Output lines reach the callback in order, and pwd confirms the command ran in dir.
		assertEquals(Arrays.asList(dir.getCanonicalPath(), "x"), lines);
		assertEquals(Charset.defaultCharset(), ProcUtil.getEncoding());
		assertFalse(ProcUtil.isSudo());
	}

	/** runProc reads all output, with or without a callback, and stops a command at its timeout. */
	@Test
	void procOutputAndTimeout() throws Exception {
		// One megabyte of output with no callback must still be drained, or the process could
		// block on a full pipe before it creates the done file.
		ProcUtil.runProc(Arrays.asList("bash", "-c", "head -c 1000000 /dev/zero; touch done"), dir, 5);
		assertTrue(new File(dir, "done").exists());
		List<String> pid = new java.util.concurrent.CopyOnWriteArrayList<>();
		assertTimeoutPreemptively(java.time.Duration.ofSeconds(10), () -> assertThrows(java.io.IOException.class,
				() -> ProcUtil.runProc(Arrays.asList("bash", "-c", "echo $$; exec sleep 30"), dir, 1, pid::add)));
		// The timed-out process must have exited within 5 s, which shows runProc ends it.
		ProcessHandle.of(Long.parseLong(pid.get(0))).ifPresent(h -> assertDoesNotThrow(() -> h.onExit().get(5, java.util.concurrent.TimeUnit.SECONDS)));
	}

	@Test
	void randomLong() {
		// 200 draws must fall in the range 0 to 99, and at least one below 50 rules out a constant
		// high value.
		long[] ls = java.util.stream.LongStream.range(0, 200).map(i -> RandomUtil.getLong(0, 100)).toArray();
		assertTrue(Arrays.stream(ls).allMatch(l -> l >= 0 && l < 100));
		assertTrue(Arrays.stream(ls).anyMatch(l -> l < 50));
	}

	@Test
	void randomPass() {
		PassConfBean p = new PassConfBean();
		p.setPassLen(12);
		String s = RandomUtil.getPass(p);
		assertEquals(12, s.length());
		// With default settings, the password starts with a digit, a letter and a non-alphanumeric
		// character, and contains an uppercase letter.
		assertTrue(s.matches("[0-9][a-zA-Z][^0-9a-zA-Z].*") && !s.equals(s.toLowerCase()), s);
		p.setPassType(PassConfBean.PassType.DIGITAL);
		assertTrue(RandomUtil.getPass(p).matches("[0-9]{12}"));
		p.setPassType(PassConfBean.PassType.LETTER);
		p.setCaseType(PassConfBean.CaseType.LOW);
		assertTrue(RandomUtil.getPass(p).matches("[a-z]{12}"));
		p.setPassType(PassConfBean.PassType.DIGITAL_LETTER);
		// Length 1 for digits plus letters, and length 3 with the defaults, are both rejected with
		// null.
		p.setPassLen(1);
		assertNull(RandomUtil.getPass(p));
		PassConfBean p3 = new PassConfBean();
		p3.setPassLen(3);
		assertNull(RandomUtil.getPass(p3));
		String json = RandomUtil.getJson();
		// The random JSON is pretty-printed and has between 1 and 10 keys.
		int n = Json.parse(json).asObject().size();
		assertTrue(json.contains("\n") && n >= 1 && n <= 10);
	}

	@Test
	void strings() {
		// Input is split at each change between digit runs and other runs; the Chinese and letter
		// variants below follow the same rule.
		assertEquals(Arrays.asList("ab", "12", "cd", "345"), SplitUtil.splitByNumGroup("ab12cd345"));
		assertEquals(Arrays.asList("ab", "中文", "cd"), SplitUtil.splitByChineseGroup("ab中文cd"));
		assertEquals(Arrays.asList("12", "ab", "34"), SplitUtil.splitByLetterGroup("12ab34"));
		// appendQ wraps the text in the given quote character and returns the builder.
		assertEquals("\"name\"", SbUtil.appendQ(new StringBuilder(), "name", '"').toString());
	}

	@Test
	void editorHelp() {
		// 19 entries, each a key paired with its description.
		assertEquals(19, TextEditorHelpUtil.getHelpList().size());
		assertEquals(Arrays.asList("F8", "运行sql语句"), TextEditorHelpUtil.getHelpList().get(0));
	}

	@Test
	void template() throws Exception {
		Map<String, Object> m = Map.of("name", "x", "list", Arrays.asList(1, 2));
		// ${name} becomes x, and the loop concatenates 1 and 2.
		assertEquals("Hi x 12", TemplateUtil.strVm2str(m, "Hi ${name} #foreach($i in $list)$i#end"));
		File vm = new File(dir, "a.vm"), out = new File(dir, "out");
		// Non-ASCII template text checks that rendering from a file keeps the characters intact.
		Files.writeString(vm.toPath(), "中${name}");
		TemplateUtil.varMap2File(m, vm, out);
		assertEquals("中x", Files.readString(out.toPath()));
		assertEquals("中x", TemplateUtil.varMap2Str(m, vm));
		// Variable names come back in order of first appearance, with duplicates dropped.
		assertEquals(Arrays.asList("x", "y"), TemplateUtil.getVarNames("a ${x} b ${y} ${x}"));
	}
}
