package com.hh.frame.common.util;

import java.awt.Color;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Converts between java.awt.Color and the string forms rgb(...), rgba(...), #rrggbb, #rgb and
 * named colours. The parsing methods return null rather than throw when the input matches none of
 * these forms.
 */
public class ColorUtil {
    /**
     * Each channel must be 0-255, and the optional fourth value must be 0, 1 or 0.digits, so
     * "rgb(256,0,0)" and "rgba(0,0,0,1.0)" do not match. The prefix is case-insensitive and the a
     * is optional, so rgb may carry an alpha and rgba may omit it.
     */
    private static final String rgbaReg = "^[rR][gG][Bb][Aa]?[\\(]([\\s]*(2[0-4][0-9]|25[0-5]|[01]?[0-9][0-9]?)[\\s]*,){2}[\\s]*(2[0-4][0-9]|25[0-5]|[01]?[0-9][0-9]?)[\\s]*,?[\\s]*(0\\.\\d+|1|0)?[\\)]{1}$";
    private static final String hexReg = "^#[0-9a-fA-F]{6}|#[0-9a-fA-F]{3}$";
    /**
     * Keys are lower case; lookups trim and lower-case the input first.
     */
    private static final Map<String, String> map = new HashMap<String, String>();

    static {
        initMap();
    }

    /**
     * 将任一类型的颜色转成颜色组件
     * @param str
     * @return
     */
    public static Color string2Color(String str) {
        // Tried on the untrimmed input, and the pattern is anchored, so input with leading spaces
        // is not read as rgb here.
        Color c = rgb2Color(str);
        if (c != null) {
            return c;
        }

        String colorStr = str.trim().toLowerCase();
        if (map.containsKey(colorStr)) {
            return hex2Color(map.get(colorStr));
        }

        // Returns null when the string is neither a known name nor a hex colour.
        return hex2Color(colorStr);
    }
    /**
     * 把int颜色值转成颜色
     * @param i
     * @return
     */
    public static Color int2Color(int i) {
        // Out-of-range ints are clamped, so the result is never null: -5 gives black and 0x1000000
        // gives white.
        return hex2Color(int2Hex(i));
    }
    /**
     * 把int颜色值转成16进制字符串
     * @param i
     * @return
     */
    public static String int2Hex(int i) {
        if (i < 0) {
            i = 0;
        }
        if (i > 0xffffff) {
            i = 0xffffff;
        }
        String cStr = Integer.toHexString(i);
        // Left-pads to six digits, e.g. 255 gives "ff" and then "#0000ff".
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
        // Exact 0 and 255 print as "0" and "1"; anything else gets two decimals. For example,
        // alpha 128 gives 128/255 = 0.50196, shown as "0.50", which rgb2Color reads back as
        // round(0.50*255) = 128.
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
        String R = Integer.toHexString(color.getRed());
        // Pads single-digit channels, e.g. 10 becomes "0a", so the result is always seven
        // characters. Alpha is not written.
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
        return new Color(color.getRGB(), true);
    }

