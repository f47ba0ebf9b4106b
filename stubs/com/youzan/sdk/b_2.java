// Stands in for the Youzan SDK's renamed settings (a = debug switch).
package com.youzan.sdk;

public class b_2 {
    private static boolean debug;

    public static void a(boolean isDebug) {
        debug = isDebug;
    }
}
