package nav;

import android.content.Context;
import android.view.View;

/**
 * Image styles of list and header pictures: style n is a full-width picture of ratio n:1.
 */
public class ImageStyleHelper {
    private static final ImageStyleHelper INSTANCE = new ImageStyleHelper();

    public static ImageStyleHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Sizes the view to the style's ratio across the screen width less the padding (dp).
     */
    public void applyStyle(Context context, View view, int style, int horizontalPaddingDp) {
        if (view == null) {
            return;
        }
        ViewSizeHelper.getInstance().setViewSize(context, view, 1, style + ":1", horizontalPaddingDp);
    }
}
