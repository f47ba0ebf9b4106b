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

    /**
     * The current time as the comment lists show it.
     */
    public static String getCurrentTime() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault())
                .format(new java.util.Date());
    }
}
