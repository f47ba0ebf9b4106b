// Stands in for utilcodex's renamed LogUtils: hands on to com.blankj.utilcode.util.LogUtils.
package com.blankj.utilcode.util;

public final class t_2 {
    public static void i(Object... contents) { LogUtils.i(contents); }
    public static void k(Object... contents) { LogUtils.e(contents); }
}
