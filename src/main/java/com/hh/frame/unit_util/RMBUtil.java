/*
 * Converts renminbi amounts between BigDecimal values and Chinese uppercase capital numerals, in
 * both directions. Number to text rounds to fen and splits the value into a long yuan part and a
 * whole count of fen. It writes the yuan as 亿, 万 and units sections of up to four digits, adds 零
 * where digits are skipped, then 元 and either the jiao and fen or 整. Text to number strips a
 * trailing 整 and splits at the first 元. It then totals digits and units for the yuan and reads
 * digit plus 角 or 分 pairs for the rest. The static tables are filled once at class initialization
 * and shared by both directions; main prints self-checks of each direction and a round trip.
 */
package com.hh.frame.unit_util;

import com.hh.frame.lang2.conf.Word1;
import com.hh.frame.lang2.conf.Word3;
import com.hh.frame.lang2.tool.LangUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

/**
 * 人民币大小写转换器（支持双向转换：数字⇄中文大写）
 */
public class RMBUtil {
    // 中文数字映射（0-9）
    private static final char[] CN_NUMERALS = {'零', '壹', '贰', '叁', '肆', '伍', '陆', '柒', '捌', '玖'};
    // 中文汉字转阿拉伯数字映射
    private static final Map<Character, Integer> CN_TO_ARABIC_MAP = new HashMap<>();
    
    // 初始化反向映射
    static {
        // Reverse of CN_NUMERALS. The text-to-number parsers look up each digit character here.
        CN_TO_ARABIC_MAP.put('零', 0);
        CN_TO_ARABIC_MAP.put('壹', 1);
        CN_TO_ARABIC_MAP.put('贰', 2);
        CN_TO_ARABIC_MAP.put('叁', 3);
        CN_TO_ARABIC_MAP.put('肆', 4);
        CN_TO_ARABIC_MAP.put('伍', 5);
        CN_TO_ARABIC_MAP.put('陆', 6);
        CN_TO_ARABIC_MAP.put('柒', 7);
        CN_TO_ARABIC_MAP.put('捌', 8);
        CN_TO_ARABIC_MAP.put('玖', 9);
    }

    // 中文单位
    private static final String[] CN_UNITS = {"元", "角", "分"};
    
    // 中文单位映射
    private static final Map<Character, Long> UNIT_TO_VALUE_MAP = new HashMap<>();
    
    static {
        // Read only by convertChineseInteger. 万 and 亿 close a group, while 拾, 佰 and 仟 scale the
        // digit just before them.
        UNIT_TO_VALUE_MAP.put('拾', 10L);
        UNIT_TO_VALUE_MAP.put('佰', 100L);
        UNIT_TO_VALUE_MAP.put('仟', 1000L);
        UNIT_TO_VALUE_MAP.put('万', 10000L);
        UNIT_TO_VALUE_MAP.put('亿', 100000000L);
    }

    // ==================== 数字转中文大写 ====================
    
