/*
 * Receives callbacks from the WeChat open SDK: each incoming intent, both at creation and in
 * onNewIntent, is handed to the shared IWXAPI from WxApiManager, which calls back onReq or onResp.
 * A show-message request becomes an intent for an exported activity of this app, with the
 * request's messageExt as its data Uri, and then this activity finishes. A mini-program launch
 * response just finishes, and other responses go to the superclass handler.
 */
package com.dravator.basic.common.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.dravator.basic.common.utils.WxApiManager;

import java.util.Set;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent in onReq copies the action, extras and
        // categories of this newest intent, not those of the intent that first launched the
        // activity.
        setIntent(intent);
        IWXAPI api = WxApiManager.getInstance().getWxApi();
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {
        if (req.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && req instanceof ShowMessageFromWX.Req) {
            // 将微信传来的 messageExt 作为 Uri 打开本应用内的页面
            String uriString = ((ShowMessageFromWX.Req) req).message.messageExt;
            try
            {
                Uri uri = Uri.parse(uriString);
                Intent rawIntent = getIntent();
                // The forwarded intent keeps the incoming action, extras and categories but is
                // limited to this app's package, so messageExt can only open a page of this app.
                Intent result = new Intent(rawIntent.getAction());
                result.putExtras(rawIntent);
                result.setPackage(getPackageName());
                result.setData(uri);
                Set<String> category = rawIntent.getCategories();
                if (category != null && !category.isEmpty())
                {
                    for (String string : category)
                    {
                        result.addCategory(string);
                    }
                }
                // The intent is started only when it resolves to an exported activity; if nothing
                // matches, or the match is not exported, nothing is opened.
                ActivityInfo target = result.resolveActivityInfo(getPackageManager(), 0);
                if (target != null && target.exported)
                {
                    startActivity(result);
                }
            } finally
            {
                // This runs whether or not an activity was started, and even if building the
                // intent throws, so this entry activity is closed in every case after a
                // show-message request.
                finish();
            }
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
            finish();
        } else {
            super.onResp(resp);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        IWXAPI api = WxApiManager.getInstance().getWxApi();
        if (api != null) {
            // Hands the launch intent to the SDK so it can dispatch to onReq or onResp; nothing is
            // dispatched when WxApiManager has no API instance yet.
            api.handleIntent(getIntent(), this);
        }
    }
}
