package helper;

import android.app.Activity;

import support.BackPressHelper;

/**
 * Activity helpers of the binding-based screens.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /**
     * @return true when a visible page of the activity used the back key
     */
    public static boolean interceptBack(Activity activity) {
        return BackPressHelper.consume(activity);
    }
}
