/*
 * Finds .java files under a directory tree that import a class named StringUtils, SystemUtils,
 * FileUtils, IOUtils or PathUtil from a package other than the one given beside it. Each file is
 * read as UTF-8 and every line is tested; main scans src and prints the hits.
 */
package com.hh.frame;

import com.hh.frame.common.util.db.SqlStrUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * 代码检查
 */
public class CodeCheck {

    public static List<File> getInvaidJava(File baseDir) throws IOException {
        Collection<File> files = FileUtils.listFiles(baseDir, new String[]{"java"}, true);

        System.out.println("获取java文件：" + files.size());
        List<File> list = new ArrayList<>();

        int i = 1;
        for (File f : files) {
            if(i%100==0){
                System.out.println("已经处理java数量为：" + i);
            }
            List<String> lines = FileUtils.readLines(f, "UTF-8");

            for (String line : lines){
                // isValidLine compares the end of the line with a bare class name, so the ';'
                // passed to SqlStrUtil.removeEnd must be gone for a usual import line to match.
                line = SqlStrUtil.removeEnd(line,';').trim();
                //全冗余的情况都抓取出来看下
                if(isValidLine(line,".StringUtils","org.apache.commons.lang3.StringUtils")){
                    // A file is added once for each matching line, so a file with two such imports
                    // appears twice in the result.
                    list.add(f);
                }else if(isValidLine(line,".SystemUtils","org.apache.commons.lang3.SystemUtils")){
                    list.add(f);
                }else if(isValidLine(line,".FileUtils","org.apache.commons.io.FileUtils")){
                    list.add(f);
                }else if(isValidLine(line,".IOUtils","org.apache.commons.io.IOUtils")){
                    list.add(f);
                }else if(isValidLine(line,".PathUtil","com.hh.frame.common.util.PathUtil")){
                    list.add(f);
                }
            }
            i++;
        }
        return list;
    }

    private static boolean isValidLine(String line, String endWith, String notEndWith) {
        // For example, import a.b.StringUtils passes and import
        // org.apache.commons.lang3.StringUtils does not.
        if(line.startsWith("import") && line.endsWith(endWith) && !line.endsWith(notEndWith)){
            return true;
        }
        return false;
    }

    public static void main(String[] args) throws IOException {
        List<File> files = getInvaidJava(new File("src"));
        System.out.println("非法java文件：");
        for (File file:files){
            System.out.println(file);
        }
    }
}
