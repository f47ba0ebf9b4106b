package com.dravator.xinhuasdk.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners when the app goes to the background (no activity started any more) and
 * comes back.
 */
public class AppStatusManager implements Application.ActivityLifecycleCallbacks {
    public interface StatusListener {
        void onBackground(Activity activity);

        void onForeground(Activity activity);
    }

    private static AppStatusManager instance;

    private final List<StatusListener> listeners = new ArrayList<>();
    private int started;

    public static void init(Application application) {
        if (instance == null) {
            instance = new AppStatusManager();
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    public static AppStatusManager getInstance() {
        return instance;
    }

    public void addStatusListener(StatusListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            for (StatusListener listener : new ArrayList<>(listeners)) {
                listener.onForeground(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0 && !activity.isChangingConfigurations()) {
            for (StatusListener listener : new ArrayList<>(listeners)) {
                listener.onBackground(activity);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
