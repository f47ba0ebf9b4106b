package nav;

import android.view.View;

/**
 * View helpers the float adverts use.
 */
public final class ZipUtils {

    private ZipUtils() {
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
