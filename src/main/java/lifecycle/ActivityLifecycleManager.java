package lifecycle;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities, so the one on top can be found.
 */
public class ActivityLifecycleManager extends ActivityLifecycleAdapter {
    private static ActivityLifecycleManager last;

    private final List<Activity> activities = new ArrayList<>();

    public ActivityLifecycleManager() {
        last = this;
    }

    /** The top activity as seen by the manager the Application registered last, or null. */
    public static Activity currentTopActivity() {
        return last == null ? null : last.getTopActivity();
    }

    /** The most recently created activity still alive, or null. */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The resumed activity is on top.
        if (activities.remove(activity)) {
            activities.add(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