    /**
     * 数字转中文大写
     * @param amount 要转换的金额
     * @return 中文大写金额
     * @throws Exception 转换异常
     */
    public static String toChineseUpperCase(BigDecimal amount) throws Exception{
        // 检查极值
        BigDecimal maxAmount = new BigDecimal("999999999999.99");
        BigDecimal minAmount = new BigDecimal("0");
        
        // A null amount fails here with NullPointerException. The cap is checked before rounding,
        // so 999999999999.994 is refused rather than rounded down, and any amount that passes
        // keeps at most 12 integer digits.
        if (amount.compareTo(maxAmount) > 0) {
            throw new Exception(LangUtil.word(Word3.MAX_VALUE)+ ":999999999999.99");
        } else if (amount.compareTo(minAmount) < 0) {
            throw new Exception(LangUtil.word(Word3.MIN_VALUE,Word1.VALUE)+ ":0");
        }
        
        // 四舍五入保留两位小数
        amount = amount.setScale(2, RoundingMode.HALF_UP);

        // 处理零值
        if (amount.compareTo(BigDecimal.ZERO) == 0) {
            // Also reached by positive amounts below half a fen, since 0.004 has just been rounded
            // to 0.00.
            return "零元整";
        }
        
        // 分离整数部分和小数部分
        long integerPart = amount.longValue();
        // Takes the digits after the point as a whole number of fen, which is exact at scale 2:
        // 12.34 gives 0.34, then 34.00, then 34.
        int fractionPart = amount
                .remainder(BigDecimal.ONE)
                .multiply(new BigDecimal("100"))
                .intValue();
        
        // 转换整数部分
        String integerStr = convertIntegerPart(integerPart);
        // 转换小数部分
        String fractionStr = convertFractionPart(fractionPart);
        
        // 组合结果
        StringBuilder result = new StringBuilder();
        // With no yuan but some fen, e.g. 0.05, the text starts 零元 and convertFractionPart adds
        // 零伍分, giving 零元零伍分.
        if (integerPart == 0) {
            result.append("零");
        } else {
            result.append(integerStr);
        }
        
        result.append(CN_UNITS[0]); // 元
        
        // Zero fen means the value was whole yuan, so 整 closes the text, e.g. 100 gives 壹佰元整.
        if (fractionPart > 0) {
            result.append(fractionStr);
        } else {
            result.append("整");
        }
        
        return result.toString();
    }
    
    /**
     * 转换整数部分（数字转中文）
     */
    private static String convertIntegerPart(long integerPart) {
        if (integerPart == 0) {
            return "";
        }

        StringBuilder result = new StringBuilder();
        // Splits the yuan into three sections of up to four digits: 123456789 gives yi 1, wan 2345
        // and ge 6789. Under the 999999999999.99 cap yi stays at most 9999, so each section fits
        // convertSection.
        long yi = integerPart / 100000000; // 亿
        long wan = (integerPart % 100000000) / 10000; // 万
        long ge = integerPart % 10000; // 个

        // 处理亿
        if (yi > 0) {
            // When yi is nonzero it holds the leading digit of the amount, so only this section
            // gets first = true.
            result.append(convertSection(yi, true)).append("亿");
        }

        // 处理万
        if (wan > 0) {
            // 如果前面有亿，且万的值小于1000，需要补零
            if (yi > 0 && wan < 1000) {
                // A 万 section below 1000 has leading zeros that String.valueOf drops, so 零 stands
                // in for them: 100100100 gives yi 1 and wan 10, written 壹亿零壹拾万.
                result.append("零");
            }
            // first is true only when no 亿 comes before, so 100000 gives wan 10 written 拾万, while
            // after 亿 the same 10 is written 壹拾万.
            result.append(convertSection(wan, yi == 0)).append("万");
        } else if (yi > 0 && ge > 0) {
            // 如果亿有值，万为0但个有值，需要补零
            result.append("零");
        }

        // 处理个
        if (ge > 0) {
            // 如果前面有亿或万，且个的值小于1000，需要确保补零
            if ((yi > 0 || wan > 0) && ge < 1000) {
                // 只有当前面不是以“零”结尾时才补零
                if (result.length() > 0 && result.charAt(result.length() - 1) != '零') {
                    // The last character is checked because the empty-万 branch above may already
                    // have written 零: 100000005 gives 壹亿, then 零 for the empty 万 section, then 伍
                    // with no second 零.
                    result.append("零");
                }
            }
            // A bare 拾 can open this section only for amounts below 10000, e.g. 12 gives 拾贰, while
            // 100012 gives 拾万零壹拾贰.
            result.append(convertSection(ge, yi == 0 && wan == 0));
        }

        return result.toString();
    }
    
