package core;

import android.util.Log;

/** Log of the points events the app sends. */
public class StatisticLog {

    private static final String TAG = "Integral";

    public static void log(String code, String contentId) {
        Log.d(TAG, "code=" + code + " contentId=" + contentId);
    }
}
