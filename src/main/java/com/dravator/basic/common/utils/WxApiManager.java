package com.dravator.basic.common.utils;

import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's WeChat API object, made with the app id of the manifest ("WECHAT_APPID"); none when
 * the app has no id.
 */
public class WxApiManager {
    private static final WxApiManager INSTANCE = new WxApiManager();
    private IWXAPI wxApi;

    public static WxApiManager getInstance() {
        return INSTANCE;
    }

    public synchronized IWXAPI getWxApi() {
        if (wxApi == null) {
            String appId = MetaDataUtils.getMetaData("WECHAT_APPID");
            if (!TextUtils.isEmpty(appId) && AppContextHolder.getContext() != null) {
                wxApi = WXAPIFactory.createWXAPI(AppContextHolder.getContext(), appId, true);
            }
        }
        return wxApi;
    }
}
