/*
 * Scans every .java file under a directory tree and collects the ones that have a Chinese
 * character inside a double-quoted string literal. getInvaidJava lists the files and runs the
 * per-file check on each one. That check reads line by line, skips lines that start like comments,
 * pulls out each literal with a regex and tests its characters one by one through CharUtil. main
 * runs the scan on src and prints the matching paths.
 */
package com.hh.frame;

import com.hh.frame.common.util.CharUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;

/**
 * 查找代码中中文
 */
public class ChineseCharFind {

    /**
     * Matches a double-quoted literal on one line and allows backslash escapes inside it; group 1
     * is the text between the quotes, so "a\"b" gives a\"b.
     */
    private static final Pattern STRING_LITERAL_PATTERN = Pattern.compile("\"([^\"\\\\]*(\\\\.[^\"\\\\]*)*)\"");

    public static boolean containChinese(File javaFile) throws IOException {
        // FileReader decodes with the platform default charset.
        try (BufferedReader reader = new BufferedReader(new FileReader(javaFile))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // 跳过注释行
                String lineStr = line.trim();
                if (lineStr.startsWith("//") || lineStr.startsWith("/*") || lineStr.startsWith("*")) {
                    continue;
                }

                // 检查是否包含中文
                Matcher matcher = STRING_LITERAL_PATTERN.matcher(line);
                while (matcher.find()) {
                    String stringLiteral = matcher.group(1);
                    if(containChinese(stringLiteral)){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static List<File> getInvaidJava(File baseDir) throws IOException {
        Collection<File> files = FileUtils.listFiles(baseDir, new String[]{"java"}, true);

        System.out.println("获取java文件：" + files.size());
        List<File> list = new ArrayList<>();

        int i = 1;
        for (File f : files) {
            // i counts from 1, so progress prints just before the 100th, 200th and later files are
            // checked.
            if(i%100==0){
                System.out.println("已经处理java数量为：" + i);
            }
            if(containChinese(f)){
                list.add(f);
            }
            i++;
        }
        return list;
    }

    private static boolean containChinese(String line) {
        char[] chars = line.toCharArray();
        for (char c : chars) {
            if(CharUtil.checkType(c)== CharUtil.CharType.CHINESE){
                return true;
            }
        }
        return false;
    }

    public static void main(String[] args) throws IOException {
        List<File> files = getInvaidJava(new File("src"));
        for (File file:files){
            System.out.println(file);
        }
    }
}
