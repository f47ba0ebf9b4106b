package navigation;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

/**
 * Closes the start page once the main page has opened.
 */
public class MainNavigationCallback extends NavCallback {

    public final Activity activity;

    public MainNavigationCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onArrival(Postcard postcard) {
        activity.finish();
    }
}
