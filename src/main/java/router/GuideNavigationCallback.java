/*
 * Finishes the held activity in onArrival, which the router runs once the target page has opened.
 */
package router;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

/**
 * Closes the guide once the main page has opened.
 */
public class GuideNavigationCallback extends NavCallback {

    /**
     * Must be non-null, because onArrival calls finish on it without a check.
     */
    public final Activity activity;

    public GuideNavigationCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onArrival(Postcard postcard) {
        activity.finish();
    }
}
