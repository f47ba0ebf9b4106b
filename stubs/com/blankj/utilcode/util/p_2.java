// Stands in for utilcodex's renamed ImageUtils: hands on to com.blankj.utilcode.util.ImageUtils.
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class p_2 {
    public static Drawable a(Bitmap bitmap) { return ImageUtils.bitmap2Drawable(bitmap); }
}
