// Stands in for utilcodex's renamed ProcessUtils: hands on to com.blankj.utilcode.util.ProcessUtils.
package com.blankj.utilcode.util;

public final class z_2 {
    public static String a() { return ProcessUtils.getCurrentProcessName(); }
    public static boolean e() { return ProcessUtils.isMainProcess(); }
}
