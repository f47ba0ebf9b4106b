package com.dravator.basic.dao.utils.videopreload;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.EncryptUtils;

import java.io.File;

/**
 * Where a video plays from: a copy already kept in the app's video cache (file name: MD5 of the
 * URL), else the URL itself.
 */
public class HttpProxyCacheUtils {

    private static HttpProxyCacheUtils proxy;

    private final File cacheDir;

    private HttpProxyCacheUtils(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
    }

    public static synchronized HttpProxyCacheUtils getProxy(Context context) {
        if (proxy == null) {
            proxy = new HttpProxyCacheUtils(context.getApplicationContext());
        }
        return proxy;
    }

    public String getProxyUrl(String url, boolean allowCachedFileUri) {
        if (url == null) {
            return "";
        }
        File cached = new File(cacheDir, EncryptUtils.encryptMD5ToString(url));
        return allowCachedFileUri && cached.isFile() ? Uri.fromFile(cached).toString() : url;
    }
}
