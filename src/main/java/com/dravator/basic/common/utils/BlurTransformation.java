/*
 * Blurs bitmaps for Glide. The image is first drawn scaled down into a pooled bitmap, which
 * softens it and shrinks the work. It is then blurred in place with repeated box passes whose
 * radius shrinks by the same factor. Instances with the same key compare equal and feed that key
 * to the disk-cache key, so Glide can reuse blurred results.
 */
package com.dravator.basic.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs the image: scaled down (by sampling, or to a fraction), then a
 * box blur of the given radius.
 */
public class BlurTransformation extends BitmapTransformation {
    private final int radius;
    private final float scale;
    private final String key;

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        // A sampling of 4 gives scale 0.25; zero or negative sampling counts as 1, meaning no
        // downscaling.
        this.scale = 1f / Math.max(1, sampling);
        this.key = "blur-" + radius + "-" + sampling;
    }

    /** Blur for the image of url, scaled down to the fraction. */
    public BlurTransformation(String url, float scale) {
        this.radius = 20;
        // Scales outside (0, 1] are clamped: 0 or less becomes 0.25, and anything above 1 becomes
        // 1.
        this.scale = scale <= 0 ? 0.25f : Math.min(1f, scale);
        this.key = "blur-" + url + "-" + scale;
    }

    public BlurTransformation(String url, int mode) {
        // Same as the fraction constructor at 0.25: radius 20 and a key built from url and 0.25.
        this(url, 0.25f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // For a 400x300 image at scale 0.25 this gives 100x75; the max keeps at least one pixel
        // per side.
        int width = Math.max(1, Math.round(toTransform.getWidth() * scale));
        int height = Math.max(1, Math.round(toTransform.getHeight() * scale));
        Bitmap small = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(small);
        canvas.scale(scale, scale);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        // The radius is scaled too, so 20 at scale 0.25 becomes 5, an 11-pixel window on the small
        // image.
        blur(small, Math.max(1, Math.round(radius * scale)));
        return small;
    }

    /** Three passes of a horizontal and vertical box blur. */
    private static void blur(Bitmap bitmap, int r) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        for (int pass = 0; pass < 3; pass++) {
            // Each pass blurs rows into tmp, then columns back into px, so px holds the result
            // after the loop; three box passes come close to a Gaussian blur.
            box(px, tmp, w, h, r, true);
            box(tmp, px, w, h, r, false);
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static void box(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            int a = 0, red = 0, g = 0, b = 0;
            // The first window is centred on index 0, and positions before the edge clamp to pixel
            // 0, so with r = 2 pixel 0 is counted three times.
            for (int i = -r; i <= r; i++) {
                int c = in[index(line, Math.min(len - 1, Math.max(0, i)), w, horizontal)];
                a += c >>> 24; red += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
            }
            int n = 2 * r + 1;
            for (int i = 0; i < len; i++) {
                // Each channel is the window's integer average. It is written before the window
                // slides one step by dropping index i - r and adding i + r + 1, both clamped to
                // the line.
                out[index(line, i, w, horizontal)] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
                int cOut = in[index(line, Math.max(0, i - r), w, horizontal)];
                int cIn = in[index(line, Math.min(len - 1, i + r + 1), w, horizontal)];
                a += (cIn >>> 24) - (cOut >>> 24);
                red += ((cIn >> 16) & 0xff) - ((cOut >> 16) & 0xff);
                g += ((cIn >> 8) & 0xff) - ((cOut >> 8) & 0xff);
                b += (cIn & 0xff) - (cOut & 0xff);
            }
        }
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