    /**
     * 转换千百十的段（数字转中文）
     */
    private static String convertSection(long num, boolean first) {
        // Expects a section from 0 to 9999; first tells that no higher section is written before
        // it. Zero yields an empty string, so the caller decides whether to write 零.
        if (num == 0) {
            return "";
        }
        
        String[] units = {"", "拾", "佰", "仟"};
        // Digits come from the decimal string, so there are no leading zeros and the string length
        // sets each digit's unit: for 305, unitIndex runs 2, 1, 0.
        String numStr = String.valueOf(num);
        int len = numStr.length();
        StringBuilder result = new StringBuilder();
        // lastZero collapses a run of zeros into at most one 零.
        boolean lastZero = false;
        
        for (int i = 0; i < len; i++) {
            int digit = numStr.charAt(i) - '0';
            int unitIndex = len - i - 1;
            
            if (digit == 0) {
                if (!lastZero) {
                    // 检查后面是否有非零数字
                    boolean hasNonZeroAfter = false;
                    if (i < len - 1) {
                        for (int j = i + 1; j < len; j++) {
                            if (numStr.charAt(j) != '0') {
                                hasNonZeroAfter = true;
                                break;
                            }
                        }
                    }
                    // A zero is written only if a nonzero digit follows later in the section, so
                    // 1001 gives 壹仟零壹 with one 零 for two zeros, and 1100 gives 壹仟壹佰 with no
                    // trailing 零.
                    if (hasNonZeroAfter) {
                        result.append('零');
                    }
                }
                lastZero = true;
            } else {
                // 处理数字+单位
                if (digit == 1 && unitIndex == 1) {
                    // 10-19的特殊情况
                    if (first && result.length() == 0) {
                        // The bare 拾 is used only when 1 is the leading digit of the amount, as
                        // in 15, which gives 拾伍. Elsewhere 壹拾 is written, as in 壹佰壹拾 and
                        // 壹万零壹拾伍.
                        result.append("拾");
                    } else {
                        // Example: in 1010 the tens 1 follows 壹仟, so result is not empty and 壹拾 is
                        // written, giving 壹仟零壹拾.
                        result.append("壹拾");
                    }
                } else {
                    result.append(CN_NUMERALS[digit]);
                    // The ones digit, unitIndex 0, gets no unit character.
                    if (unitIndex > 0) {
                        result.append(units[unitIndex]);
                    }
                }
                lastZero = false;
            }
        }
        
        return result.toString();
    }
    
    /**
     * 转换小数部分（数字转中文）
     */
    private static String convertFractionPart(int fractionPart) {
        if (fractionPart == 0) {
            return "";
        }
        
        StringBuilder result = new StringBuilder();
        // fractionPart is 0 to 99 fen, so jiao and fen are single digits that index CN_NUMERALS
        // directly: 12 gives 壹角贰分 and 50 gives 伍角.
        int jiao = fractionPart / 10; // 角
        int fen = fractionPart % 10;  // 分
        
        if (jiao > 0) {
            result.append(CN_NUMERALS[jiao]).append(CN_UNITS[1]); // 角
        }
        
        if (fen > 0) {
            // 如果没有角而分不为0，需要补零
            if (jiao == 0) {
                // 零 marks the empty jiao place, so 5 fen becomes 零伍分.
                result.append("零");
            }
            result.append(CN_NUMERALS[fen]).append(CN_UNITS[2]); // 分
        }
        
        return result.toString();
    }
    
    /**
     * 数字转中文大写（字符串输入）
     * @param amount 数字金额字符串
     * @return 中文大写金额
     * @throws Exception 转换异常
     */
    public static String toChineseUpperCase(String amount) throws Exception {
        // The BigDecimal constructor parses the text, so malformed text fails there with
        // NumberFormatException before any range check.
        return toChineseUpperCase(new BigDecimal(amount));
    }
    
    // ==================== 中文大写转数字 ====================
    
