package nav;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes a view from the screen width: the width left after the horizontal padding (dp) is split
 * into the given number of columns, and the height follows the "w:h" ratio.
 */
public class ViewSizeHelper {
    private static final ViewSizeHelper INSTANCE = new ViewSizeHelper();

    public static ViewSizeHelper getInstance() {
        return INSTANCE;
    }

    public void setViewSize(Context context, View view, int columns, String ratio, float horizontalPaddingDp) {
        float density = context.getResources().getDisplayMetrics().density;
        int available = context.getResources().getDisplayMetrics().widthPixels - (int) (horizontalPaddingDp * density);
        int width = available / Math.max(1, columns);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = width;
        params.height = (int) (width / parseRatio(ratio));
        view.setLayoutParams(params);
    }

    /**
     * "w:h" as w / h; 16:9 when the text is not a ratio.
     */
    public static float parseRatio(String ratio) {
        if (!TextUtils.isEmpty(ratio) && ratio.contains(":")) {
            try {
                String[] parts = ratio.split(":");
                float w = Float.parseFloat(parts[0].trim());
                float h = Float.parseFloat(parts[1].trim());
                if (w > 0 && h > 0) {
                    return w / h;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 16f / 9f;
    }
}
