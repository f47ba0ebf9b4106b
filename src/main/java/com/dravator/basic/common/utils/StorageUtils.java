package com.dravator.basic.common.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * The app's folders: the cache, the kept downloads (e.g. splash ads) and the documents.
 */
public class StorageUtils {
    public static File getCacheDir() {
        return AppContextHolder.getContext().getCacheDir();
    }

    /** Downloads the app keeps (e.g. splash ad images). */
    public static File getStorageDir() {
        File dir = new File(AppContextHolder.getContext().getFilesDir(), "download");
        dir.mkdirs();
        return dir;
    }

    /** Documents opened in the app. */
    public static File getFileDir(Context context) {
        File dir = new File(context.getFilesDir(), "files");
        dir.mkdirs();
        return dir;
    }

    /** The extension of a file name or path, without the dot; "" when it has none. */
    public static String getFileExtension(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        int slash = name.lastIndexOf('/');
        int dot = name.lastIndexOf('.');
        return dot > slash ? name.substring(dot + 1) : "";
    }
}