    /**
     * 中文大写转数字
     * @param chineseAmount 中文大写金额
     * @return 数字金额
     */
    public static BigDecimal toNumber(String chineseAmount) {
        // 移除可能存在的"整"字
        String amount = chineseAmount.trim();
        // A null argument fails at trim. Only one trailing 整 is removed; an 整 anywhere else is
        // later skipped as an unknown character.
        if (amount.endsWith("整")) {
            amount = amount.substring(0, amount.length() - 1);
        }
        
        // 拆分整数部分和小数部分
        if (!amount.contains("元") && !amount.contains("角") && !amount.contains("分")) {
            // Text with none of 元, 角 or 分, including an empty string, is refused.
            throw new IllegalArgumentException("无效的中文金额格式");
        }
        
        String integerPart = "";
        String fractionPart = "";
        
        // Only the first 元 splits the text. Without it, the whole text is read as jiao and fen, so
        // 伍角 gives 0.50.
        int yuanIndex = amount.indexOf("元");
        if (yuanIndex != -1) {
            integerPart = amount.substring(0, yuanIndex);
            if (yuanIndex + 1 < amount.length()) {
                fractionPart = amount.substring(yuanIndex + 1);
            }
        } else {
            // 没有"元"字，整个字符串视为小数部分
            fractionPart = amount;
        }
        
        // 转换整数部分
        BigDecimal integerValue = convertChineseInteger(integerPart);
        
        // 转换小数部分
        BigDecimal fractionValue = convertChineseFraction(fractionPart);
        
        // When no jiao or fen pair was read, the sum keeps scale 0, so 壹元整 yields 1 rather than
        // 1.00. equals against 1.00 fails, while compareTo, as used in the tests, matches.
        return integerValue.add(fractionValue);
    }
    
    /**
     * 中文大写整数部分转数字
     */
    private static BigDecimal convertChineseInteger(String chineseInteger) {
        // A lone 零 or an empty part, as in 零元壹角, is zero.
        if (chineseInteger == null || chineseInteger.isEmpty() || chineseInteger.equals("零")) {
            return BigDecimal.ZERO;
        }
        
        // result holds the finished 亿 and 万 groups, temp the group being built from 拾, 佰 and 仟
        // terms, and lastNumber the digit still waiting for its unit. At the end, whatever is left
        // in temp and lastNumber is added as the last group.
        long result = 0;
        long temp = 0;
        long lastNumber = 0;
        
        for (int i = 0; i < chineseInteger.length(); i++) {
            char c = chineseInteger.charAt(i);
            
            // 处理"零"
            if (c == '零') {
                // 只用于分隔，不影响数值
                continue;
            }
            
            // 处理前面没有数字的"拾"（如"拾元"）
            if (c == '拾' && lastNumber == 0) {
                // 省略了"壹"，按10处理
                temp = 10;
                // Taken only when no digit is pending, as at the start of 拾壹: temp becomes 10,
                // then 壹 leaves lastNumber 1, for 11 at the end.
                continue;
            }
            
            // Characters in neither map, such as 角 or 整, never change the value.
            if (CN_TO_ARABIC_MAP.containsKey(c)) {
                // 数字汉字
                lastNumber = CN_TO_ARABIC_MAP.get(c);
            } else if (UNIT_TO_VALUE_MAP.containsKey(c)) {
                // 单位汉字
                long unitValue = UNIT_TO_VALUE_MAP.get(c);
                
                // 万 and 亿 multiply only the group built since the last big unit: in 壹亿零壹拾万零壹佰, 亿
                // adds 100000000, 万 adds 10 × 10000 and the trailing 壹佰 adds 100, for 100100100.
                if (c == '万' || c == '亿') {
                    // 大单位，需要累计并重置
                    if (temp == 0 && lastNumber == 0) {
                        // A 万 or 亿 with no group before it counts as a single 万 or 亿.
                        temp = 1; // 处理"万"、"亿"前没有数字的情况
                    } else {
                        temp += lastNumber;
                    }
                    result += temp * unitValue;
                    temp = 0;
                    lastNumber = 0;
                } else {
                    // 小单位（十百千），累计到temp
                    if (lastNumber == 0) {
                        // An omitted 壹 before 佰 or 仟 counts as 1, e.g. 佰伍 gives 105. A bare 拾
                        // never gets here, because the branch above catches it first.
                        lastNumber = 1; // 处理"拾"、"佰"、"仟"前省略"壹"的情况
                    }
                    temp += lastNumber * unitValue;
                    lastNumber = 0;
                }
            }
        }
        
        // 处理最后剩余的数字
        result += temp + lastNumber;
        
        return new BigDecimal(result);
    }
    
