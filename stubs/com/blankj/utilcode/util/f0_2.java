// Stands in for utilcodex's renamed StringUtils: hands on to com.blankj.utilcode.util.StringUtils / ObjectUtils.
package com.blankj.utilcode.util;

public final class f0_2 {
    public static boolean a(CharSequence s1, CharSequence s2) { return StringUtils.equals(s1, s2); }
    public static boolean a(Object o1, Object o2) { return ObjectUtils.equals(o1, o2); }
    public static String[] c(int id) { return StringUtils.getStringArray(id); }
    public static boolean d(CharSequence s) { return StringUtils.isEmpty(s); }
}
