// Stands in for the iFlytek speech SDK's log switch.
package com.iflytek.cloud;

public class Setting {
    private static boolean showLog;

    public static void setShowLog(boolean show) {
        showLog = show;
    }
}
