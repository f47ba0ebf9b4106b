// Stands in for utilcodex's renamed SizeUtils: hands on to com.blankj.utilcode.util.SizeUtils.
package com.blankj.utilcode.util;

public final class e0_2 {
    public static int a(float dp) { return SizeUtils.dp2px(dp); }
    public static int b(float px) { return SizeUtils.px2dp(px); }
    public static int d(float sp) { return SizeUtils.sp2px(sp); }
}