    /**
     * 中文大写小数部分转数字
     */
    private static BigDecimal convertChineseFraction(String chineseFraction) {
        if (chineseFraction == null || chineseFraction.isEmpty()) {
            return BigDecimal.ZERO;
        }
        
        BigDecimal result = BigDecimal.ZERO;
        
        // A digit counts only when the very next character is 角 or 分. A digit followed by anything
        // else adds nothing.
        for (int i = 0; i < chineseFraction.length(); i++) {
            char c = chineseFraction.charAt(i);
            
            if (c == '零') {
                continue;
            }
            
            if (CN_TO_ARABIC_MAP.containsKey(c)) {
                int digit = CN_TO_ARABIC_MAP.get(c);
                
                // 检查下一个字符是角还是分
                if (i + 1 < chineseFraction.length()) {
                    char nextChar = chineseFraction.charAt(i + 1);
                    if (nextChar == '角') {
                        // Dividing a single digit at scale 2 is exact: 叁角 adds 0.30 and 叁分 adds
                        // 0.03. Repeated pairs simply add up.
                        result = result.add(new BigDecimal(digit).divide(new BigDecimal("10"), 2, RoundingMode.HALF_UP));
                        i++; // 跳过"角"字符
                    } else if (nextChar == '分') {
                        result = result.add(new BigDecimal(digit).divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP));
                        i++; // 跳过"分"字符
                    }
                }
            }
        }
        
