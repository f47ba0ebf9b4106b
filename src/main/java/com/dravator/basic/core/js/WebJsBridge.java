/*
 * Gives the X5 web page native services through @JavascriptInterface methods: request signing,
 * user and phone lookup, opening native pages, sharing, video and image viewing, voice recording
 * and record playback, and reading news aloud. Work on views, the player or the activity is mostly
 * posted to the UI thread with runOnUiThread on context, which is cast to Activity,
 * FragmentActivity or BaseActivity. Replies reach the page by evaluating JavaScript in webView,
 * often a function name the page passed in. Reading aloud either plays newsItem through the shared
 * ListAudioPlayer held by AudioPlayerManager or, when newsItem is null, speaks text through a
 * TtsService looked up lazily with ARouter. Recording and record playback share isRecording,
 * isPlayingRecord and mediaPlayer; release() stops both.
 */
package com.dravator.basic.core.js;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.JavascriptInterface;

import be.JSONUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.ValueCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.service.TtsService;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.ImageUtils;
import com.dravator.basic.common.utils.SignUtils;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.core.widget.media.MediaType;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.model.events.CancellationEvent;
import com.dravator.basic.dao.model.events.EntryUserIdEvent;
import com.dravator.basic.dao.model.events.LoadUrlEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.others.JSActivityBean;
import com.dravator.basic.dao.model.others.NewsContentBean;
import com.dravator.basic.dao.model.others.NewsPhotoDetailBean;
import com.dravator.basic.dao.model.others.ShareElectorBean;
import com.dravator.basic.dao.model.others.ShareImgean;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.VideoSingleBean;
import com.dravator.basic.dao.model.others.X5MediaContentBean;
import com.dravator.basic.dao.model.others.X5MediaFollowBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.user.MediaFollowData;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.AppIdUtils;
import com.dravator.basic.dao.utils.NewsItemParser;
import com.dravator.basic.dao.utils.ParamSignUtils;
import com.dravator.client.bridge.ClientCallback;
import com.dravator.client.bridge.ClientJsInterface;

import app.user.UserManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.dravator.jssdk.JsDefaultCallback;

import io.reactivex.Observer;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

import analytics.AnalyticsManager;

import player.AudioPlayerManager;

import app.filepicker.NavigationHelper;
import app.filepicker.ShareManager2;

import account.AccountUtils;

public class WebJsBridge extends ClientJsInterface {

    private final String TAG = WebJsBridge.class.getSimpleName();
    /**
     * Set to null by detachContext(); the methods that check it for null then skip their work.
     */
    private Context context;
    /**
     * Package-private so TtsFinishCallback can run script in it; uses check it for null first.
     */
    X5WebView webView;
    /**
     * Chooses the reading path: when set, reading goes through ListAudioPlayer with this item;
     * when null, startReadNews and pauseReadNews go to TtsService instead.
     */
    private NewsItemBean newsItem;
    /** The shown article's site and channel, when the page sets them. */
    private String siteId;
    /**
     * Used by nativeOpenNewsDetail when the parsed item has no channel of its own.
     */
    private String channelId;
    private TtsService ttsService;
    /**
     * Sent as the timestamp value in each getApiSign result.
     */
    private long timestamp;
    /**
     * When true, startVoiceBroadcast shows a toast and returns without playing.
     */
    private boolean paymentRequired;//是否需要付费购买
    /**
     * Holds the last value the page passed to getLoginUserId(String).
     */
    private String loginUserId;
    /**
     * Name of the page's JavaScript function that receives user info. getUserInfo(String) and
     * getUserPhone overwrite it, and it is kept, so getUserInfo() replies to whichever name was
     * set last.
     */
    private String callBackName;
    /**
     * True from the start of jsPlayRecord until completion, a start error or jsStopPlayRecord;
     * while true, jsPlayRecord returns at once.
     */
    private boolean isPlayingRecord = false;
    /**
     * Set by setWebUrl and passed along when nativeOpenMediaPage opens a media page.
     */
    private String webUrl;
    /**
     * Player for a recorded file; jsPlayRecord replaces it, and jsStopPlayRecord, release() or a
     * failed start release it and set it to null.
     */
    private MediaPlayer mediaPlayer;

    public WebJsBridge(Context context, X5WebView webView) {
        // No ClientCallback is given to the base interface here.
        super(null);
        this.context = context;
        this.webView = webView;
    }


    public WebJsBridge(ClientCallback clientCallback, Context context, X5WebView webView) {
        super(clientCallback);
        this.context = context;
        this.webView = webView;
    }

