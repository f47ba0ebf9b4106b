/*
 * Writes debug messages under one tag, and formats only when arguments are given, so a lone '%' in
 * a plain message is printed unchanged.
 */
package logging;

import android.util.Log;

/**
 * Debug logging with a format string.
 */
public final class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void d(String format, Object... args) {
        Log.d(TAG, args == null || args.length == 0 ? format : String.format(format, args));
    }
}
