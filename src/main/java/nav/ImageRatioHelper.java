package nav;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.core.R;

import java.util.Arrays;

/**
 * Image sizes by aspect ratio: a view sized to a "w:h" ratio, and the default picture of that
 * ratio shown while an image loads.
 */
public class ImageRatioHelper {
    private static final ImageRatioHelper INSTANCE = new ImageRatioHelper();

    public static ImageRatioHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Sizes the view to the ratio, columns across the screen width less the padding (dp).
     */
    public void loadRatio(Context context, View view, int columns, String ratio, int horizontalPaddingDp) {
        ViewSizeHelper.getInstance().setViewSize(context, view, columns, ratio, horizontalPaddingDp);
    }

    /** The ratios that have a default picture of their own, and those pictures. */
    private static final String[] RATIOS = {"1:1", "2:1", "3:1", "3:2", "3:4", "4:1", "4:3", "7:1", "9:16"};
    private static final int[] IMAGES = {R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_2_1,
            R.drawable.vc_default_image_3_1, R.drawable.vc_default_image_3_2, R.drawable.vc_default_image_3_4,
            R.drawable.vc_default_image_4_1, R.drawable.vc_default_image_4_3, R.drawable.vc_default_image_7_1,
            R.drawable.vc_default_image_9_16};

    /**
     * The default picture for an image of this ratio (the 16:9 one for any other).
     */
    public int getImageType(String ratio) {
        if (!TextUtils.isEmpty(ratio)) {
            int index = Arrays.asList(RATIOS).indexOf(ratio.replace(" ", ""));
            if (index >= 0) {
                return IMAGES[index];
            }
        }
        return R.drawable.vc_default_image_16_9;
    }
}
