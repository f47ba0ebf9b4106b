/*
 * Reads a value from the application's manifest meta-data by key and returns it as text. It
 * returns null when the key is empty, absent or unreadable, and passes the value of each of nine
 * listed keys through DecryptUtils.decrypt before returning.
 */
package com.dravator.basic.common.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import javax.annotation.Nullable;

public class MetaDataUtils {

    public static @Nullable String getMetaData(String value) {
        // TextUtils.isEmpty is true for null as well, so a null or empty key returns before any
        // PackageManager call.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String apiKey = null;
        try {
            // AppContextHolder must already hold a Context; any exception on this path is caught
            // below and leaves apiKey null.
            PackageManager pm = AppContextHolder.getContext().getPackageManager();
            if (pm != null) {
                ApplicationInfo appInfo = pm.getApplicationInfo(AppContextHolder.getContext().getPackageName(),
                        PackageManager.GET_META_DATA);
                if (appInfo != null && appInfo.metaData != null) {
                    // A missing key stays a null reference; numeric values become their decimal text.
                    Object metaValue = appInfo.metaData.get(value);
                    if (metaValue != null) {
                        apiKey = String.valueOf(metaValue);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 这些键的值需要先解密再返回
        if (TextUtils.equals("UMENG_APPKEY", value)
                || TextUtils.equals("WECHAT_APPID", value)
                || TextUtils.equals("WECHAT_APPKEY", value)
                || TextUtils.equals("QQ_APPID", value)
                || TextUtils.equals("QQ_APPKEY", value)
                || TextUtils.equals("WEIBO_APPKEY", value)
                || TextUtils.equals("WEIBO_APPSECRET", value)
                || TextUtils.equals("WEIBO_REDIRECTURL", value)
                || TextUtils.equals("SPEECH_APPID", value)) {
            // This runs after the try block, so for the listed keys decrypt also receives null
            // when the lookup failed.
            apiKey = DecryptUtils.decrypt(apiKey);
        }
        return apiKey;
    }
}
