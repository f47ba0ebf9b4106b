// Stands in for utilcodex's renamed VibrateUtils: hands on to com.blankj.utilcode.util.VibrateUtils.
package com.blankj.utilcode.util;

public final class n0_2 {
    public static void b(long milliseconds) { VibrateUtils.vibrate(milliseconds); }
}
