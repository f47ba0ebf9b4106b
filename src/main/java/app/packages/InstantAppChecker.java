package app.packages;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.os.BuildCompat;

/**
 * Caches one instant-app answer per application context; a different application context forces a
 * fresh check.
 */
public class InstantAppChecker {

    @Nullable
    public static Boolean cachedInstantApp;
    public static Context cachedContext;

    /**
     * Returns true if the app is running as an Instant App.
     */
    public static synchronized boolean isInstantApp2(@NonNull Context context) {
        Context appContext = context.getApplicationContext();
        // Reuse the cached result only for the same application context
        if(cachedInstantApp != null && cachedContext != null && cachedContext == appContext){
            return cachedInstantApp;
        }
        // Cleared first, so if the platform query throws, the next call recomputes instead of
        // reusing the old answer.
        cachedInstantApp = null;
        if (BuildCompat.isAtLeastO()) {
            cachedInstantApp = appContext.getPackageManager().isInstantApp();
        } else {
            // Otherwise check whether the instant-app runtime class can be loaded.
            try {
                // Uses the caller's class loader, not the application context's.
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstantApp = true;
            } catch (ClassNotFoundException e) {
                cachedInstantApp = false;
            }
        }
        // Set only after a result exists, so the cache key always pairs with a non-null value.
        cachedContext = appContext;
        return cachedInstantApp;
    }
}