    /**
     * Receives the result of the user-info script run by sendUserInfoToWeb and ignores it.
     */
    public static void onJsResult(String value) {

    }

    /**
     * Builds signed request params for the page. The page's JSON object becomes a map, to which
     * are added user name, apiSign, siteId, timestamp, current time and app id, plus tkw for a
     * logged-in user with a bound phone. Every value is collected, a password value being replaced
     * by its encrypted form. un is then set to ParamSignUtils.sign of a copy and also collected.
     * The collected values are sorted, joined without separators and encrypted into signature.
     * apiSign is removed before the map is returned as JSON.
     */
    @Override
    @JavascriptInterface
    public String getApiSign(String parmsJson) {
        Gson gson = new Gson();
        // Gson returns null for null or empty input, and that ends the method with a null result.
        Map<String, String> params = gson.fromJson(parmsJson, HashMap.class);
        if (params != null) {
            List<String> values = new ArrayList<>();
            params.put("userName", UserManager.getInstance().getUserInfo().getUsernameAudited());
            params.put("apiSign", AppThemeInstance.getInstance().getAppTheme().getApiSign());
            // The page's siteId, set through setSiteId, wins over the theme's site id.
            params.put("siteId", siteId != null ? siteId : AppThemeInstance.getInstance().getAppTheme().getSiteId());
            params.put("timestamp", String.valueOf(timestamp));
            params.put("currentTimeMillis", String.valueOf(System.currentTimeMillis()));
            params.put("appId", AppIdUtils.getAppId());
            // tkw is added only when the user is logged in and has a bound phone.
            if (UserManager.getInstance().isLogin()) {
                if (UserManager.getInstance().isBindPhone()) {
                    String phone = UserManager.getInstance().getUserInfo().getPhone();
                    String obfus = obfuscatePhone(phone);
                    params.put("tkw", obfus);
                }
            }
            if (!params.isEmpty()) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // put on the existing password key only replaces a value and does not change
                    // the map's structure, so the loop over entrySet can carry on.
                    if (TextUtils.equals("password", entry.getKey())) {
                        String ssss = AppConfigUtils.encryptPassword(entry.getValue().trim());
                        values.add(ssss);
                        params.put("password", ssss);
                    } else {
                        values.add(entry.getValue());

                    }
                }
            }
            // The copy holds the encrypted password and apiSign but not un yet, so un signs every
            // other param.
            Map<String, String> map = new HashMap<String, String>(params);
            params.put("un", ParamSignUtils.sign(map));
            // The un value is also collected, so it is part of the string that signature is built
            // from.
            values.add(ParamSignUtils.sign(map));
            // The values are sorted as strings, not by key, so the result does not depend on map
            // order: values b1 and a2 join as a2b1.
            if (!values.isEmpty()) {
                //排序
                Collections.sort(values);
            }
            StringBuffer stringBuffer = new StringBuffer();
            for (String value : values) {
                stringBuffer.append(value);
            }

