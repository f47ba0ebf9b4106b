package navigation;

import android.content.Context;

import router.NavigationCallback;

/**
 * Closes the page of the given context, when it is an activity, once the target has opened (as
 * router.NavigationCallback does).
 */
public class ContextNavigationCallback extends NavigationCallback {

    public ContextNavigationCallback(Context context) {
        super(context);
    }
}
