package nav;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.core.R;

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

    /**
     * The default picture for an image of this ratio.
     */
    public int getImageType(String ratio) {
        if (TextUtils.isEmpty(ratio)) {
            return R.drawable.vc_default_image_16_9;
        }
        switch (ratio.replace(" ", "")) {
            case "1:1":
                return R.drawable.vc_default_image_1_1;
            case "2:1":
                return R.drawable.vc_default_image_2_1;
            case "3:1":
                return R.drawable.vc_default_image_3_1;
            case "3:2":
                return R.drawable.vc_default_image_3_2;
            case "3:4":
                return R.drawable.vc_default_image_3_4;
            case "4:1":
                return R.drawable.vc_default_image_4_1;
            case "4:3":
                return R.drawable.vc_default_image_4_3;
            case "7:1":
                return R.drawable.vc_default_image_7_1;
            case "9:16":
                return R.drawable.vc_default_image_9_16;
            default:
                return R.drawable.vc_default_image_16_9;
        }
    }
}
