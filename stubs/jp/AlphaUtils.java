// Stands in for a small alpha helper: sets a view's alpha, kept within 0..1.
package jp;

import android.view.View;

public class AlphaUtils {
    public static void setAlpha(View view, float alpha) {
        if (view != null) view.setAlpha(Math.max(0f, Math.min(1f, alpha)));
    }
}
