/*
 * Adds a string id and abstract get and set of a string value to the component base, plus a helper
 * that builds glyph icons.
 */
package com.hh.frame.swingui.view.abs;

import com.hh.frame.swingui.view.fa.FaIconUtil;

import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * 输入组件的基类
 */
public abstract class AbsInput extends AbsHComp {

	protected String id;

	public AbsInput() {
	}

	/**
	 * 只保存 id：此时子类还没有创建 comp
	 */
	public AbsInput(String id) {
		this.id = id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public abstract String getValue();

	public abstract void setValue(String value);

	/**
	 * 用标签的前景色生成字体图标
	 */
	protected Icon genFontIcon(Enum<?> glyph, int size) {
		// FaIconUtil falls back to black when the look and feel has no label color.
		return FaIconUtil.getIcon(glyph, UIManager.getColor("Label.foreground"), size);
	}
}
