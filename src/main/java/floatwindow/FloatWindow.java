package floatwindow;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * The float window of one activity: the view it shows over the content, if any.
 */
public class FloatWindow {

    private Activity activity;
    private View view;

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public View getView() {
        return view;
    }

    public void close() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        activity = null;
    }
}
