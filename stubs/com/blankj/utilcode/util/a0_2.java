// Stands in for utilcodex's renamed RomUtils: hands on to com.blankj.utilcode.util.RomUtils.
package com.blankj.utilcode.util;

public final class a0_2 {
    public static boolean i() { return RomUtils.isOppo(); }
    public static boolean l() { return RomUtils.isXiaomi(); }
    public static boolean m() { return RomUtils.isVivo(); }
}