            String signature = SignUtils.encrypt(stringBuffer.toString());
            // An empty result from encrypt leaves signature out of the params.
            if (!TextUtils.isEmpty(signature)) {
                params.put("signature", signature);
            }
            // apiSign takes part in un and signature but is not returned to the page.
            params.remove("apiSign");
            JSONObject jsonObject = new JSONObject(params);
            return jsonObject.toString();
        }
        return null;
    }


    @JavascriptInterface
    public void nativeAddCredits(String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        AppStatisticUtils.getInstance().trackClick(map);
    }

    //点击h5交互打开新闻详情
    @JavascriptInterface
    public void nativeOpenNewsDetail(String detail) {
        if (TextUtils.isEmpty(detail)) {
            return;
        }
        try {
            JSONObject data = new JSONObject(detail);
            NewsItemBean bean = NewsItemParser.parse(data);
            if (bean == null) {
                return;
            }
            // The opened detail page gets fromType 2 and the item's channel, or this bridge's
            // channelId when the item has none.
            AudioBean audioBean = new AudioBean();
            audioBean.setFromType(2);
            audioBean.setChannelId(bean.getChannelId() != null ? bean.getChannelId() : channelId);
            NavigationHelper.openNewsItemWithAudio(context, bean, audioBean);
        } catch (JSONException e) {
            // 数据格式错误时忽略
        }
    }

    //    h5交互跳服务页
    @JavascriptInterface
    public void nativeOpenServicePage(String detail) {
        Log.e("nativeOpenServicePage", "server=>" + detail);
        if (TextUtils.isEmpty(detail)) {
            return;
        }
        try {
            // Missing keys come through optString and optInt as empty strings and 0, so a partial
            // object still opens a service page.
            JSONObject data = new JSONObject(detail);
            String name = data.optString("servicename");
            String nativeCode = data.optString("nativeCode");
            String id = data.optString("id");
            int loginState = data.optInt("loginState");
            int type = data.optInt("type");
            String url = data.optString("url");
            String builtinCode = data.optString("builtinCode");
            String miniProgramId = data.optString("miniProgramId");
            String miniProgramHomePage = data.optString("miniProgramHomePage");
            ServiceBean bean = new ServiceBean();
            bean.setServicename(name);
            bean.setNativeCode(nativeCode);
            bean.setId(id);
            bean.setLoginState(loginState);
            bean.setType(type);
            bean.setUrl(url);
            bean.setBuiltinCode(builtinCode);
            bean.setMiniProgramId(miniProgramId);
            bean.setMiniProgramHomePage(miniProgramHomePage);
            NavigationHelper.openServiceItem(context, bean);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //是否在当前站点内
    @JavascriptInterface
    public boolean isInStation() {
        return true;
    }

    @JavascriptInterface
    public void getUserInfo() {
        if (UserManager.getInstance().isLogin()) {
            if (!TextUtils.isEmpty(callBackName)) {
                callBackUserInfo();
            }
        } else {
            NavigationHelper.openLogin(context);
        }
    }

    @JavascriptInterface
    public void getUserInfo(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(mobile);
                if (jsonObject.has("callBack")) {
                    callBackName = jsonObject.getString("callBack");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (UserManager.getInstance().isLogin()) {
            if (!TextUtils.isEmpty(callBackName)) {
                callBackUserInfo();
            }
        } else {
            NavigationHelper.openLogin(context);
        }
    }

    //获取用户的手机号
    @JavascriptInterface
    public void getUserPhone(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(mobile);
                if (jsonObject.has("callBack")) {
                    callBackName = jsonObject.getString("callBack");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (UserManager.getInstance().isLogin()) {
            if (UserManager.getInstance().isBindPhone()) {
                if (!TextUtils.isEmpty(callBackName)) {
                    callBackUserInfo();
                }
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("bindPhone", true);
            NavigationHelper.openLoginPage(context, bundle);
        }
    }

    //点击识别语音播报
    @JavascriptInterface
    public void nativeVoiceBroadcast(String contentJson) {
        // Like the other reading and recording entry points, this first closes a showing
        // AccountUtils view; the player work then runs on the UI thread because it shows views
        // such as the float window.
        if (AccountUtils.isShowing()) {
            AccountUtils.destroy();
        }
        ((Activity) context).runOnUiThread(() -> startVoiceBroadcast(contentJson));
    }

    //自带语音播报
    @JavascriptInterface
    public void nativeReadNews(String contentJson) {
        if (AccountUtils.isShowing()) {
            AccountUtils.destroy();
        }
        ((Activity) context).runOnUiThread(() -> startReadNews(contentJson));
    }

    //自带语音暂停
    @JavascriptInterface
    public void nativePausedReadNews() {
        if (AccountUtils.isShowing()) {
            AccountUtils.destroy();
        }
        ((Activity) context).runOnUiThread(() -> pauseReadNews());
    }

    //自带语音恢复
    @JavascriptInterface
    public void nativeResumeReadNews() {
        if (AccountUtils.isShowing()) {
            AccountUtils.destroy();
        }
        ((Activity) context).runOnUiThread(() -> resumeReadNews());
    }

    //    播放视频
    @JavascriptInterface
    public void nativePlayVideo(String contentJson) {
        if (AccountUtils.isShowing()) {
            AccountUtils.destroy();
        }
        // A null bean from unparsable JSON ends the call with nothing opened.
        VideoSingleBean bean = JSONUtils.fromJson(contentJson, VideoSingleBean.class);
        if (bean == null) {
            return;
        }
        // A zero width or height opens the single-video page; otherwise a float video is laid over
        // webView at the page's dp rectangle converted to pixels. x and y round down and width and
        // height round up: at density 2, x 10.3 gives 21.1, so 21, and w 100.2 gives 200.9, so
        // 201.
        if (bean.getW() == 0.0 || bean.getH() == 0.0) {
            ARouter.getInstance().build("/news/videoSingleDetail")
                    .withString("videoUrl", bean.getUrl())
                    .withBoolean("showSmall", true)
                    .navigation();
        } else {
            AnalyticsManager.getInstance().showFloatVideo(webView, bean.getUrl(), bean.getPoster(), (int) Math.floor(dpToPx((float) bean.getX())), (int) Math.floor(dpToPx((float) bean.getY())), (int) Math.ceil(dpToPx((float) bean.getW())), (int) Math.ceil(dpToPx((float) bean.getH())), bean.getContentId());
        }
    }

    //图片预览
    @JavascriptInterface
    public void nativePreviewImage(String dataJson) {
        // Joins every image url with commas and opens the photo page at the page's index.
        NewsPhotoDetailBean bean = JSONUtils.fromJson(dataJson, NewsPhotoDetailBean.class);
        if (bean == null) {
            return;
        }
        String images = "";
        if (bean.getImgList() != null && bean.getImgList().size() > 0) {
            for (int i = 0; i < bean.getImgList().size(); i++) {
                String url = bean.getImgList().get(i).getUrl();
                images += url + ",";
            }

        }
        // The trailing comma is cut off: urls a and b give a,b, then a,b. With no images the empty
        // string is passed as it is.
        ARouter.getInstance().build("/news/photoDetail")
                .withString("picString",
                        images.isEmpty() ? images : images.substring(0, images.length() - 1))
                .withInt("photo_index", bean.getIndex()).navigation();
    }

    @JavascriptInterface
    public void nativeLogOff(String appId) {
        // Posts a CancellationEvent on the default EventBus for its subscribers.
        EventBus.getDefault().post(new CancellationEvent());
    }

    @JavascriptInterface
    public void nativeOpenActivityPage(String id) {
        if (!TextUtils.isEmpty(id)) {
            JSActivityBean bean = JSONUtils.fromJson(id, JSActivityBean.class);
            if (bean != null) {
                int type = 0;
                if ("vote".equalsIgnoreCase(bean.getType())) {
                    type = 8;
                } else if ("signUp".equalsIgnoreCase(bean.getType())) {
                    type = 9;
                } else if ("questionnaire".equalsIgnoreCase(bean.getType())) {
                    type = 10;
                }
                ARouter.getInstance().build("/news/voteDetail")
                        .withString("contentId", bean.getId()).withInt("contentType", type).navigation();
            }
        }

    }

    @JavascriptInterface
    public void nativeWebHeight(int height) {
    }

    @JavascriptInterface
    public void getLoginUserId(String value) {
        loginUserId = value;
        if (TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
            NavigationHelper.openLogin(context);
        } else {
            EventBus.getDefault().post(new EntryUserIdEvent(value, UserManager.getInstance().getUserId()));
        }
    }

    @JavascriptInterface
    public void getScreenHeight(String paramJson) {
        if (!TextUtils.isEmpty(paramJson)) {
            if (context != null) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String callBack = new JSONObject(paramJson).optString("callBack");
                            JSONObject object = new JSONObject();
                            DisplayMetrics metrics = new DisplayMetrics();
                            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                            int widthPixels = metrics.widthPixels;
                            object.put("screenHeight", DensityUtils2.px2dp(metrics.heightPixels));
                            object.put("screenWidth", DensityUtils2.px2dp(widthPixels));
                            if (webView != null) {
                                webView.evaluateJavascript("javascript:" + callBack + "(" + object.toString() + ")",
                                        new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String value) {
                                            }
                                        });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    //点击h5交互打开主页
    @JavascriptInterface
    public void getShopUserInfo(String jumpUrl) {
        // Posts the URL in a LoadUrlEvent for a subscriber to load; empty input does nothing.
        if (!TextUtils.isEmpty(jumpUrl)) {
            EventBus.getDefault().post(new LoadUrlEvent(jumpUrl));
        }
    }

    //返回登录的loginUserId
    @JavascriptInterface
    public String getLoginUserId() {
        // Gives an empty string rather than null when no user is logged in.
        return !TextUtils.isEmpty(UserManager.getInstance().getUserId()) ? UserManager.getInstance().getUserId() : "";
    }

    //返回父页面
    @JavascriptInterface
    public void returnTheParentPage() {
        // Finishes the hosting activity on the UI thread; a detached bridge does nothing.
        if (context != null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((Activity)context).finish();
                }
            });
        }
    }

    @JavascriptInterface
    public void nativeAddScorePrompt(String des) {
        // Shows the page's text as a toast, but only while context is an Activity.
        if (context != null && context instanceof Activity) {
            ((Activity) context).runOnUiThread(() -> showToast(des));
        }
    }

    //清除历史记录
    @JavascriptInterface
    public void nativeClearHistory() {
        // Clears webView's back history on the UI thread.
        if (context != null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        webView.clearHistory();
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void nativeSharePoster(String posterJson) {
        if (TextUtils.isEmpty(posterJson)) {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareImgean bean = JSONUtils.fromJson(posterJson, ShareImgean.class);
                if (bean == null) {
                    return;
                }
                Bitmap bitmap = ImageUtils.decodeBitmap(bean.getPic());
                if (bean.getWay() == 1) {
                    ShareManager2.getInstance().shareImage((Activity) context, bitmap, SHARE_MEDIA.WEIXIN);
                } else if (bean.getWay() == 2) {
                    ShareManager2.getInstance().shareImage((Activity) context, bitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
                } else if (bean.getWay() == 3) {
                    ImageUtils.saveBitmap(context, bitmap, bean.getSuffix());
                }
            }
        });
    }

    @JavascriptInterface
    public void nativeShareElector(String shareJson) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(shareJson)) {
                    ToastUtils2.show("无候选人信息");
                }
                // Builds a ShareInfo from the candidate's url, title, content and icon; with no
                // share types the default share opens, otherwise only the listed types.
                ShareElectorBean bean = JSONUtils.fromJson(shareJson, ShareElectorBean.class);
                if (bean != null) {
                    ShareInfo info = new ShareInfo();
                    info.setShareUrl(bean.getShareUrl());
                    info.setShareTitle(bean.getTitle());
                    info.setShareSummary(bean.getContent());
                    info.setSharePic(bean.getShareIconUrl());
                    if (bean.getShareType() == null || bean.getShareType().size() == 0) {
                        ShareManager2.getInstance().share((Activity) context, info, false);
                    } else {
                        ShareManager2.getInstance().shareWithTypes((Activity) context, info, bean.getShareType());
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void nativeGetMediaId(String paramJson) {
        // Pulls the media id out of the page's JSON and opens that media page; unparsable JSON
        // does nothing.
        X5MediaContentBean bean = JSONUtils.fromJson(paramJson, X5MediaContentBean.class);
        if (bean != null) {
            nativeOpenMediaPage(bean.getId());
        }
    }

    @JavascriptInterface
    public void nativeOpenMediaPage(String mediaId) {
        // The page's webUrl travels with the media id to the media detail page.
        NavigationHelper.openMediaDetail(mediaId, null, this.webUrl);
    }

    @JavascriptInterface
    public void jsStartRecord() {
        if (AccountUtils.isShowing()) {
            AccountUtils.destroy();
        }
        if (isRecording) {
            return;
        }
        String[] permissions = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO};
        } else {
            permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        new com.tbruyelle.rxpermissions2.RxPermissions((androidx.fragment.app.FragmentActivity) context).request(permissions).subscribe(new Observer<Boolean>() {
            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    startRecording();
                } else {
                    if (context != null && webView != null) {
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                webView.evaluateJavascript("jsRecordPermissionGranted(false)", null);
                            }
                        });
                    }
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    @JavascriptInterface
    public void jsStopRecord() {
        if (AccountUtils.isShowing()) {
            AccountUtils.destroy();
        }
        stopRecording();
    }

    @Override
    @JavascriptInterface
    public void jsUploadRecord(String fileName) {

    }

    @JavascriptInterface
    public void jsStopPlayRecord() {
        if (AccountUtils.isShowing()) {
            AccountUtils.destroy();
        }
        isPlayingRecord = false;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @JavascriptInterface
    public void jsPlayRecord(String filePath) {
        if (AccountUtils.isShowing()) {
            AccountUtils.destroy();
        }
        if (isPlayingRecord) {
            return;
        }
        if (isRecording) {
            return;
        }
        isPlayingRecord = true;
        // A player left over from a completed playback is still held, so it is released before a
        // new one replaces it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPlayingRecord = false;
                if (context != null && webView != null) {
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            webView.evaluateJavascript("jsPlayRecordFinish()", null);
                        }
                    });
                }
            }
        });
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            isPlayingRecord = false;
            mediaPlayer.release();
            mediaPlayer = null;
            if (context != null && webView != null) {
                ((BaseActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.evaluateJavascript("jsPlayRecordError()", null);
                    }
                });
            }
        }
    }

    @JavascriptInterface
    public void nativeIsSubscribe(String paramJson) {
        X5MediaFollowBean bean = JSONUtils.fromJson(paramJson, X5MediaFollowBean.class);
        if (bean != null && UserManager.getInstance().isLogin()) {
            if (bean.getIsSubscribe() == 1) {
                //关注
                AppDataBase.getInstance(context).mediaFollowDao().insert(new MediaFollowData(bean.getMediaId()));
                HashMap<String, String> map = new HashMap<>();
                map.put("id", bean.getMediaId());
                AppStatisticUtils.getInstance().trackSubscribe(map);
            } else {
                AppDataBase.getInstance(context).mediaFollowDao().deleteById(bean.getMediaId());
            }
            EventBus.getDefault().post(new MediaFollowEvent(bean.getMediaId(), bean.getIsSubscribe()));
        }
    }

    /**
     * Drops the activity reference; calls that check context for null then skip their work.
     */
    public void detachContext() {
        this.context = null;
    }

    /**
     * With newsItem set, the page's text becomes the item's txt and is played as a one-item voice
     * list. The shared player is reused, or a new one is created, registered with
     * AudioPlayerManager, and the float window is shown. Without newsItem, any shared player is
     * stopped and the text goes to TtsService.speak with this bridge's callbacks; of these only
     * TtsFinishCallback reports back to the page.
     */
    private void startReadNews(final String allJson) {
        if (newsItem != null) {
            List<NewsItemBean> myList = new ArrayList<>();
            newsItem.setTxt(allJson);
            myList.add(newsItem);
            if (AudioPlayerManager.getInstance().getPlayer() != null) {
                ListAudioPlayer player = AudioPlayerManager.getInstance().getPlayer();
                player.setPlayList(myList, 0);
                player.play(MediaType.voice, newsItem.getId());
            } else {
                ListAudioPlayer player = new ListAudioPlayer(context);
                player.setPlayList(myList, 0);
                player.play(MediaType.voice, newsItem.getId());
                AudioPlayerManager.getInstance().setPlayer(player);
                ((BaseActivity) context).showFloatWindowDelay();
            }
        } else {
            //自带TTS原生播报
            ListAudioPlayer player = AudioPlayerManager.getInstance().getPlayer();
            if (player != null) {
                player.stopPlay();
            }
            if (getTtsService() != null) {
                getTtsService().speak(allJson, false, new TtsStartCallback(this), new TtsProgressCallback(this), new TtsPauseCallback(this), new TtsResumeCallback(this), new TtsWordCallback(this), new TtsFinishCallback(this));
            }
        }
    }

    /**
     * With newsItem set, if the shared player's current item is newsItem and the TTS state is 2,
     * the call goes to pauseSpeaking() and returns. Otherwise the item is queued alone and played
     * from the start with whatever txt was last set on it. Without newsItem, pauseSpeaking() is
     * the whole action.
     */
    private void resumeReadNews() {
        if (newsItem != null) {
            List<NewsItemBean> myList = new ArrayList<>();
            myList.add(newsItem);
            if (AudioPlayerManager.getInstance().getPlayer() != null) {
                ListAudioPlayer player = AudioPlayerManager.getInstance().getPlayer();
                // size > playPosition keeps the play position inside the list before the ids are
                // compared.
                if (player.getPlayList() != null && player.getPlayList().size() > player.getPlayPosition() && TextUtils.equals(player.getCurrentPositionId(), newsItem.getId())) {
                    //如果是暂停状态。此时是恢复播放
                    if (getTtsService() != null && getTtsService().getState() == 2) {
                        getTtsService().pauseSpeaking();
                        return;
                    }
                }
                player.setPlayList(myList, 0);
                player.play(MediaType.voice, newsItem.getId());
            } else {
                ListAudioPlayer player = new ListAudioPlayer(context);
                player.setPlayList(myList, 0);
                player.play(MediaType.voice, newsItem.getId());
                AudioPlayerManager.getInstance().setPlayer(player);
                ((BaseActivity) context).showFloatWindowDelay();
            }
        } else {
            //自带TTS原生播报
            if (getTtsService() != null) {
                getTtsService().pauseSpeaking();
            }
        }
    }

    /**
     * Package-private so VoicePlayerListener can call it. It builds the page callback through
     * JsDefaultCallback with action onNewspaperStatusChange and sends broadcastStatus 1 whether
     * the player closed, completed or paused.
     */
    void notifyNewspaperStatusChange() {
        if (webView != null) {
            try {
                JSONObject object = new JSONObject();
                object.put("callbackActionName", "onNewspaperStatusChange");
                JsDefaultCallback callback = new JsDefaultCallback(object);
                JSONObject object1 = new JSONObject();
                object1.put("broadcastStatus", 1);
                webView.evaluateJavascript(callback.getCallbackJsAction(object1), null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void setNewsItem(NewsItemBean newsItem) {
        this.newsItem = newsItem;
    }

    public void setNewsItemBean(NewsItemBean newsItem) {
        setNewsItem(newsItem);
    }

    public void setWebUrl(String url) {
        this.webUrl = url;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Plays the page's article through the shared player with a VoicePlayerListener. The JSON's
     * id, title and content fill newsItem; missing or unparsable JSON sets title and txt to null.
     * If the shared player's current item has the same id, its start button is clicked instead and
     * the call returns, leaving the player's existing listener in place. Otherwise the one-item
     * list replaces the playlist and plays.
     */
    private void startVoiceBroadcast(final String allJson) {
        if (paymentRequired) {
            ToastUtils2.show("付费后可使用语音播报");
            return;
        }
        String contentId = null;
        String title = null;
        String txt = null;
        if (!TextUtils.isEmpty(allJson)) {
            NewsContentBean bean = JSONUtils.fromJson(allJson, NewsContentBean.class);
            if (bean != null) {
                contentId = bean.getId();
                title = bean.getTitle();
                txt = bean.getContent();
            }
        }

        // Once created here newsItem stays set, so later startReadNews, resumeReadNews and
        // pauseReadNews take the player path, not TtsService.
        if (newsItem == null) {
            newsItem = new NewsItemBean(contentId, 1);
        }
        final List<NewsItemBean> myList = new ArrayList<>();
        newsItem.setTitle(title);
        newsItem.setTxt(txt);
        myList.add(newsItem);

        VoicePlayerListener playListener = new VoicePlayerListener(this);

        if (AudioPlayerManager.getInstance().getPlayer() != null) {
            ListAudioPlayer player = AudioPlayerManager.getInstance().getPlayer();
            if (player.getPlayList() != null && player.getPlayList().size() > player.getPlayPosition()) {
                NewsItemBean bean = player.getPlayList().get(player.getPlayPosition());
                //正在播放
                if (bean != null && TextUtils.equals(bean.getId(), newsItem.getId())) {
                    player.getStartButton().performClick();
                    return;
                }
            }
            player.setPlayList(myList, 0);
            player.play(MediaType.voice, newsItem.getId());
            player.setListener(playListener);
        } else {
            ListAudioPlayer player = new ListAudioPlayer(context);
            player.setPlayList(myList, 0);
            player.play(MediaType.voice, newsItem.getId());
            player.setListener(playListener);
            AudioPlayerManager.getInstance().setPlayer(player);
            ((BaseActivity) context).showFloatWindowDelay();
        }
    }

    /**
     * Records mono 16-bit PCM from the microphone into pcmFilePath, replacing any earlier file. A
     * background thread copies each chunk read to the file until isRecording turns false. It then
     * closes the file, calls onRecordFinished() and gives wavFilePath to the page's
     * jsSaveLocationRecord.
     */
    private void startRecording() {
        // The buffer is the minimum size AudioRecord reports for this rate and format, so each
        // read moves at most that many bytes.
        int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, audioFormat, AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat));
        byte[] buffer = new byte[bufferSize];

        File file = new File(pcmFilePath);
        if (file.exists()) {
            file.delete();
        }

        // 开始录音
        audioRecord.startRecording();
        // Set before the thread starts so that its loop runs at all.
        isRecording = true;
        // The thread works on this local copy because stopRecording sets audioRecord to null while
        // the thread may still be reading.
        final AudioRecord recorder = audioRecord;

        new Thread(new Runnable() {
            @Override
            public void run() {
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                // If the file cannot be opened, nothing is written and the page gets no
                // jsSaveLocationRecord call.
                if (outputStream != null) {
                    while (isRecording) {
                        int readSize = recorder.read(buffer, 0, bufferSize);
                        // read gives 0 or a negative error code when no data came in, and only
                        // positive counts are written.
                        if (readSize > 0) {
                            try {
                                outputStream.write(buffer, 0, readSize);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    try {
                        outputStream.close();
                        onRecordFinished();
                        if (context != null && webView != null) {
                            ((BaseActivity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    webView.evaluateJavascript("jsSaveLocationRecord('" + wavFilePath + "')", null);
                                }
                            });
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Clears isRecording so the writer thread leaves its loop after its current read, then stops
     * and releases the recorder. A second call finds audioRecord null and only clears the flag.
     */
    private void stopRecording() {
        isRecording = false;
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }

    private void onRecordFinished() {

    }

    public static void showToast(String msg) {
        ToastUtils2.show(msg);
    }

    private AudioRecord audioRecord;
    /**
     * At 16000 samples a second in mono with 2 bytes per sample, a recording grows by 32000 bytes
     * each second.
     */
    private final int sampleRate = 16000;
    private final int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * volatile so the writer thread sees the false written by stopRecording on another thread.
     */
    private volatile boolean isRecording = false;
    /**
     * Both files sit in the public Music directory; the writer thread fills the pcm path, and the
     * page is given the wav path.
     */
    private final String pcmFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/voicerecord.pcm";
    private final String wavFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/voicerecord.wav";


    /**
     * Stops recording and any record playback; TTS and the shared audio player are left as they
     * are.
     */
    public void release() {
        stopRecording();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void callBackUserInfo() {
        // Does nothing unless context is an Activity; the send runs on the UI thread because it
        // calls into webView.
        if (context != null && context instanceof Activity) {
            Log.e(TAG, "callBackUserInfo: " + callBackName);
            ((BaseActivity) context).runOnUiThread(() -> sendUserInfoToWeb());
        }
    }

    /**
     * Calls the page's callBackName function with userId, userName and userPhone as one JSON
     * object: name onUser gives javascript:onUser({...}). Without a name or a webView nothing is
     * sent.
     */
    private void sendUserInfoToWeb() {
        Log.e(TAG, "runOnUiThread: ");
        if (!TextUtils.isEmpty(callBackName) && webView != null) {
            Map<String, String> value = new HashMap<>();
            value.put("userId", UserManager.getInstance().getUserId());
            value.put("userName", UserManager.getInstance().getUserInfo().getUsernameAudited());
            value.put("userPhone", UserManager.getInstance().getUserInfo().getPhone());
            JSONObject jsonObject = new JSONObject(value);
            String js = "javascript:" + callBackName + "(" + jsonObject.toString() + ")";
            webView.evaluateJavascript(js, value1 -> onJsResult(value1));
            webView.invalidate();
        }
    }

    /**
     * With newsItem set, TTS shutdown() runs only when the shared player's current item is
     * newsItem and the player reports speaking; otherwise nothing happens. Without newsItem,
     * shutdown() is called directly.
     */
    private void pauseReadNews() {
        if (newsItem != null) {
            if (AudioPlayerManager.getInstance().getPlayer() != null) {
                ListAudioPlayer player = AudioPlayerManager.getInstance().getPlayer();
                if (player.getPlayList() != null && player.getPlayList().size() > player.getPlayPosition() && TextUtils.equals(player.getCurrentPositionId(), newsItem.getId())) {
                    //暂停播放
                    if (getTtsService() != null && player.speaking) {
                        getTtsService().shutdown();
                    }
                }
            }
        } else {
            //自带TTS原生播报
            if (getTtsService() != null) {
                getTtsService().shutdown();
            }
        }
    }

    /**
     * Uses the system display density and adds 0.5 before the caller's floor or ceil: 10 dp at
     * density 3 gives 30.5, floored to 30 or ceiled to 31.
     */
    public float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density + 0.5f;
    }

    /**
     * Looked up once through ARouter and cached. A null result is not cached and is looked up
     * again on the next call, so callers check for null each time.
     */
    public TtsService getTtsService() {
        if (ttsService == null) {
            ttsService = ARouter.getInstance().navigation(TtsService.class);
        }
        return ttsService;
    }

    /**
     * Maps each digit to a fixed character (1 k, 2 w, 3 e, 4 m, 5 g, 6 -, 7 s, 8 o, 9 t, 0 i).
     * None of these outputs is a digit, so later replacements cannot alter earlier ones. The
     * result is wrapped in the first 10 characters and characters 21 to 31 of a fresh random UUID,
     * so the same phone gives a different tkw on each call. Example: 13800 becomes keoii between a
     * 10-character and an 11-character random piece.
     */
    private String obfuscatePhone(String input) {
        input = input.replace("1", "k");
        input = input.replace("2", "w");
        input = input.replace("3", "e");
        input = input.replace("4", "m");
        input = input.replace("5", "g");
        input = input.replace("6", "-");
        input = input.replace("7", "s");
        input = input.replace("8", "o");
        input = input.replace("9", "t");
        input = input.replace("0", "i");

        String uuid = UUID.randomUUID().toString();
        String prefix = uuid.substring(0, 10);
        String suffix = uuid.substring(21, 32);

        return prefix + input + suffix;
    }

}
