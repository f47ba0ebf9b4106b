// Stands in for utilcodex's renamed ConvertUtils: hands on to com.blankj.utilcode.util.ConvertUtils.
package com.blankj.utilcode.util;

public final class j_2 {
    public static int g(float dp) { return ConvertUtils.dp2px(dp); }
}
