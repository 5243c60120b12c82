/*
 * Tests three build helpers: the product descriptor HHFrame.main writes into dist, the check that
 * reports foreign StringUtils imports, and the scan for Chinese text inside string literals. The
 * latter two run against small Java sources written into a JUnit temporary directory.
 */
package com.hh.frame;

import static org.junit.jupiter.api.Assertions.*;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class HHFrameTest {
	@TempDir
	Path tmp;

	@Test
	public void writesProductJsonToDist() throws Exception {
		File json = new File("dist/HHFrame.json");
		// main takes the git tag and the commit date; the expected version is the tag without its
		// leading v.
		HHFrame.main(new String[]{"v1.0", "2026-12-16"});
		JsonObject obj = Json.parse(FileUtils.readFileToString(json, StandardCharsets.UTF_8)).asObject();
		// The key order is asserted, so the descriptor must write its keys in exactly this order.
		assertEquals(List.of("name", "version", "commit_git_tag", "commit_date"), obj.names());
		assertEquals("HHFrame", obj.getString("name", null));
		assertEquals("1.0", obj.getString("version", null));
		assertEquals("v1.0", obj.getString("commit_git_tag", null));
		assertEquals("2026-12-16", obj.getString("commit_date", null));
	}

	@Test
	public void codeCheckFlagsForeignUtilImports() throws Exception {
		// This file has two foreign StringUtils imports and appears twice in the expected result,
		// so the check yields one entry per offending line rather than per file.
		String bad = "import foo" + ".StringUtils;\nimport bar" + ".StringUtils;\n";
		Files.writeString(tmp.resolve("Bad.java"), bad);
		// These are allowed imports plus a foreign IOUtils import with a trailing space, and none
		// of them may be reported.
		Files.writeString(tmp.resolve("Good.java"), "import org.apache.commons.lang3.StringUtils;\n"
				+ "import org.apache.commons.io.FileUtils;\nimport com.hh.frame.common.util.PathUtil;\n"
				+ "import foo" + ".IOUtils; \n");
		List<File> files = CodeCheck.getInvaidJava(tmp.toFile());
		assertEquals(List.of(tmp.resolve("Bad.java").toFile(), tmp.resolve("Bad.java").toFile()), files);
	}

	@Test
	public void chineseCharFindSeesOnlyLiterals() throws Exception {
		Files.writeString(tmp.resolve("A.java"), "String s = \"中文\";\n");
		// B has quoted Chinese only inside a line comment, plus a Chinese identifier; neither
		// counts as a literal.
		Files.writeString(tmp.resolve("B.java"), "// \"中文\"\nint 中文 = 1;\nString t = \"abc\";\n");
		assertTrue(ChineseCharFind.containChinese(tmp.resolve("A.java").toFile()));
		assertFalse(ChineseCharFind.containChinese(tmp.resolve("B.java").toFile()));
		assertEquals(List.of(tmp.resolve("A.java").toFile()), ChineseCharFind.getInvaidJava(tmp.toFile()));
	}
}
