/*
 * Describes a product by its subclass name, version and commit fields, and writes them as a
 * pretty-printed JSON file.
 */
package com.hh.frame.common.base;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.WriterConfig;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;

/**
 * 产品，可写出产品描述json
 */
public abstract class BaseProduct {
	protected String version;
	private String commitGitTag;
	private String commitDate;

	public void setCommitGitTag(String commitGitTag) {
		this.commitGitTag = commitGitTag;
	}

	public void setCommitDate(String commitDate) {
		this.commitDate = commitDate;
	}

	public String getName() {
		// Uses the runtime class's simple name, so each subclass gets its own name and JSON file
		// name without overriding.
		return getClass().getSimpleName();
	}

	public String getVersion() {
		return version;
	}

	/**
	 * 写出 dir/类名.json
	 */
	public void writeProductJson2Dir(File dir) throws IOException {
		// forceMkdir also creates missing parent directories and throws IOException if the
		// directory cannot be made.
		FileUtils.forceMkdir(dir);
		JsonObject obj = new JsonObject();
		obj.add("name", getName());
		obj.add("version", version);
		obj.add("commit_git_tag", commitGitTag);
		obj.add("commit_date", commitDate);
		// Example: a subclass named Foo writes dir/Foo.json in UTF-8, replacing any earlier file.
		FileUtils.writeStringToFile(new File(dir, getName() + ".json"), obj.toString(WriterConfig.PRETTY_PRINT), StandardCharsets.UTF_8);
	}
}
