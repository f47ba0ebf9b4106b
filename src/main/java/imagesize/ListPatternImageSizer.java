package imagesize;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Sizes a list item's image for its list pattern: the big-image patterns (2, 7, 10) get a 16:9
 * image as wide as the view is laid out.
 */
public final class ListPatternImageSizer {

    private static final ListPatternImageSizer INSTANCE = new ListPatternImageSizer();

    public static ListPatternImageSizer getInstance() {
        return INSTANCE;
    }

    public void applySize(Context context, ImageView imageView, int listPattern) {
        if (imageView == null || (listPattern != 2 && listPattern != 7 && listPattern != 10)) {
            return;
        }
        imageView.post(() -> {
            int width = imageView.getWidth();
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            if (width > 0 && lp != null && lp.height != width * 9 / 16) {
                lp.height = width * 9 / 16;
                imageView.setLayoutParams(lp);
            }
        });
    }
}
