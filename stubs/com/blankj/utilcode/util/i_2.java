// Stands in for utilcodex's renamed ColorUtils: hands on to com.blankj.utilcode.util.ColorUtils.
package com.blankj.utilcode.util;

public final class i_2 {
    public static String a(int color) { return ColorUtils.int2ArgbString(color); }
    public static String b(int color) { return ColorUtils.int2RgbString(color); }
    public static int c(int color, float alpha) { return ColorUtils.setAlphaComponent(color, alpha); }
    public static int d(int color, int alpha) { return ColorUtils.setAlphaComponent(color, alpha); }
}
