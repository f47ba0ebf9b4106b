// Stands in for utilcodex's renamed ScreenUtils: hands on to com.blankj.utilcode.util.ScreenUtils.
package com.blankj.utilcode.util;

public final class d0_2 {
    public static int a() { return ScreenUtils.getScreenWidth(); }
    public static int c() { return ScreenUtils.getAppScreenWidth(); }
}
