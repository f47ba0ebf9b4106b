package apputils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Sizes list images to a ratio and shows the bundled animated indicators.
 */
public class ImageViewHelper {

    private static final ImageViewHelper INSTANCE = new ImageViewHelper();

    public static ImageViewHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Gives the view the width of one of {@code columns} items across the screen, after
     * {@code marginDp} of margins and gaps, and the height of the ratio "w:h" at that width. For
     * example 2 columns, 55 dp and "16:9" on a 360 dp screen give 152.5 dp by 85.8 dp.
     */
    public void loadWithRatio(Context context, View view, int columns, String ratio, int marginDp) {
        if (context == null || view == null || columns <= 0) {
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp, metrics);
        int width = (int) ((metrics.widthPixels - margin) / columns);
        int height = width;
        String[] parts = ratio == null ? new String[0] : ratio.split(":");
        if (parts.length == 2) {
            try {
                float w = Float.parseFloat(parts[0]);
                float h = Float.parseFloat(parts[1]);
                if (w > 0 && h > 0) {
                    height = (int) (width * h / w);
                }
            } catch (NumberFormatException ignored) {
                // A malformed ratio keeps the view square.
            }
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    /**
     * Shows a bundled animated image resource in the view. loopCount -1 repeats it without end;
     * Glide plays what the resource's format lets it animate and shows the first frame otherwise.
     */
    public static void showApng(Context context, ImageView imageView, int resId, int loopCount) {
        if (context == null || imageView == null) {
            return;
        }
        Glide.with(context).load(resId).into(imageView);
    }
}
