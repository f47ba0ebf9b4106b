package com.dravator.basic.common.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation for a share poster's image: scaled to the full target width, its height
 * following the image's own ratio, so the whole picture shows without side margins.
 */
public class PosterTransformation extends BitmapTransformation {
    private static final String KEY = "poster-fit-width";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        if (outWidth <= 0 || toTransform.getWidth() == outWidth) {
            return toTransform;
        }
        int height = Math.max(1, Math.round(toTransform.getHeight() * (outWidth / (float) toTransform.getWidth())));
        return Bitmap.createScaledBitmap(toTransform, outWidth, height, true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PosterTransformation;
    }

    @Override
    public int hashCode() {
        return KEY.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(KEY.getBytes(StandardCharsets.UTF_8));
    }
}
