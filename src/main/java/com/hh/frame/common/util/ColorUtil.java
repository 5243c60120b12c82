/*
 * Converts between colour text and java.awt.Color objects. string2Color tries rgb()/rgba() syntax
 * first, then a colour name looked up in a static name-to-hex table, then #rrggbb or #rgb hex, and
 * returns null when none of these applies. The reverse methods format a Color as rgb(...),
 * rgba(...) or six-digit hex text. int2Hex and int2Color route a packed integer through hex text.
 * The name table is filled once by the static initializer and is only read afterwards.
 */
package com.hh.frame.common.util;

import java.awt.Color;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class ColorUtil {
    /**
     * Each of the three channels must be a decimal from 0 to 255, with optional spaces around it.
     * The fourth value, when present, must be 0, 1, or 0 followed by a fraction such as 0.35. The
     * optional A and the optional comma mean rgb(...) may carry an alpha and rgba(...) may omit
     * it. The prefix letters match in either case.
     */
    private static final String rgbaReg = "^[rR][gG][Bb][Aa]?[\\(]([\\s]*(2[0-4][0-9]|25[0-5]|[01]?[0-9][0-9]?)[\\s]*,){2}[\\s]*(2[0-4][0-9]|25[0-5]|[01]?[0-9][0-9]?)[\\s]*,?[\\s]*(0\\.\\d+|1|0)?[\\)]{1}$";
    /**
     * String.matches tests the whole string, so despite the unparenthesised alternation only exact
     * #rrggbb or #rgb values pass. Hex digits may be either case.
     */
    private static final String hexReg = "^#[0-9a-fA-F]{6}|#[0-9a-fA-F]{3}$";
    /**
     * Keys are lowercase names and values are six-digit hex strings. string2Color lowercases its
     * input before lookup, so entries added here must be lowercase to be found.
     */
    private static final Map<String, String> map = new HashMap<String, String>();

    static {
        // The table must be filled before any static method uses it, and the class initializer
        // makes sure of that.
        initMap();
    }

    /**
     * 将任一类型的颜色转成颜色组件
     * @param str
     * @return
     */
    public static Color string2Color(String str) {
        // The rgb check runs on the raw, untrimmed argument, so leading or trailing spaces make it
        // fall through to the name and hex checks, which do trim. A null argument throws
        // NullPointerException.
        Color c = rgb2Color(str);
        if (c != null) {
            return c;
        }

        // Trimming and lowercasing lets " Navy" find the navy entry. The same cleaned text is used
        // for the hex fallback, so "#ABC " still parses.
        String colorStr = str.trim().toLowerCase();
        if (map.containsKey(colorStr)) {
            return hex2Color(map.get(colorStr));
        }

        // Text that is not rgb syntax, not a known name and not valid hex yields null here, so
        // callers must handle a null result.
        return hex2Color(colorStr);
    }
    /**
     * 把int颜色值转成颜色
     * @param i
     * @return
     */
    public static Color int2Color(int i) {
        // int2Hex always yields seven characters of valid hex, so hex2Color never returns null on
        // this path and the colour is opaque; for example, 0x1000000 is clamped and becomes white.
        return hex2Color(int2Hex(i));
    }
    /**
     * 把int颜色值转成16进制字符串
     * @param i
     * @return
     */
    public static String int2Hex(int i) {
        // Values are clamped, not masked, to keep six hex digits. Negative ints become 0, and
        // 0x1ff0000 becomes 0xffffff.
        if (i < 0) {
            i = 0;
        }
        if (i > 0xffffff) {
            i = 0xffffff;
        }
        String cStr = Integer.toHexString(i);
        // Integer.toHexString drops leading zeros, so 255 gives "ff". This loop pads it to
        // "0000ff", which is returned as "#0000ff".
        int len = 6 - cStr.length();

        for (int j = 0; j < len; j++) {
            cStr = "0" + cStr;

        }
        return '#' + cStr;

    }

    /**
     * 把color对象转成rgb颜色值 不透明的颜色值一般用这个 rgb(R G B)
     *
     * @param color
     * @return
     */
    public static String color2RgbStr(Color color) {
        // Alpha is ignored, so a half-transparent colour prints the same as its opaque form.
        return String.format("rgb(%d,%d,%d)", color.getRed(), color.getGreen(), color.getBlue());
    }

    /**
     * 把color对象转成rgba颜色值 含有透明度的颜色值一般用这个 rgba(R G B A)
     *
     * @param color
     * @return
     */
    public static String color2RgbaStr(Color color) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String opacity = "1";
        // Alphas 0 and 255 are special-cased to print "0" and "1" instead of "0.00" and "1.00".
        // Other alphas are divided by 255 and printed with two decimals: 128 gives 0.50196, shown
        // as "0.50".
        if (color.getAlpha() == 0) {
            opacity = "0";
        }
        else if (color.getAlpha() == 255) {
            opacity = "1";
        }
        else {
            opacity = decimalFormat.format((float)color.getAlpha() / 255);
        }

        return String.format("rgba(%d,%d,%d,%s)", color.getRed(), color.getGreen(), color.getBlue(), opacity);
    }

    /**
     * 把color对象转成#1aab2f类似的字符串
     *
     * @param color
     * @return
     */
    public static String color2String(Color color) {
        // Each channel is zero-padded to two hex digits, so 10 becomes "0a". Channels are computed
        // in R, B, G order but joined as R, G, B, and alpha is dropped.
        String R = Integer.toHexString(color.getRed());
        R = R.length() < 2 ? '0' + R : R;
        String B = Integer.toHexString(color.getBlue());
        B = B.length() < 2 ? '0' + B : B;
        String G = Integer.toHexString(color.getGreen());
        G = G.length() < 2 ? '0' + G : G;
        return '#' + R + G + B;
    }


    /**
     * 克隆一个颜色
     * @param color
     * @return
     */
    public static Color clone(Color color) {
        // getRGB packs alpha together with the channels, and the true flag keeps that alpha, so
        // the copy matches the original including transparency.
        return new Color(color.getRGB(), true);
    }

    /**
     * #1aab3c或者#caa的颜色值转颜色
     *
     * @param str
     * @return
     */
    private static Color hex2Color(String str) {
        // Returns null for non-hex input. string2Color relies on this to report unrecognised text.
        if (!str.matches(hexReg)) {
            return null;
        }
        // 转换成全
        if (str.length() == 4) {
            char[] arr = str.toCharArray();
            str = String.format("#%s%s%s%s%s%s", arr[1], arr[1], arr[2], arr[2], arr[3], arr[3]);
        }

        // Six hex digits fit in 24 bits, so parseInt cannot overflow. Color(int) reads only those
        // bits and makes the colour fully opaque.
        int i = Integer.parseInt(str.substring(1), 16);
        return new Color(i);

    }

    /**
     * rgb和rgba的颜色值转颜色值
     *
     * @param rgbColor
     * @return
     */
    private static Color rgb2Color(String rgbColor) {
        if (rgbColor.matches(rgbaReg)) {
            // Whitespace is removed before splitting, so " 12 " parses as 12. The pattern has
            // already limited every channel to 0-255, so the Color constructors accept them.
            String colorStr = rgbColor.trim().toLowerCase().replaceAll("\\s", "");
            String subStr = colorStr.substring(colorStr.indexOf("(") + 1, colorStr.indexOf(")"));
            String[] rgbColorArr = subStr.split(",");
            // A trailing comma with no alpha, as in rgb(1,2,3,), still passes the pattern. split
            // drops the trailing empty field, so the value is read as three channels.
            if (rgbColorArr.length == 3) {
                return new Color(Integer.parseInt(rgbColorArr[0]), Integer.parseInt(rgbColorArr[1]), Integer.parseInt(rgbColorArr[2]));
            }
            else if (rgbColorArr.length == 4) {
                // The pattern keeps opacity between 0 and 1, so round(opacity * 255) stays within
                // 0 to 255. For example, 0.5 gives round(127.5) = 128.
                float opacity = Float.parseFloat(rgbColorArr[3]);
                int alpha = Math.round(opacity * 255);
                return new Color(Integer.parseInt(rgbColorArr[0]), Integer.parseInt(rgbColorArr[1]), Integer.parseInt(rgbColorArr[2]), alpha);
            }

        }
        // Reached for any text the pattern rejects, which tells string2Color to try names and hex
        // next.
        return null;
    }

    /**
     * Several names map to the same hex value, for example aqua and cyan, or fuchsia and magenta.
     */
    private static void initMap() {
        map.put("aliceblue", "#f0f8ff");
        map.put("antiquewhite", "#faebd7");
        map.put("aqua", "#00ffff");
        map.put("aquamarine", "#7fffd4");
        map.put("azure", "#f0ffff");

        map.put("beige", "#f5f5dc");
        map.put("bisque", "#ffe4c4");
        map.put("black", "#000000");
        map.put("blanchedalmond", "#ffebcd");
        map.put("blue", "#0000ff");
        map.put("blueviolet", "#8a2be2");
        map.put("brown", "#a52a2a");
        map.put("burlywood", "#deb887");

        map.put("cadetblue", "#5f9ea0");
        map.put("chartreuse", "#7fff00");
        map.put("chocolate", "#d2691e");
        map.put("coral", "#ff7f50");
        map.put("cornflowerblue", "#6495ed");
        map.put("cornsilk", "#fff8dc");
        map.put("crimson", "#dc143c");
        map.put("cyan", "#00ffff");

        map.put("darkblue", "#00008b");
        map.put("darkcyan", "#008b8b");
        map.put("darkgoldenrod", "#b8860b");
        map.put("darkgray", "#a9a9a9");
        map.put("darkgreen", "#006400");
        map.put("darkkhaki", "#bdb76b");
        map.put("darkmagenta", "#8b008b");
        map.put("darkolivegreen", "#556b2f");
        map.put("darkorange", "#ff8c00");
        map.put("darkorchid", "#9932cc");
        map.put("darkred", "#8b0000");
        map.put("darksalmon", "#e9967a");
        map.put("darkseagreen", "#8fbc8f");
        map.put("darkslateblue", "#483d8b");
        map.put("darkslategray", "#2f4f4f");
        map.put("darkturquoise", "#00ced1");
        map.put("darkviolet", "#9400d3");
        map.put("deeppink", "#ff1493");
        map.put("deepskyblue", "#00bfff");
        map.put("dimgray", "#696969");
        map.put("dodgerblue", "#1e90ff");

        map.put("feldspar", "#d19275");
        map.put("firebrick", "#b22222");
        map.put("floralwhite", "#fffaf0");
        map.put("forestgreen", "#228b22");
        map.put("fuchsia", "#ff00ff");

        map.put("gainsboro", "#dcdcdc");
        map.put("ghostwhite", "#f8f8ff");
        map.put("gold", "#ffd700");
        map.put("goldenrod", "#daa520");
        map.put("gray", "#808080");
        map.put("green", "#008000");
        map.put("greenyellow", "#adff2f");

        map.put("honeydew", "#f0fff0");
        map.put("hotpink", "#ff69b4");

        map.put("indianred", "#cd5c5c");
        map.put("indigo", "#4b0082");
        map.put("ivory", "#fffff0");
        map.put("khaki", "#f0e68c");
        map.put("lavender", "#e6e6fa");
        map.put("lavenderblush", "#fff0f5");
        map.put("lawngreen", "#7cfc00");
        map.put("lemonchiffon", "#fffacd");
        map.put("lightblue", "#add8e6");
        map.put("lightcoral", "#f08080");
        map.put("lightcyan", "#e0ffff");
        map.put("lightgoldenrodyellow", "#fafad2");
        map.put("lightgrey", "#d3d3d3");
        map.put("lightgreen", "#90ee90");
        map.put("lightpink", "#ffb6c1");
        map.put("lightsalmon", "#ffa07a");
        map.put("lightseagreen", "#20b2aa");
        map.put("lightskyblue", "#87cefa");
        map.put("lightslateblue", "#8470ff");
        map.put("lightslategray", "#778899");
        map.put("lightsteelblue", "#b0c4de");
        map.put("lightyellow", "#ffffe0");
        map.put("lime", "#00ff00");
        map.put("limegreen", "#32cd32");
        map.put("linen", "#faf0e6");
        map.put("magenta", "#ff00ff");
        map.put("maroon", "#800000");
        map.put("mediumaquamarine", "#66cdaa");
        map.put("mediumblue", "#0000cd");
        map.put("mediumorchid", "#ba55d3");
        map.put("mediumpurple", "#9370d8");
        map.put("mediumseagreen", "#3cb371");
        map.put("mediumslateblue", "#7b68ee");
        map.put("mediumspringgreen", "#00fa9a");
        map.put("mediumturquoise", "#48d1cc");
        map.put("mediumvioletred", "#c71585");
        map.put("midnightblue", "#191970");
        map.put("mintcream", "#f5fffa");
        map.put("mistyrose", "#ffe4e1");
        map.put("moccasin", "#ffe4b5");
        map.put("navajowhite", "#ffdead");
        map.put("navy", "#000080");
        map.put("oldlace", "#fdf5e6");
        map.put("olive", "#808000");
        map.put("olivedrab", "#6b8e23");
        map.put("orange", "#ffa500");
        map.put("orangered", "#ff4500");
        map.put("orchid", "#da70d6");
        map.put("palegoldenrod", "#eee8aa");
        map.put("palegreen", "#98fb98");
        map.put("paleturquoise", "#afeeee");
        map.put("palevioletred", "#d87093");
        map.put("papayawhip", "#ffefd5");
        map.put("peachpuff", "#ffdab9");
        map.put("peru", "#cd853f");
        map.put("pink", "#ffc0cb");
        map.put("plum", "#dda0dd");
        map.put("powderblue", "#b0e0e6");
        map.put("purple", "#800080");

        map.put("red", "#ff0000");
        map.put("rosybrown", "#bc8f8f");
        map.put("royalblue", "#4169e1");
        map.put("saddlebrown", "#8b4513");
        map.put("salmon", "#fa8072");
        map.put("sandybrown", "#f4a460");
        map.put("seagreen", "#2e8b57");
        map.put("seashell", "#fff5ee");
        map.put("sienna", "#a0522d");
        map.put("silver", "#c0c0c0");
        map.put("skyblue", "#87ceeb");
        map.put("slateblue", "#6a5acd");
        map.put("slategray", "#708090");
        map.put("snow", "#fffafa");
        map.put("springgreen", "#00ff7f");
        map.put("steelblue", "#4682b4");
        map.put("tan", "#d2b48c");
        map.put("teal", "#008080");
        map.put("thistle", "#d8bfd8");
        map.put("tomato", "#ff6347");
        map.put("turquoise", "#40e0d0");
        map.put("violet", "#ee82ee");
        map.put("violetred", "#d02090");
        map.put("wheat", "#f5deb3");
        map.put("white", "#ffffff");
        map.put("whitesmoke", "#f5f5f5");
        map.put("yellow", "#ffff00");
        map.put("yellowgreen", "#9acd32");
    }

}
