/*
 * Sorts characters into coarse classes (CJK ideograph, letter, digit, delimiter, other, BOM) and
 * uses those classes to judge whether decoded bytes look like readable text. checkType is the
 * core; hasUnknownChar and getGoodRatio apply it across a whole array or decoded byte sample. The
 * two UTF-8 checks are separate and work without checkType.
 */
package com.hh.frame.common.util;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;

public class CharUtil {


    public enum CharType {
        DELIMITER, NUM, LETTER, CHINESE, OTHER, UTF8_BOM
    }

    public static CharType checkType(char c) {
        CharType ct = null;
        // U+FEFF lies below the fullwidth block and outside every other range, so without this
        // early return it would be classed OTHER.
        if (c == 0xFEFF) {
            return CharType.UTF8_BOM;
        }
        if (c >= 0x4E00 && c <= 0x9FBB) {
            ct = CharType.CHINESE;
        } else if (c >= 0xFF00 && c <= 0xFFEF) {
            // In the fullwidth block, U+FF21–FF3A and U+FF41–FF5A are the fullwidth Latin letters
            // and U+FF10–FF19 the fullwidth digits; everything else there counts as a delimiter.
            if ((c >= 65313 && c <= 65338) || (c >= 65345 && c <= 65370)) {
                ct = CharType.LETTER;
            } else if (c >= 65296 && c <= 65305) {
                ct = CharType.NUM;
            } else {
                ct = CharType.DELIMITER;
            }
        } else if (c >= 0x0000 && c <= 0x007E) {
            if (c >= 48 && c <= 57) ct = CharType.NUM;
            else if ((c >= 65 && c <= 90) || (c >= 97 && c <= 122)) ct = CharType.LETTER;
            else ct = CharType.DELIMITER;
        } else if (c >= 0x00A1 && c <= 0x00FF) {
            if (c >= 0xC0 && c <= 0xFF) ct = CharType.LETTER;
            else ct = CharType.DELIMITER;
        } else {
            ct = CharType.OTHER;
        }
        return ct;
    }

    public static boolean hasUnknownChar(char[] chars) {
        for (char aChar : chars) {
            CharType type = checkType(aChar);
            if (type == CharType.OTHER) {
                return true;
            }
        }
        return false;
    }

    public static int getGoodRatio(byte[] bytes, Charset charset, int maxBytes) {
        // copyOf truncates longer input and zero-pads shorter input; the padding decodes to
        // U+0000, which is a DELIMITER, so it is not counted as good.
        bytes = Arrays.copyOf(bytes, maxBytes);
        String str = new String(bytes, charset);
        char[] chars = str.toCharArray();
        int goodCount = 0;
        for (int i = 0; i < chars.length; i++) {
            CharType charType = checkType(chars[i]);
            if (charType != CharType.OTHER && charType != CharType.DELIMITER) {
                goodCount++;
            }
        }
        // The divisor is the byte count, not the character count, so multi-byte text scores lower.
        // For example, 512 bytes of UTF-8 Chinese decode to about 170 characters and give about
        // 33. A maxBytes of 0 throws ArithmeticException.
        return (goodCount * 100) / maxBytes;
    }

    public static boolean isUtf8Charset(byte[] data) {
        try {
            // A fresh decoder reports malformed input by throwing rather than substituting, which
            // is what makes the catch mean "not valid UTF-8".
            CharsetDecoder decoder = StandardCharsets.UTF_8.newDecoder();
            decoder.decode(ByteBuffer.wrap(data));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isLikelyGarbled(String text) {
        if (text == null || text.trim().isEmpty()) {
            return false;
        }
        
        try {
            // 尝试UTF-8解码
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            String decoded = new String(bytes, StandardCharsets.UTF_8);
            
            // 含替换字符(按错误编码解码所得)或编码解码后内容不一致，说明可能存在乱码
            return text.indexOf('\uFFFD') != -1 || !text.equals(decoded);
        } catch (Exception e) {
            return true;
        }
    }

    public static void main(String[] args) throws IOException {
        byte[] bytes = FileUtils.readFileToByteArray(new File("D:\\vmware-0.log"));
        System.out.println(getGoodRatio(bytes, Charset.forName("UTF-8"), 512));

    }
}
