/*
 * Turns Base64 text, or a local image or video path, into a Bitmap, and writes a Bitmap into the
 * shared Pictures collection through MediaStore. The image-view calls only forward to
 * ImageLoader2. The decode methods return null rather than throwing when the input is empty or
 * cannot be decoded.
 */
package com.dravator.basic.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import java.io.OutputStream;

/**
 * Bitmaps: from Base64 text or a local file or video, shown, and saved to the gallery.
 */
public class ImageUtils {

    /** A bitmap from Base64 text (with or without a "data:image/...;base64," prefix); null if none. */
    public static Bitmap decodeBitmap(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        // The text is cut after the first "base64,", which is 7 characters, so
        // data:image/png;base64,<data> becomes <data>. Text without the prefix is decoded whole.
        int comma = base64.indexOf("base64,");
        String data = comma >= 0 ? base64.substring(comma + 7) : base64;
        try {
            // Bad Base64 throws IllegalArgumentException, caught below. Bytes that are not an
            // image make decodeByteArray return null.
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static Bitmap stringToBitmap(String base64) {
        return decodeBitmap(base64);
    }

    public static boolean isCacheOnly(Context context) {
        return ImageLoader2.isCacheOnly(context);
    }

    /** A local image, or the first frame of a local video. */
    public static Bitmap loadBitmap(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // decodeFile returns null for a missing file or one that is not an image, and only then is
        // the path tried as a video.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            return bitmap;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // getFrameAtTime with no time lets the retriever choose a representative frame. A bad
            // path throws from setDataSource and gives null.
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                // release runs whether or not a frame was read, and any exception from it is
                // dropped.
                retriever.release();
            } catch (Exception ignored) {
                // nothing more to free
            }
        }
    }

    public static void loadImage(int type, Context context, ImageView imageView, String url) {
        ImageLoader2.load(type, context, imageView, url);
    }

    public static void loadImage(Context context, ImageView imageView, int mode, String url, int placeholder) {
        ImageLoader2.load(mode, context, imageView, url, placeholder, placeholder);
    }

    /** Saves the bitmap to the gallery as JPEG (or PNG for suffix "png"); its uri, or null. */
    public static Uri saveBitmap(Context context, Bitmap bitmap, String suffix) {
        if (context == null || bitmap == null) {
            return null;
        }
        // A null or any other suffix, jpg included, gives JPEG.
        boolean png = "png".equalsIgnoreCase(suffix);
        ContentValues values = new ContentValues();
        // The name carries the current time in milliseconds, as in IMG_<millis>.jpg, and the entry
        // goes under Pictures.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        values.put(MediaStore.Images.Media.MIME_TYPE, png ? "image/png" : "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // Quality 95 only matters for JPEG; PNG is lossless and ignores it.
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out);
            return uri;
        } catch (Exception e) {
            // A failed write, including a null stream from openOutputStream, deletes the inserted
            // entry so no empty image is left in the gallery.
            context.getContentResolver().delete(uri, null, null);
            return null;
        }
    }

    public static Uri saveImageToGallery(Context context, Bitmap bitmap) {
        return saveBitmap(context, bitmap, "jpg");
    }
}
