/*
 * Hosts an O2O web page inside a client web fragment. newInstance stores the URL and the judge and
 * lazy-load flags as arguments, and onCreateView reads them back. The page loads either at view
 * creation or on lazy resume, through a login-aware redirect when judging is on and the user is
 * signed in. The page calls back into the overridden hooks for user id, login, sharing, scanning
 * and task jumps, which either open native screens or reply through JS. A full-screen loading
 * overlay is shown when the URL asks for it. EventBus registration lasts from onCreateView to
 * onDestroy, and back navigation is tracked so that landing on the blank page closes the activity.
 */
package com.dravator.basic.core.o2o;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.AppContextHolder;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.js.XhJsCallback2;
import com.dravator.basic.core.js.WebJsBridge;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.client.ClientUtils;
import com.dravator.client.auto.AutoLoginParams;
import com.dravator.client.auto.SignInAddIntegral;
import com.dravator.client.bridge.data.ShareData;
import com.dravator.client.callback.O2OAsyncUIDCallback;
import com.dravator.client.callback.O2OPostImageCallback;
import com.dravator.client.ui.fragment.AbsClientFragment;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import app.user.UserManager;

import java.net.URLDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.dravator.jssdk.JsDefaultCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.UrlRouter;

import jump.ExternalJumper;

import app.filepicker.FontManager;
import app.filepicker.NavigationHelper;
import app.filepicker.ScanResultHandler;
import app.filepicker.ShareManager2;
import app.filepicker.TextZoomHelper;
import helpers.WalletPayHelper;

public class O2OClientFragment extends AbsClientFragment {

    /**
     * Page address read from KEY_URL in onCreateView; null before then or when no arguments were
     * set.
     */
    public String url;
    /**
     * When true, a signed-in user's page loads through the login redirect and login events may
     * trigger a reload.
     */
    public boolean judgeEnabled = true;
    /**
     * When false, the page loads once in onViewCreated and onLazyLoadResume does nothing.
     */
    public boolean lazyLoadEnabled = true;
    /**
     * Cleared on the first qualifying initFontSize call, so the zoom step runs at most once per
     * fragment instance.
     */
    public boolean fontSizePending = true;

    /**
     * Last share built by share(); sharePostImage reuses it to attach the poster bitmap.
     */
    public ShareInfo shareInfo;
    public FrameLayout loadingView;
    /**
     * Only success results are acted on: for the two SHARE_MEDIA values checked, the page's
     * shareSuccessCallback function is invoked; start, error and cancel are ignored.
     */
    public final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                getWebView().evaluateJavascript("javascript:shareSuccessCallback()", value -> {
                });
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
    /**
     * Set by onBackPressed in instance mode so the next finished page load checks for the blank
     * page and closes the activity.
     */
    public boolean returnToBlank = false;

    /**
     * Convenience form with lazy loading on.
     */
    public static O2OClientFragment newInstance(String url, boolean judge) {
        return newInstance(url, judge, true);
    }

    public static O2OClientFragment newInstance(String url, boolean judge, boolean lazyLoad) {
        O2OClientFragment fragment = new O2OClientFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_URL", url);
        bundle.putBoolean("KEY_JUDGE", judge);
        bundle.putBoolean("KEY_LAZY_LOAD", lazyLoad);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Read before super builds the view, so url and the flags are in place for onViewCreated;
        // without arguments the field defaults stay.
        if (getArguments() != null) {
            judgeEnabled = getArguments().getBoolean("KEY_JUDGE");
            lazyLoadEnabled = getArguments().getBoolean("KEY_LAZY_LOAD");
            url = getArguments().getString("KEY_URL");
        }
        // Guarded because EventBus throws when the same subscriber registers twice, and
        // onCreateView can run again when the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void getUserId(@NonNull O2OAsyncUIDCallback callback) {
        // Answers immediately from UserManager rather than asynchronously.
        callback.setUserId(UserManager.getInstance().getUserId());
    }