        // Has scale 2 once any pair was read, and stays BigDecimal.ZERO otherwise.
        return result;
    }
    
    /**
     * 测试类
     */
    public static void main(String[] args) throws Exception {
        // Runs the three printed checks in order. An exception from testToChinese ends main, while
        // the round-trip check catches errors for each amount.
        System.out.println("=== 人民币大小写转换器测试 ===");
        
        // 测试数字转中文
        System.out.println("\n1. 数字转中文测试:");
        testToChinese();
        
        // 测试中文转数字
        System.out.println("\n2. 中文转数字测试:");
        testToNumber();
        
        // 测试双向转换一致性
        System.out.println("\n3. 双向转换测试:");
        testBidirectional();
    }
    
    /**
     * 测试数字转中文
     */
    private static void testToChinese() throws Exception {
        // Each row pairs an input amount with the text expected from toChineseUpperCase, compared
        // as exact strings.
        String[][] testCases = {
                {"0", "零元整"},
                {"0.01", "零元壹分"},
                {"0.10", "零元壹角"},
                {"0.11", "零元壹角壹分"},
                {"1.00", "壹元整"},
                {"10.00", "拾元整"},
                {"11.00", "拾壹元整"},
                {"20.00", "贰拾元整"},
                {"101.00", "壹佰零壹元整"},
                {"1001.00", "壹仟零壹元整"},
                {"111234.12", "壹拾壹万壹仟贰佰叁拾肆元壹角贰分"},
                {"100000.00", "拾万元整"},
                {"1000000.00", "壹佰万元整"},
                {"10000000.00", "壹仟万元整"},
                {"100000000.00", "壹亿元整"},
                {"1000000000.00", "壹拾亿元整"},
                {"10000000000.00", "壹佰亿元整"},
                {"100000000000.00", "壹仟亿元整"},
                {"123456789.12", "壹亿贰仟叁佰肆拾伍万陆仟柒佰捌拾玖元壹角贰分"},
                {"100100100.10", "壹亿零壹拾万零壹佰元壹角"} // 正确的结果
        };
        
        int passed = 0;
        for (String[] testCase : testCases) {
            BigDecimal amount = new BigDecimal(testCase[0]);
            String expected = testCase[1];
            String actual = toChineseUpperCase(amount);
            
            boolean isCorrect = expected.equals(actual);
            if (isCorrect) {
                passed++;
            }
            System.out.printf("%18s -> %-40s %s%n", 
                    testCase[0], actual, isCorrect ? "✓" : "✗ (期望: " + expected + ")");
        }
        
        // The rate is computed in double through passed * 100.0, so 19 of 20 prints 95.0%.
        System.out.printf("正确率: %d/%d (%.1f%%)%n", passed, testCases.length, 
                (passed * 100.0 / testCases.length));
    }
    
    /**
     * 测试中文转数字
     */
    private static void testToNumber() {
        String[][] testCases = {
                {"零元整", "0.00"},
                {"零元壹分", "0.01"},
                {"零元壹角", "0.10"},
                {"零元壹角壹分", "0.11"},
                {"壹元整", "1.00"},
                {"拾元整", "10.00"},
                {"拾壹元整", "11.00"},
                {"贰拾元整", "20.00"},
                {"壹佰零壹元整", "101.00"},
                {"壹仟零壹元整", "1001.00"},
                {"壹拾壹万壹仟贰佰叁拾肆元壹角贰分", "111234.12"},
                {"拾万元整", "100000.00"},
                {"壹佰万元整", "1000000.00"},
                {"壹仟万元整", "10000000.00"},
                {"壹亿元整", "100000000.00"},
                {"壹拾亿元整", "1000000000.00"},
                {"壹佰亿元整", "10000000000.00"},
                {"壹仟亿元整", "100000000000.00"},
                {"壹亿贰仟叁佰肆拾伍万陆仟柒佰捌拾玖元壹角贰分", "123456789.12"},
                {"壹亿零壹拾万零壹佰元壹角", "100100100.10"}
        };
        
        int passed = 0;
        for (String[] testCase : testCases) {
            String chinese = testCase[0];
            BigDecimal expected = new BigDecimal(testCase[1]);
            BigDecimal actual = toNumber(chinese);
            
            // compareTo ignores scale, so toNumber's scale-0 result for whole yuan still matches
            // an expected value such as 1.00.
            boolean isCorrect = expected.compareTo(actual) == 0;
            if (isCorrect) {
                passed++;
            }
            System.out.printf("%s -> %20.2f %s%n", 
                    chinese, actual, isCorrect ? "✓" : "✗ (期望: " + expected + ")");
        }
        
        System.out.printf("正确率: %d/%d (%.1f%%)%n", passed, testCases.length, 
                (passed * 100.0 / testCases.length));
    }
    
    /**
     * 测试双向转换一致性
     */
    private static void testBidirectional() {
        System.out.println("双向转换验证:");
        String[] testAmounts = {
                "0.01", "0.10", "0.11", "1.00", "10.00", "11.00", "20.00",
                "101.00", "1001.00", "111234.12", "100000.00", "1000000.00",
                "10000000.00", "100000000.00", "123456789.12"
        };
        
        int passed = 0;
        for (String amountStr : testAmounts) {
            // The try is inside the loop, so an amount that throws is reported and the rest still
            // run.
            try {
                BigDecimal original = new BigDecimal(amountStr);
                String chinese = toChineseUpperCase(original);
                BigDecimal converted = toNumber(chinese);
                
                // The round trip is compared numerically, so 1.00 against a parsed 1 counts as
                // equal.
                boolean isEqual = original.compareTo(converted) == 0;
                if (isEqual) {
                    passed++;
                }
                
                System.out.printf("%15s -> %-40s -> %15.2f %s%n", 
                        amountStr, chinese, converted, isEqual ? "✓" : "✗");
                
            } catch (Exception e) {
                System.out.printf("%15s -> 错误: %s%n", amountStr, e.getMessage());
            }
        }
        
        System.out.printf("双向转换正确率: %d/%d (%.1f%%)%n", passed, testAmounts.length, 
                (passed * 100.0 / testAmounts.length));
    }
}
