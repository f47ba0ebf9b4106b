/*
 * Keeps one shared instance, registered once through init as the application's activity lifecycle
 * callback, that counts started activities. The count rising from zero fires onForeground on each
 * listener, and falling to zero fires onBackground. A stop caused by a configuration change sets a
 * flag that suppresses both that background call and the foreground call of the restarted
 * activity. init must run before getInstance, which returns null until then.
 */
package com.dravator.xinhuasdk.base;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import lifecycle.ActivityLifecycleAdapter;

/**
 * Tells its listeners when the app goes to the background (no activity started any more) and
 * comes back.
 */
public class AppStatusManager extends ActivityLifecycleAdapter {
    public interface StatusListener {
        void onBackground(Activity activity);

        void onForeground(Activity activity);
    }

    private static AppStatusManager instance;

    private final List<StatusListener> listeners = new ArrayList<>();
    private int started;
    private boolean changingConfigurations;

    public static void init(Application application) {
        if (instance == null) {
            instance = new AppStatusManager();
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    public static AppStatusManager getInstance() {
        return instance;
    }

    /** No activity of the app is started. */
    public boolean isInBackground() {
        return started == 0;
    }

    public void addStatusListener(StatusListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment tests the count before this start. During a rotation, started goes 1,
        // then 0, then 1, and the flag set by the stop keeps onForeground from firing.
        if (started++ == 0 && !changingConfigurations) {
            // Iterates over a copy so a listener may add listeners during the callback without a
            // ConcurrentModificationException.
            for (StatusListener listener : new ArrayList<>(listeners)) {
                listener.onForeground(activity);
            }
        }
        changingConfigurations = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        changingConfigurations = activity.isChangingConfigurations();
        // The started > 0 guard keeps the count from going below zero on a stop without a counted
        // start.
        if (started > 0 && --started == 0 && !changingConfigurations) {
            for (StatusListener listener : new ArrayList<>(listeners)) {
                listener.onBackground(activity);
            }
        }
    }
}
