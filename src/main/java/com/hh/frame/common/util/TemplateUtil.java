/*
 * Renders Velocity templates with the entries of a variable map, producing either a string or a
 * UTF-8 file. A template can be read as UTF-8 from a file, loaded as a class resource through
 * ClassLoadUtil, or passed as text. Every rendering path ends in Velocity.evaluate with a context
 * built by map2Context. getVarNames separately lists the ${...} names that a template uses.
 */
package com.hh.frame.common.util;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.apache.velocity.app.VelocityEngine;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Velocity模板解析工具类
 * 
 */
public class TemplateUtil
{
  private static VelocityEngine ve = null;
  static
  {
    ve = new VelocityEngine();
    ve.init();
  }

  public static String varMap2Str(Map<String, Object> varMap, File vmFile) throws Exception
  {
    String s = FileUtils.readFileToString(vmFile, "UTF-8");
    return strVm2str(varMap, s);
  }

  public static String varMap2Str(Map<String, Object> varMap, Class<?> clazz, String vmName) throws Exception
  {
    String vm = ClassLoadUtil.loadTextRes(clazz, vmName);
    return strVm2str(varMap, vm);
  }

  public static void varMap2File(Map<String, Object> varMap, File vmFile, File file) throws Exception
  {
    String vm = FileUtils.readFileToString(vmFile, "UTF-8");
    varMap2File(varMap, vm, file);
  }

  public static void varMap2File(Map<String, Object> varMap, String vm, File file) throws Exception
  {
    // The target file is opened, and truncated if it exists, before rendering, so a failure during
    // evaluation can leave it empty or partly written.
    try (
        FileOutputStream fos = new FileOutputStream(file);
        OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");)
    {
      // Closing the buffered writer flushes its buffer into the UTF-8 writer before the outer
      // streams close; without that flush the output would be cut short.
      try (final BufferedWriter bufferedWriter = new BufferedWriter(osw);)
      {
        Velocity.evaluate(map2Context(varMap), bufferedWriter, "", vm);
      }
    }
    catch (Exception e)
    {
      throw e;
    }
  }

  /**
   * Renders into memory; a null map is allowed and renders the template with no variables set.
   */
  public static String strVm2str(Map<String, Object> map, String vmTxt) throws Exception
  {
    StringWriter w = new StringWriter();
    Velocity.evaluate(map2Context(map), w, "", vmTxt);
    return w.toString();
  }

  public static List<String> getVarNames(String vmTxt) throws Exception
  {
    List<String> proNames = new ArrayList<>();
    // "Hi ${a}, ${b.c} and ${a}" splits into [Hi , a}, , b.c} and , a}]. Skipping element 0 and
    // cutting each piece at its first } gives [a, b.c], with duplicates dropped in first-seen
    // order.
    String[] flagstrs = StringUtils.splitByWholeSeparator(vmTxt, "${");
    if (flagstrs.length >= 2)
    {
      for (int i = 1; i < flagstrs.length; i++)
      {
        String fstr = flagstrs[i];
        // Using > 0 rather than >= 0 skips an empty name such as ${}, and pieces with no closing
        // brace are ignored.
        if (fstr.indexOf("}") > 0)
        {
          String proname = fstr.substring(0, fstr.indexOf("}"));
          if (!proNames.contains(proname))
          {
            proNames.add(proname);
          }
        }
      }
    }
    return proNames;
  }

  private static VelocityContext map2Context(Map<String, Object> map)
  {
    VelocityContext context = new VelocityContext();
    // A null map gives an empty context instead of failing.
    if (map == null)
    {
      return context;
    }
    Set<String> keys = map.keySet();
    for (String key : keys)
    {
      Object keyvalue = map.get(key);
      context.put(key, keyvalue);
    }
    return context;
  }
}
