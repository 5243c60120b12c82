/*
 * Builds the product description at version 1.0 and writes it to ./dist; main needs the commit tag
 * and the commit date as its first two arguments.
 */
package com.hh.frame;

import com.hh.frame.common.base.BaseProduct;
import com.hh.frame.lang2.LangMgr;

import java.io.File;
import java.io.IOException;

/**
 * 框架
 *
 */
public class HHFrame extends BaseProduct {

	public HHFrame() {
		this.version = "1.0";
	}

	public static void main(String[] args) throws IOException {
		HHFrame f = new HHFrame();
		f.setCommitGitTag(args[0]);
		f.setCommitDate(args[1]);
		LangMgr.loadProductLang(HHFrame.class);
		f.writeProductJson2Dir(new File("./dist"));
	}
}