    /**
     * #1aab3c或者#caa的颜色值转颜色
     *
     * @param str
     * @return
     */
    private static Color hex2Color(String str) {
        if (!str.matches(hexReg)) {
            return null;
        }
        // 转换成全
        if (str.length() == 4) {
            char[] arr = str.toCharArray();
            str = String.format("#%s%s%s%s%s%s", arr[1], arr[1], arr[2], arr[2], arr[3], arr[3]);
        }

        // After the pattern check the value is at most 0xffffff, so parseInt cannot overflow. The
        // one-int Color constructor makes the colour fully opaque.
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
            // A trailing comma with no alpha still leaves three parts, because split drops
            // trailing empty strings.
            if (rgbColorArr.length == 3) {
                return new Color(Integer.parseInt(rgbColorArr[0]), Integer.parseInt(rgbColorArr[1]), Integer.parseInt(rgbColorArr[2]));
            }
            else if (rgbColorArr.length == 4) {
                float opacity = Float.parseFloat(rgbColorArr[3]);
                // Opacity 0-1 maps to alpha 0-255, e.g. 0.5 gives round(127.5) = 128.
                int alpha = Math.round(opacity * 255);
                return new Color(Integer.parseInt(rgbColorArr[0]), Integer.parseInt(rgbColorArr[1]), Integer.parseInt(rgbColorArr[2]), alpha);
            }

        }
        return null;
    }

    /**
     * Fills the shared name table once from the static block; nothing else in this class writes to
     * it.
     */
    private static void initMap() {
        Map<String, String> map1 = map;
        map1.put("aliceblue", "#f0f8ff");
        map1.put("antiquewhite", "#faebd7");
        map1.put("aqua", "#00ffff");
        map1.put("aquamarine", "#7fffd4");
        map1.put("azure", "#f0ffff");

        map1.put("beige", "#f5f5dc");
        map1.put("bisque", "#ffe4c4");
        map1.put("black", "#000000");
        map1.put("blanchedalmond", "#ffebcd");
        map1.put("blue", "#0000ff");
        map1.put("blueviolet", "#8a2be2");
        map1.put("brown", "#a52a2a");
        map1.put("burlywood", "#deb887");

        map1.put("cadetblue", "#5f9ea0");
        map1.put("chartreuse", "#7fff00");
        map1.put("chocolate", "#d2691e");
        map1.put("coral", "#ff7f50");
        map1.put("cornflowerblue", "#6495ed");
        map1.put("cornsilk", "#fff8dc");
        map1.put("crimson", "#dc143c");
        map1.put("cyan", "#00ffff");

        map1.put("darkblue", "#00008b");
        map1.put("darkcyan", "#008b8b");
        map1.put("darkgoldenrod", "#b8860b");
        map1.put("darkgray", "#a9a9a9");
        map1.put("darkgreen", "#006400");
        map1.put("darkkhaki", "#bdb76b");
        map1.put("darkmagenta", "#8b008b");
        map1.put("darkolivegreen", "#556b2f");
        map1.put("darkorange", "#ff8c00");
        map1.put("darkorchid", "#9932cc");
        map1.put("darkred", "#8b0000");
        map1.put("darksalmon", "#e9967a");
        map1.put("darkseagreen", "#8fbc8f");
        map1.put("darkslateblue", "#483d8b");
        map1.put("darkslategray", "#2f4f4f");
        map1.put("darkturquoise", "#00ced1");
        map1.put("darkviolet", "#9400d3");
        map1.put("deeppink", "#ff1493");
        map1.put("deepskyblue", "#00bfff");
        map1.put("dimgray", "#696969");
        map1.put("dodgerblue", "#1e90ff");

        map1.put("feldspar", "#d19275");
        map1.put("firebrick", "#b22222");
        map1.put("floralwhite", "#fffaf0");
        map1.put("forestgreen", "#228b22");
        map1.put("fuchsia", "#ff00ff");

        map1.put("gainsboro", "#dcdcdc");
        map1.put("ghostwhite", "#f8f8ff");
        map1.put("gold", "#ffd700");
        map1.put("goldenrod", "#daa520");
        map1.put("gray", "#808080");
        map1.put("green", "#008000");
        map1.put("greenyellow", "#adff2f");

        map1.put("honeydew", "#f0fff0");
        map1.put("hotpink", "#ff69b4");

        map1.put("indianred", "#cd5c5c");
        map1.put("indigo", "#4b0082");
        map1.put("ivory", "#fffff0");
        map1.put("khaki", "#f0e68c");
        map1.put("lavender", "#e6e6fa");
        map1.put("lavenderblush", "#fff0f5");
        map1.put("lawngreen", "#7cfc00");
        map1.put("lemonchiffon", "#fffacd");
        map1.put("lightblue", "#add8e6");
        map1.put("lightcoral", "#f08080");
        map1.put("lightcyan", "#e0ffff");
        map1.put("lightgoldenrodyellow", "#fafad2");
        map1.put("lightgrey", "#d3d3d3");
        map1.put("lightgreen", "#90ee90");
        map1.put("lightpink", "#ffb6c1");
        map1.put("lightsalmon", "#ffa07a");
        map1.put("lightseagreen", "#20b2aa");
        map1.put("lightskyblue", "#87cefa");
        map1.put("lightslateblue", "#8470ff");
        map1.put("lightslategray", "#778899");
        map1.put("lightsteelblue", "#b0c4de");
        map1.put("lightyellow", "#ffffe0");
        map1.put("lime", "#00ff00");
        map1.put("limegreen", "#32cd32");
        map1.put("linen", "#faf0e6");
        map1.put("magenta", "#ff00ff");
        map1.put("maroon", "#800000");
        map1.put("mediumaquamarine", "#66cdaa");
        map1.put("mediumblue", "#0000cd");
        map1.put("mediumorchid", "#ba55d3");
        map1.put("mediumpurple", "#9370d8");
        map1.put("mediumseagreen", "#3cb371");
        map1.put("mediumslateblue", "#7b68ee");
        map1.put("mediumspringgreen", "#00fa9a");
        map1.put("mediumturquoise", "#48d1cc");
        map1.put("mediumvioletred", "#c71585");
        map1.put("midnightblue", "#191970");
        map1.put("mintcream", "#f5fffa");
        map1.put("mistyrose", "#ffe4e1");
        map1.put("moccasin", "#ffe4b5");
        map1.put("navajowhite", "#ffdead");
        map1.put("navy", "#000080");
        map1.put("oldlace", "#fdf5e6");
        map1.put("olive", "#808000");
        map1.put("olivedrab", "#6b8e23");
        map1.put("orange", "#ffa500");
        map1.put("orangered", "#ff4500");
        map1.put("orchid", "#da70d6");
        map1.put("palegoldenrod", "#eee8aa");
        map1.put("palegreen", "#98fb98");
        map1.put("paleturquoise", "#afeeee");
        map1.put("palevioletred", "#d87093");
        map1.put("papayawhip", "#ffefd5");
        map1.put("peachpuff", "#ffdab9");
        map1.put("peru", "#cd853f");
        map1.put("pink", "#ffc0cb");
        map1.put("plum", "#dda0dd");
        map1.put("powderblue", "#b0e0e6");
        map1.put("purple", "#800080");

        map1.put("red", "#ff0000");
        map1.put("rosybrown", "#bc8f8f");
        map1.put("royalblue", "#4169e1");
        map1.put("saddlebrown", "#8b4513");
        map1.put("salmon", "#fa8072");
        map1.put("sandybrown", "#f4a460");
        map1.put("seagreen", "#2e8b57");
        map1.put("seashell", "#fff5ee");
        map1.put("sienna", "#a0522d");
        map1.put("silver", "#c0c0c0");
        map1.put("skyblue", "#87ceeb");
        map1.put("slateblue", "#6a5acd");
        map1.put("slategray", "#708090");
        map1.put("snow", "#fffafa");
        map1.put("springgreen", "#00ff7f");
        map1.put("steelblue", "#4682b4");
        map1.put("tan", "#d2b48c");
        map1.put("teal", "#008080");
        map1.put("thistle", "#d8bfd8");
        map1.put("tomato", "#ff6347");
        map1.put("turquoise", "#40e0d0");
        map1.put("violet", "#ee82ee");
        map1.put("violetred", "#d02090");
        map1.put("wheat", "#f5deb3");
        map1.put("white", "#ffffff");
        map1.put("whitesmoke", "#f5f5f5");
        map1.put("yellow", "#ffff00");
        map1.put("yellowgreen", "#9acd32");
    }

}
