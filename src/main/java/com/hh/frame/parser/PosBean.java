package com.hh.frame.parser;

import com.hh.frame.swingui.view.textarea2.base.WordPartBean;

/**
 * 一条语句在文本中的位置(偏移与长度)
 */
public class PosBean extends WordPartBean {
}
