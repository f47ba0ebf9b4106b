package com.dravator.xinhuasdk.base;

import android.app.Application;

/**
 * Knows whether the app is in the background, as the app's {@link AppStatusManager} counts it.
 */
public final class AppStateMonitor {

    private static final AppStateMonitor instance = new AppStateMonitor();

    private AppStateMonitor() {
    }

    /** The one monitor; the status manager is registered with the application on first use. */
    public static AppStateMonitor getInstance(Application application) {
        AppStatusManager.init(application);
        return instance;
    }

    public boolean isInBackground() {
        return AppStatusManager.getInstance().isInBackground();
    }
}
