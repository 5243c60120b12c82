/*
 * Breaks a string into consecutive runs of characters that share one class: digit or not, CJK
 * ideograph or not, ASCII letter or not, printable ASCII or not. Each split method walks the
 * characters once and grows a current run. It emits that run when the next character's class
 * differs from the run's, then emits the last run. The private char tests and the public string
 * tests at the bottom supply the class checks.
 */
package com.hh.frame.common.util;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SplitUtil
{

  /**
   * 按数字和非数字拆分字符串<br>
   * 
   * @param str
   * @return
   */
  public static List<String> splitByNumGroup(String str)
  {
    // Only ASCII 0-9 count as digits; a character is a digit when indexOf finds it in this string.
    String num = "0123456789";
    List<String> list = new ArrayList<String>();
    // A null string fails here; an empty one skips the loop and returns an empty list.
    char[] chars = str.toCharArray();
    String tmp = "";
    for (int i = 0; i < chars.length; i++)
    {
      if (i == 0)
      {
        tmp = tmp + chars[i];
      }
      else
      {
        // A new run starts when the next character's class differs from the current run's. For
        // "ab12c3", "ab" is cut at '1', "12" at 'c' and "c" at '3', giving [ab, 12, c, 3].
        if (
            (num.indexOf(chars[i]) >= 0 && !StringUtils.containsOnly(tmp, num)) ||
            num.indexOf(chars[i]) < 0 && StringUtils.containsOnly(tmp, num)
        )
        {
          list.add(tmp);
          tmp = "" + chars[i];
        }
        else
        {
          tmp = tmp + chars[i];
        }
      }
    }
    // The last run is never added inside the loop; tmp is empty here only for empty input.
    if (!tmp.equals(""))
    {
      list.add(tmp);
    }
    return list;
  }

  /**
   * 按中文和中文以外的进行拆分<br>
   * 
   * @param str
   * @return
   */
  public static List<String> splitByChineseGroup(String str)
  {
    List<String> list = new ArrayList<String>();
    char[] chars = str.toCharArray();
    String tmp = "";
    for (int i = 0; i < chars.length; i++)
    {
      if (i == 0)
      {
        tmp = tmp + chars[i];
      }
      else
      {
        // tmp always holds characters of a single class, so isChineseStr(tmp) agrees with its
        // first character; "中文abc" gives [中文, abc].
        if (
            (isChinese(chars[i]) && !isChineseStr(tmp)) ||
            (!isChinese(chars[i]) && isChineseStr(tmp))
        )
        {
          list.add(tmp);
          tmp = "" + chars[i];
        }
        else
        {
          tmp = tmp + chars[i];
        }
      }
    }
    if (!tmp.equals(""))
    {
      list.add(tmp);
    }
    return list;
  }

  /**
   * 按字母和非字母拆分字符串<br>
   * 
   * @param str
   * @return
   */
  public static List<String> splitByLetterGroup(String str)
  {
    List<String> list = new ArrayList<String>();
    char[] chars = str.toCharArray();
    String tmp = "";
    for (int i = 0; i < chars.length; i++)
    {
      if (i == 0)
      {
        tmp = tmp + chars[i];
      }
      else
      {
        // Letters are ASCII a-z and A-Z only, so digits and accented letters fall into the
        // non-letter runs: "ab12é" gives [ab, 12é].
        if (
            (isLetter(chars[i]) && !isLetterStr(tmp)) ||
            (!isLetter(chars[i]) && isLetterStr(tmp))
        )
        {
          list.add(tmp);
          tmp = "" + chars[i];
        }
        else
        {
          tmp = tmp + chars[i];
        }
      }
    }
    if (!tmp.equals(""))
    {
      list.add(tmp);
    }
    return list;
  }

  /**
   * 按可见字符和不可见字符拆分字符串<br>
   * 
   * @param str
   * @return
   */
  public static List<String> splitByCharacterGroup(String str)
  {
    List<String> list = new ArrayList<String>();
    char[] chars = str.toCharArray();
    String tmp = "";
    for (int i = 0; i < chars.length; i++)
    {
      if (i == 0)
      {
        tmp = tmp + chars[i];
      }
      else
      {
        // Splits printable ASCII (space through tilde) from everything else; "a\tb" gives [a, \t,
        // b] because tab lies below 0x20.
        if (
            (isCharacter(chars[i]) && !isCharacterStr(tmp)) ||
            (!isCharacter(chars[i]) && isCharacterStr(tmp))
        )
        {
          list.add(tmp);
          tmp = "" + chars[i];
        }
        else
        {
          tmp = tmp + chars[i];
        }
      }
    }
    if (!tmp.equals(""))
    {
      list.add(tmp);
    }
    return list;
  }

  private static boolean isLetter(char c)
  {
    if (
        (c >= 'a' && c <= 'z') ||
        (c >= 'A' && c <= 'Z')
    )
    {
      return true;
    }
    return false;
  }

  /**
   * Matches the whole string, and the + quantifier makes an empty string return false;
   * isChineseStr and isCharacterStr follow the same rule.
   */
  public static boolean isLetterStr(String str)
  {
    String reg = "[a-zA-Z]+";
    return str.matches(reg);
  }

  public static boolean isChineseStr(String str)
  {
    String reg = "[\\u4E00-\\u9FA5]+";
    return str.matches(reg);
  }

  private static boolean isChinese(char c)
  {
    // Uses the same inclusive bounds as the isChineseStr regex, so the character test and the
    // string test agree.
    return c >= 0x4E00 && c <= 0x9FA5;
  }

  public static boolean isCharacterStr(String str)
  {
    String reg = "[\\u0020-\\u007E]+";
    return str.matches(reg);
  }

  private static boolean isCharacter(char c)
  {
    // Uses the same inclusive printable ASCII range as isCharacterStr.
    if (c >= 0x0020 && c <= 0x007E)
    {
      return true;
    }
    return false;
  }
}
