package appcontext;

import android.content.Context;

/**
 * The application context for code that has none at hand, and the current time.
 */
public class AppContextProvider {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
