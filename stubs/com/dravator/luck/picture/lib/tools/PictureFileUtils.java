// Stands in for PictureSelector's PictureFileUtils (relocated under the app's package): the file path of a picked Uri.
package com.dravator.luck.picture.lib.tools;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    /** A file Uri's path; a content Uri is copied into the app's cache and that copy's path returned. */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(context.getCacheDir(), "picture");
        dir.mkdirs();
        File file = new File(dir, String.valueOf(System.nanoTime()));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        } catch (Exception e) {
            return null;
        }
        return file.getPath();
    }
}
