package com.dravator.basic.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's WeChat API object, made with the app id of the manifest ("WECHAT_APPID"); none when
 * the app has no id. This build's manifest holds a placeholder id as it is, so it is read without
 * MetaDataUtils' decryption.
 */
public class WxApiManager {
    private static final WxApiManager INSTANCE = new WxApiManager();
    private IWXAPI wxApi;

    public static WxApiManager getInstance() {
        return INSTANCE;
    }

    public synchronized IWXAPI getWxApi() {
        Context context = AppContextHolder.getContext();
        if (wxApi == null && context != null) {
            String appId = null;
            try {
                Bundle meta = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                appId = meta == null ? null : meta.getString("WECHAT_APPID");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(appId)) {
                wxApi = WXAPIFactory.createWXAPI(context, appId, true);
            }
        }
        return wxApi;
    }
}
