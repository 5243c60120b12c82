package com.hh.frame.swingui.view.layout.panel;

import com.hh.frame.swingui.view.layout.HDivLayout;

/**
 * HPanel2 使用的布局参数
 */
public class HPanelLayout extends HDivLayout {
}
