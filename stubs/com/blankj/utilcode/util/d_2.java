// Stands in for utilcodex's renamed AppUtils: hands on to com.blankj.utilcode.util.AppUtils.
package com.blankj.utilcode.util;

public final class d_2 {
    public static String c() { return AppUtils.getAppPackageName(); }
    public static String f() { return AppUtils.getAppVersionName(); }
    public static boolean h(String packageName) { return AppUtils.isAppInstalled(packageName); }
}
