/*
 * Two-character Chinese words with English equivalents, used for buttons and labels. getText
 * chooses by LangType: ZH gives Chinese, any other value gives English.
 */
package com.hh.frame.lang2.conf;

import com.hh.frame.lang2.LangText;
import com.hh.frame.lang2.LangType;

/**
 * 双字词条
 */
public enum Word2 implements LangText {
	ADD("添加", "Add"),
	ATTRIBUTION("属性", "Attribute"),
	BROWSE("浏览", "Browse"),
	CANCEL("取消", "Cancel"),
	CHOOSE("选择", "Choose"),
	CLOSE("关闭", "Close"),
	COMMENT("备注", "Comment"),
	CONNECT("连接", "Connect"),
	CONTENT("内容", "Content"),
	COPY("复制", "Copy"),
	DISCONNECT("断开", "Disconnect"),
	DOWNLOAD("下载", "Download"),
	ENCODING("编码", "Encoding"),
	ERROR("错误", "Error"),
	EXAMPLES("示例", "Examples"),
	FILE("文件", "File"),
	/**
	 * The English text is lower-case, so LangUtil.word(Word1.PLEASE, FILL) gives "Please fill in"
	 * in English.
	 */
	FILL("填写", "fill in"),
	FILTER("筛选", "Filter"),
	FORMAT("格式", "Format"),
	GENERATE("生成", "Generate"),
	HOST("主机", "Host"),
	IMPORT("导入", "Import"),
	ITEMS("条目", "Items"),
	LICENCE("许可", "Licence"),
	LOAD("加载", "Load"),
	LOG("日志", "Log"),
	NAME("名称", "Name"),
	OK("确定", "OK"),
	PASSWORD("密码", "Password"),
	PATH("路径", "Path"),
	PORT("端口", "Port"),
	PREVIEW("预览", "Preview"),
	PRODUCT("产品", "Product"),
	RANGE("范围", "Range"),
	REPLACE("替换", "Replace"),
	RESET("重置", "Reset"),
	RESULT("结果", "Result"),
	SAVE("保存", "Save"),
	SCRIPT("脚本", "Script"),
	SEND("发送", "Send"),
	SETTINGS("设置", "Settings"),
	STATISTICS("统计", "Statistics"),
	SYSTEM("系统", "System"),
	THEME("主题", "Theme"),
	UPDATE("更新", "Update"),
	USER("用户", "User"),
	VERSION("版本", "Version");

	private final String zh;
	private final String en;

	Word2(String zh, String en) {
		this.zh = zh;
		this.en = en;
	}

	@Override
	public String getText(LangType type) {
		// A null type falls to English, like every value other than ZH.
		return type == LangType.ZH ? zh : en;
	}
}
