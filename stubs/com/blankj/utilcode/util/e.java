// Stands in for utilcodex's renamed BarUtils: hands on to com.blankj.utilcode.util.BarUtils.
package com.blankj.utilcode.util;

import android.app.Activity;

public final class e {
    public static int e() { return BarUtils.getStatusBarHeight(); }
    public static void f(Activity activity, int color) { BarUtils.setStatusBarColor(activity, color); }
    public static void h(Activity activity, boolean isLightMode) { BarUtils.setStatusBarLightMode(activity, isLightMode); }
}
