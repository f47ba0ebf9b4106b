/*
 * Sets a view's image or background from a drawable resource named by a file name with its
 * extension dropped; setThemedImage also tints the drawable with the theme's second color.
 */
package com.dravator.basic.dao.utils;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.common.utils.ResourceUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;

public class ThemeIconUtils {
    // The resource is looked up by the file name without its extension and tinted with the theme color
    public static void setThemedImage(ImageView imageView, String str) {
        // The name is cut at the first dot, so "icon.png" becomes "icon" and "a.b.png" becomes
        // "a". A name without a dot makes indexOf return -1, and substring then throws
        // StringIndexOutOfBoundsException.
        String substring = str.substring(0, str.indexOf("."));
        Drawable drawable = ResourceUtils.getDrawableByName(imageView.getContext(), substring);
        // When no drawable has that name, the image view is left as it was.
        if (drawable != null) {
            int themeColor2 = AppThemeInstance.getInstance().getThemeColor2();
            drawable.setColorFilter(themeColor2, PorterDuff.Mode.SRC_ATOP);
            imageView.setImageDrawable(drawable);
            // After the tinted drawable is shown, the view is rendered to a bitmap, and that
            // bitmap replaces the drawable as the view's image.
            Bitmap bitmap = ViewBitmapUtils.getBitmapFromView(imageView);
            imageView.setImageBitmap(bitmap);
        }
    }

    public static void setBackgroundResourceByName(View view, String str) {
        String substring = str.substring(0, str.indexOf("."));
        view.setBackgroundResource(ResourceUtils.getDrawableIdByName(view.getContext(), substring));
    }

    public static void setImageResourceByName(ImageView imageView, String str) {
        String substring = str.substring(0, str.indexOf("."));
        imageView.setImageResource(ResourceUtils.getDrawableIdByName(imageView.getContext(), substring));
    }
}
