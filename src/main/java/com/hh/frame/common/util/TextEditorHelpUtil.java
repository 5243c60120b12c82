/*
 * Holds the editor's fixed key-binding help table, where each row is a key combination and its
 * description. It exposes the table both as the raw array and as a list of two-element lists built
 * once at class load.
 */
package com.hh.frame.common.util;

import java.util.ArrayList;
import java.util.List;

public class TextEditorHelpUtil
{
  private static List<List<String>> helpTab = new ArrayList<>();
  private static final String[][] TAB_DATA =
  {
  { "F8", "运行sql语句" },
  { "TAB", "选中文本正向推移" },
  { "SHIFT+Tab", "选中文本反向推移" },
  { "CTRL+f", "查找/替换面板" },
  { "CTRL+g", "光标跳转某行" },
  { "CTRL+鼠标滚轮或+-", "可以对编辑器字体大小进行调整" },
  { "CTRL+/", "注解代码，或者取消注解" },
  { "CTRL+z", "撤销" },
  { "CTRL+y", "取消撤销" },
  { "CTRL+c", "复制" },
  { "CTRL+v", "粘贴" },
  { "CTRL+x", "剪切" },
  { "CTRL+a", "全选" },
  { "DELETE", "删除" },
  { "CTRL+SHIFT+y", "选中文本转小写" },
  { "CTRL+SHIFT+x", "选中文本转大写" },
  { "CTRL+SHIFT+p", "弹出字段编辑对话框，通过分隔符对一行数据进行编辑或者用于行列转换" },
  { "CTRL+SHIFT+d", "弹出数据编辑对话框，通过分隔符对多列数据进行编辑" },
  { "ALT+鼠标左键", "文本列选" } };
  /**
   * Static initialisers run in textual order, so TAB_DATA and helpTab already exist here; each
   * row's key and text are copied into a new list.
   */
  static
  {
    for (final String[] line : TAB_DATA)
    {
      final List<String> l = new ArrayList<>();
      l.add(line[0]);
      l.add(line[1]);
      helpTab.add(l);
    }

  }

  public static List<List<String>> getHelpList()
  {
    // Returns the shared list itself, so a change made by one caller is seen by every later
    // caller.
    return helpTab;
  }

  public static String[][] getHelpArr()
  {
    // Returns the same array that backs the table, not a copy.
    return TAB_DATA;
  }

}
