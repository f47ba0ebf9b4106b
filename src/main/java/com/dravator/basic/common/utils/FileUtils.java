/*
 * Maps a URL to a local file name, made of SignUtils.sign of the URL plus the extension
 * StorageUtils finds in its path. It also downloads a URL into a directory under that name with
 * the app's OkHttp client. isCached and download agree on the name because both call getFileName.
 * download runs the request asynchronously and posts every outcome to the main looper through the
 * singleton's one Handler, except a URL that cannot be parsed, which is reported at once on the
 * caller's thread.
 */
package com.dravator.basic.common.utils;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Files kept for URLs (named by the URL's digest and extension) and their download through the
 * app's HTTP client.
 */
public class FileUtils {
    public interface DownloadCallback {
        void onDownloadSuccess(File file);

        void onDownloadFailed();

        void onDownloadProgress(int progress);
    }

    private static final FileUtils INSTANCE = new FileUtils();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static FileUtils getInstance() {
        return INSTANCE;
    }

    /** The local file name for a URL. */
    public static String getFileName(String url) {
        // Uri.getPath can return null, so both null cases fall back to an empty path, and the name
        // then has no extension.
        String path = url == null ? "" : Uri.parse(url).getPath();
        String ext = StorageUtils.getFileExtension(path == null ? "" : path);
        // Only the extension comes from the path. A query such as ?v=2 is not part of the path, so
        // it never reaches the name.
        return SignUtils.sign(url) + (TextUtils.isEmpty(ext) ? "" : "." + ext);
    }

    public static boolean isCached(String url, File dir) {
        return !TextUtils.isEmpty(url) && dir != null && new File(dir, getFileName(url)).isFile();
    }

    public static boolean isInDir(String url, File dir) {
        return isCached(url, dir);
    }

    /** Downloads the URL into dir (under getFileName); the callback is told on the main thread. */
    public void download(String url, File dir, DownloadCallback callback) {
        Request request;
        try {
            // OkHttp rejects an unparseable URL here. That failure calls the callback directly on
            // the current thread, without posting.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            callback.onDownloadFailed();
            return;
        }
        RetrofitManager.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(callback::onDownloadFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(dir, getFileName(url));
                // Bytes go to name.part first, so isCached never finds a half-written file under
                // the final name.
                File part = new File(dir, file.getName() + ".part");
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        main.post(callback::onDownloadFailed);
                        return;
                    }
                    long total = body.contentLength();
                    dir.mkdirs();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[8192];
                        long done = 0;
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                            done += n;
                            // contentLength is -1 when the server sends no length, and then no
                            // progress is posted. For example, 4,096 of 16,384 bytes gives 25.
                            if (total > 0) {
                                int progress = (int) (done * 100 / total);
                                main.post(() -> callback.onDownloadProgress(progress));
                            }
                        }
                    }
                    if (!part.renameTo(file)) {
                        throw new IOException("Could not move downloaded file into place");
                    }
                    main.post(() -> callback.onDownloadSuccess(file));
                } catch (IOException e) {
                    // Any read, write or rename failure removes the partial file before the
                    // failure is reported.
                    part.delete();
                    main.post(callback::onDownloadFailed);
                }
            }
        });
    }
}
