/*
 * Static wrappers, each making one platform setter call on the given view: text colour, background
 * resource, image resource or single-line mode. Several wrappers with different names make the
 * identical call, so editing one leaves the others as they are. A null view throws
 * NullPointerException.
 */
package viewstyle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 控件的文字颜色、背景、图片、单行设置
 */
public final class TextViewUtils {

    private TextViewUtils() {
    }

    public static void setTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

    public static void applyTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

    /**
     * 背景资源，0 为去掉背景
     */
    public static void applyStyle(View view, int backgroundRes) {
        view.setBackgroundResource(backgroundRes);
    }

    public static void applyBackground(View view, int backgroundRes) {
        view.setBackgroundResource(backgroundRes);
    }

    public static void setBackgroundResource(View view, int backgroundRes) {
        view.setBackgroundResource(backgroundRes);
    }

    public static void setImageResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    public static void loadDrawable(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    public static void setSingleLine(TextView textView, boolean singleLine) {
        // Passing false puts the view back into multi-line layout.
        textView.setSingleLine(singleLine);
    }
}
