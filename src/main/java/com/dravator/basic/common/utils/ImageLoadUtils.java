package com.dravator.basic.common.utils;

import android.content.Context;
import android.widget.ImageView;

/**
 * Image loading of list items, through ImageLoader2.
 */
public class ImageLoadUtils {
    /** The item image in the site's (lessee's) plain style. */
    public static void load(Context context, ImageView imageView, String lesseeId, String url, int placeholder) {
        ImageLoader2.load(0, context, imageView, url, placeholder, placeholder);
    }

    public static void loadImage(int type, Context context, ImageView imageView, String url, int placeholder, int error) {
        ImageLoader2.load(type, context, imageView, url, placeholder, error);
    }
}
