/*
 * Holds any Context and, on arrival at the target page, finishes it only when it is an Activity.
 */
package router;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

/**
 * Closes the page that navigated once the target page has opened.
 */
public class NavigationCallback extends NavCallback {

    public final Context context;

    public NavigationCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onArrival(Postcard postcard) {
        // An application or service context has no screen to finish, so the check skips it instead
        // of failing the cast.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
