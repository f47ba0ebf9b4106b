// Stands in for the iFlytek speech SDK's entry: keeps the application context the synthesizer speaks with.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;
    final Context context;

    private SpeechUtility(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null && context != null) utility = new SpeechUtility(context);
        return utility;
    }

    public static SpeechUtility getUtility() {
        return utility;
    }
}