    @Override
    public void doLogin(AutoLoginParams params) {
        // Logged out: open login and load the redirect only after login completes; logged in: load
        // it at once. The redirect comes from the page's AutoLoginParams.
        if (!UserManager.getInstance().isLogin()) {
            NavigationHelper.loginThen(context, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    loadWithLogin(params.getRyredirect());
                    return null;
                }
            });
        } else {
            loadWithLogin(params.getRyredirect());
        }
    }

    @Override
    public String getThemeColor() {
        return BaseApplication.instance().getString(com.dravator.basic.core.R.string.o2o_theme_color);
    }

    @Override
    public String getUserAgent() {
        // Builds a user agent the page can parse: the configured prefix, fixed markers, the
        // current site id and the app version name, so site 12 and version 3.1 give
        // currentSiteId/12 and currentSiteVersion/3.1 between the markers.
        return AppConfigUtils.getUserAgentPrefix() + " MediaConvergenceXinhua currentSiteId/" + AppThemeInstance.getInstance().getSiteId2() + " currentSiteVersion/" + AppContextHolder.getVersionName(getContext()) + " xyApp";
    }

    @Override
    public void jsCallNative(String action, String params) {
        // Base handling runs first for every action; this override only adds three. params must
        // hold a parameters object, otherwise a JSONException is caught and none of the three run.
        super.jsCallNative(action, params);
        try {
            JSONObject jsonObject = new JSONObject(params);
            JSONObject parameters = jsonObject.getJSONObject("parameters");

            switch (action) {
                case "getUserInfo":
                    // Replies go back through a JsDefaultCallback built from the whole request
                    // object.
                    XhJsCallback2.Companion.getUserInfo(this, webView, parameters, new JsDefaultCallback(jsonObject));
                    break;
                case "payOrderByWallet":
                    WalletPayHelper.INSTANCE.payOrder(context, parameters);
                    break;
                case "cloudGetToken":
                    XhJsCallback2.Companion.getCloudToken(webView, parameters, new JsDefaultCallback(jsonObject));
                    break;
                default:
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isUseInstanceMode() {
        instanceEmptyUrl = "https://.shop.example/statics/cloud-application-o2o-user-h5/pages/blank/blank";
        return false;
    }

    @Override
    public void loadingFinished() {
        super.loadingFinished();
        hideLoadingView();
    }

    public final void loadWithLogin(String target) {
        // Resolves target through the login-aware jumper and passes the result to loadUrl.
        ExternalJumper.openWithLogin(context, target, this::loadUrl);
    }

    @Override
    public void onLazyLoadResume() {
        // With lazy loading off, the page was already loaded in onViewCreated, so this returns
        // before any loading or font setup.
        if (!lazyLoadEnabled) {
            return;
        }

        // Signed-in users with judging on get the login-aware load of the current url; everyone
        // else gets the base lazy load. Font zoom is tried after either.
        if (judgeEnabled && UserManager.getInstance().isLogin()) {
            String url = getUrl();
            loadWithLogin(url);
        } else {
            super.onLazyLoadResume();
        }
        initFontSize();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the base view setup comes first; showLoadingView adds nothing while
        // rootView is null.
        showLoadingIfNeeded();

        // Registers a WebJsBridge so the page can reach it as window.jsInterface.
        WebJsBridge webJsBridge = new WebJsBridge(this, context, null);
        webView.addJavascriptInterface(webJsBridge, "jsInterface");
        WebSettings settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // This static call switches web contents debugging off.
        WebView.setWebContentsDebuggingEnabled(false);
        // Without lazy loading the page loads now through the base path, bypassing the judge and
        // login branch in onLazyLoadResume.
        if (!lazyLoadEnabled) {
            super.onLazyLoadResume();
        }
    }

    @Override
    public WebResourceResponse shouldInterceptWebViewRequest(WebView view, String url, WebResourceResponse super_rsp) {
        // Every resource request is offered to FontManager together with the base response, and
        // whatever FontManager returns is used.
        return FontManager.getInstance().interceptFontRequest(context, super_rsp, url);
    }

    public void initFontSize() {
        // Applies only for the L1 tenant with the aging-version preference on. The word size
        // defaults to 2 when unset and is applied only if text zoom is enabled; the pending flag
        // is cleared even when zoom is disabled, so no later call in this instance applies it.
        if (TenantUtils.isTenantL1() && SpUtils.getBoolean(context, "KEY_AGING_VERSION", false)) {
            if (fontSizePending) {
                fontSizePending = false;

                int wordSize = SpUtils.getInt(getContext(), "WORD_SIZE", 2);
                if (AppConfigUtils.isTextZoomEnabled()) {
                    TextZoomHelper.applyTextZoom(wordSize, webView, context);
                }
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back first steps through web history and reports the event as consumed. In instance mode
        // it marks returnToBlank, so the activity closes if history lands on the blank page. With
        // no history it returns false and the host handles back.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            if (isUseInstanceMode) {
                returnToBlank = true;
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ryLoginSuccess(LoginSuccessEvent event) {
        // Login events only matter when judging is on; the page reloads only when the event is
        // null or carries an empty user id, and an event with a user id leaves the page as it is.
        if (!judgeEnabled) {
            return;
        }

        if (event == null || TextUtils.isEmpty(event.getUserId())) {
            if (webView != null) {
                webView.reload();
            }
        }
    }

    public final Unit onScanResult(String content) {
        // Scan content goes to the page through the O2O JS interface when one exists and is
        // otherwise dropped; returns null as Kotlin Unit.
        if (o2OJsInterface != null) {
            o2OJsInterface.callGetScanResultJs(content);
        }

        return null;
    }

    @Override
    public void scanQRCode() {
        ScanResultHandler.INSTANCE.startScan(this, content -> {
            onScanResult(content);
        });
    }

    @Override
    public void share(@NonNull ShareData shareData, @Nullable O2OPostImageCallback callback) {
        // Client O2O URLs share with a poster and keep the page's image callback; other URLs get a
        // plain share with shareListener attached, so success is reported back to the page.
        if (ClientUtils.isClientO2OUrl(getUrl())) {
            shareInfo = ShareInfo.getShareInfo(shareData, callback);
            ShareManager2.getInstance().shareWithPoster((Activity) context, shareInfo);
        } else {
            shareInfo = ShareInfo.getShareInfo(shareData);
            ShareManager2.getInstance().setShareListener(shareListener);
            ShareManager2.getInstance().share((Activity) context, shareInfo, false);
        }

    }

    @Override
    public void sharePostImage(@NonNull Bitmap bitmap) {
        // A poster requested without a prior share() starts from a new ShareInfo of type 1004;
        // otherwise the last share info receives the bitmap.
        if (shareInfo == null) {
            shareInfo = new ShareInfo();
            shareInfo.setType(1004);
        }
        shareInfo.setBitmap(bitmap);
        ShareManager2.getInstance().shareImage(requireActivity(), shareInfo);
    }

    @Override
    public void skipFinishTask(String parameters) {
        // Expects {"parameters":{"finishType":...}}; finishId, when present, is stored in
        // SignInAddIntegral.activityId before navigating. Type 1 opens the virtual channel for
        // finishChannelCode and type 2 opens label news for finishLabel, so finishType 2 with
        // finishLabel "a" opens LabelNewsActivity. A missing or empty code or label, any other
        // type, or no usable parameters all fall through to the main news page.
        if (!TextUtils.isEmpty(parameters)) {
            JsonObject jsonObject = JsonParser.parseString(parameters).getAsJsonObject();
            if (jsonObject.has("parameters")) {
                JsonObject entity = jsonObject.getAsJsonObject("parameters");
                if (entity.has("finishType")) {

                    if (entity.has("finishId")) {
                        SignInAddIntegral.activityId = entity.get("finishId").getAsString();
                    }

                    int type = entity.get("finishType").getAsInt();
                    switch (type) {
                        case 1:
                            if (entity.has("finishChannelCode")) {
                                String channelCode = entity.get("finishChannelCode").getAsString();
                                if (!TextUtils.isEmpty(channelCode)) {
                                    NavigationHelper.openVirtualChannel(context, null, null, channelCode);
                                    return;
                                }
                            }
                            break;
                        case 2:
                            if (entity.has("finishLabel")) {
                                String label = entity.get("finishLabel").getAsString();
                                if (!TextUtils.isEmpty(label)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("KEY_NEWS_LABEL", label);
                                    NavigationHelper.startActivity("/main/LabelNewsActivity", bundle);
                                    return;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        //主页新闻页
        NavigationHelper.openMainByToolType(context, AppTheme.ToolType.news);
    }

    @Override
    public void skipSignInTask(String parameters) {
        // A present id key decides the target even when it is empty: empty goes to main news,
        // anything else opens that channel. Without an id or parameters, the main screen opens at
        // its first tab.
        if (!TextUtils.isEmpty(parameters)) {
            JsonObject jsonObject = JsonParser.parseString(parameters).getAsJsonObject();
            if (jsonObject.has("parameters")) {
                JsonObject entity = jsonObject.getAsJsonObject("parameters");
                if (entity.has("id")) {
                    String id = entity.get("id").getAsString();
                    if (TextUtils.isEmpty(id)) {
                        //主页新闻页
                        NavigationHelper.openMainByToolType(context, AppTheme.ToolType.news);
                    } else {
                        NavigationHelper.openChannelById(context, id);
                    }
                    return;
                }

            }
        }
        openMainPage();
    }

    public final void openMainPage() {
        Bundle bundle = new Bundle();
        bundle.putInt("first_navigation_position", 0);
        ARouter.getInstance().build("/main/main").with(bundle).navigation();
    }

    @Override
    public void skipDuiBa(String url) {
        ExternalJumper.openDuiBa(context, url);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the task id stored by skipFinishTask each time this fragment resumes, for example
        // on return from the task's target screen.
        SignInAddIntegral.activityId = null;
    }

    @Override
    public void onPageFinished(String url) {
        super.onPageFinished(url);
        // The overlay is removed 2000 ms after each finished page load.
        hideLoadingDelayed();

        if (returnToBlank) {
            returnToBlank = false;
            // Only the first finished load after a back navigation is checked; reaching the blank
            // page then finishes the host activity.
            if (url.contains("/pages/blank/blank") && getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void openNewPage(String target) {
        // Routes that UrlRouter can open are handled natively; anything else opens in the web view
        // screen.
        if (!UrlRouter.INSTANCE.tryOpen(context, target)) {
            NavigationHelper.openWebUrl(context, target);
        }
    }

    public final void showLoadingIfNeeded() {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The flag is checked on the raw URL first and then on its UTF-8 decoded form, so an
        // encoded flag counts too: ...?target=page%3FloadingAnimation%3D1 decodes to contain
        // loadingAnimation=1. A decode failure leaves the decoded string empty, so no overlay is
        // shown.
        if (url.contains("loadingAnimation=1")) {
            showLoadingView();
        } else {
            String decodeUrl = "";
            try {
                decodeUrl = URLDecoder.decode(url, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(decodeUrl) && decodeUrl.contains("loadingAnimation=1")) {
                showLoadingView();
            }
        }
    }

    public final void showLoadingView() {
        // Built at most once: an existing overlay or a missing rootView means nothing is added.
        // The overlay is a white full-size layer over the root with a GIF 220 dp wide centred on
        // it.
        if (loadingView == null && rootView != null) {
            loadingView = new FrameLayout(context);
            int color = ContextCompat.getColor(context, com.dravator.basic.core.R.color.white);
            loadingView.setBackgroundColor(color);

            ImageView iv = new ImageView(context);
            Glide.with(context).asGif().load(com.dravator.basic.core.R.drawable.ic_empty).into(iv);
            int w = (int) DeviceUtils.dpToPx(context, 220);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;

            loadingView.addView(iv, lp);
            rootView.addView(loadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public final void hideLoadingDelayed() {
        if (loadingView != null) {
            // The delayed hide checks state again when it runs, so it does nothing if
            // loadingFinished already removed the overlay.
            loadingView.postDelayed(this::hideLoadingView, 2000);
        }
    }

    private void hideLoadingView() {
        // Nulling the field lets showLoadingView build a new overlay later and makes repeated
        // hides no-ops.
        if (rootView != null && loadingView != null) {
            rootView.removeView(loadingView);
            loadingView = null;
        }
    }
}
