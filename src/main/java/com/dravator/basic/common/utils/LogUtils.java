/*
 * Writes log lines at debug, info, verbose, warn or error priority, all through one println
 * helper. Calls without a tag use App.
 */
package com.dravator.basic.common.utils;

import android.util.Log;

/**
 * The app's log lines, under the tag "App" unless one is given.
 */
public class LogUtils {
    private static final String TAG = "App";

    private static void println(int priority, String tag, String msg) {
        // String.valueOf turns a null message into the text null, so a null message still logs a
        // line.
        Log.println(priority, tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        println(Log.DEBUG, TAG, msg);
    }

    public static void debug(String tag, String msg) {
        println(Log.DEBUG, tag, msg);
    }

    public static void debug(String tag, String msg, Throwable e) {
        // The stack trace follows the message on a new line, at debug priority.
        println(Log.DEBUG, tag, msg + '\n' + Log.getStackTraceString(e));
    }

    public static void info(String msg) {
        println(Log.INFO, TAG, msg);
    }

    public static void print(String msg) {
        println(Log.VERBOSE, TAG, msg);
    }

    public static void w(String tag, String msg) {
        println(Log.WARN, tag, msg);
    }

    public static void error(String msg) {
        println(Log.ERROR, TAG, msg);
    }

    public static void error(String tag, String msg) {
        println(Log.ERROR, tag, msg);
    }
}
