/*
 * Runs phone-number one-tap login and third-party sign-in, then turns either result into a saved
 * user session and a follow-up screen. startOneKeyLogin configures the JVerification auth page
 * through setupAuthPageUi and passes the SDK outcome to onAuthResult. The page's third-party
 * buttons go through loginWithShare into umAuthListener and loginWithThirdParty. Both server
 * logins end in fetchUserInfo and showLotteryDialog, and the shared fields firstLogin,
 * userInfoSaved and lotteryDialog decide when navigateAfterLogin runs. Callers follow progress
 * through an optional OneLoginListener, and the helper is registered on EventBus while the auth
 * page is open.
 */
package net.dravator.onelogin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PrivacyBean;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.igexin.sdk.PushManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.MetaDataUtils;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.BindPhoneEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.ModifyUserInfoEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.user.ThirdLoginParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.TenantUtils;

import app.user.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import loading.LoadingDialog;

import net.dravator.onelogin.widget.NewAccountLotteryDialog;

import io.reactivex.Observer;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

import api.ConfigApiService;

import app.filepicker.NavigationHelper;
import nav.ThirdLoginParamsBuilder;
import app.filepicker.PageInfoUtils;

import ghost.GhostLauncher;

import schedulers.IoScheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.Subscribe;

/**
 * 一键登录工具类
 */
public class OneLoginHelper {
    /**
     * Used for resources, toasts, dialogs and the push client id, and passed as the navigation
     * context to ARouter.
     */
    public Context context;
    public OneLoginListener listener;

    /**
     * Hosts the loading dialog and third-party authorization. It stays null until a caller assigns
     * it or loginWithShare fills it from the top activity.
     */
    public Activity activity;
    /**
     * Copied from the server login result and read only by navigateAfterLogin to decide whether to
     * open the invite page.
     */
    public boolean firstLogin;
    /**
     * Follows the privacy checkbox on the auth page through its events. loginWithShare refuses
     * third-party login while it is false.
     */
    public boolean privacyAgreed = false;
    public Dialog loadingDialog;
    public NewAccountLotteryDialog lotteryDialog;
    /**
     * Set once the fetched profile has been stored. The lottery dialog's dismiss listener checks
     * it, so navigation runs from whichever of the two finishes last: the profile response or the
     * dialog closing.
     */
    private boolean userInfoSaved = false;


    public OneLoginHelper(Context context) {
        this.context = context;
    }


    /**
     * Receives third-party authorization results, both from the social SDK and from the QQ result
     * that loginWithShare forwards. On success the platform's user map becomes ThirdLoginParams
     * and is sent to the server. Error and cancel only show a toast and close the loading dialog.
     */
    public UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
            showLoadingDialog();
            loginWithThirdParty(ThirdLoginParamsBuilder.build(context, platform, map));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
            // A null throwable, as passed on the QQ failure path, leaves the message suffix empty.
            ToastUtils2.show("授权登录失败：" + (throwable != null ? throwable.getMessage() : ""));
            hideLoadingDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils2.show(context.getString(R.string.string_cancel));
            hideLoadingDialog();
        }
    };


    @SuppressLint("CheckResult")
    public void loginWithThirdParty(ThirdLoginParams params) {

        // Sends the third-party credentials to the server. doFinally hides the loading dialog
        // after success or error, while the profile request that follows runs without it.
        RetrofitManager.getInstance().create(ConfigApiService.class)
                .thirdLogin(params.getMapNotNull())
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingDialog())
                .subscribe(new Observer<ThirdLoginResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ThirdLoginResult result) {
                        // The login counts only when the status is 200 and a user object is
                        // present. Any other response shows the server message and does not notify
                        // the listener.
                        if (result.status == 200 && result.getUser() != null) {
                            firstLogin = result.getIsFirstLogin();
                            // fetchUserInfo only starts an asynchronous request, so
                            // showLotteryDialog below runs before that response arrives. This
                            // order lets the profile handler find an open lottery dialog and leave
                            // navigation to its dismissal.
                            fetchUserInfo(result.getUser().getId(), result.getUs());
                            //新账号登录
                            showLotteryDialog(result.getLotteryUrl());
                        } else {
                            ToastUtils2.show(result.msg);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils2.showError(e.getMessage());
                        if (listener != null) {
                            listener.onLoginFailed(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the profile for the logged-in id and stores it together with the session value us. It
     * then broadcasts login events and navigates, unless the lottery dialog is still open.
     */
    public final void fetchUserInfo(String userId, String us) {
        // Reset before each request so that closing the lottery dialog cannot navigate on the
        // strength of an earlier login.
        userInfoSaved = false;
        UserInfoParams params = new UserInfoParams();
        params.setUserId(userId);
        params.us = us;
        RetrofitManager.getInstance().create(ConfigApiService.class)
                .getUserInfo(params.getMapNotNull())
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserInfoBean result) {
                        if (result != null) {
                            // The profile response does not carry us back, so it is copied from
                            // the request parameters before saving.
                            result.setUs(params.us);
                            UserManager.getInstance().saveUserInfo(result);
                            userInfoSaved = true;
                            PageInfoUtils.trackUserInfo();
                            // The events are posted only after saveUserInfo, so subscribers can
                            // read the stored user.
                            EventBus.getDefault().post(new LoginSuccessEvent(result.getId()));
                            EventBus.getDefault().post(new AddIntegralEvent("", 0, 8));
                            EventBus.getDefault().post(new AddIntegralEvent("", 0, 12));
                            EventBus.getDefault().post(new ModifyUserInfoEvent());

                            //新账号抽奖弹窗显示时，等到弹窗关闭后再跳转
                            if (lotteryDialog != null && lotteryDialog.isShowing()) {
                                // The lottery dialog's dismiss listener navigates instead, because
                                // userInfoSaved is now true.
                                return;
                            } else {
                                navigateAfterLogin();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed profile fetch is reported as a failure with no message, even
                        // though the server login has already succeeded.
                        e.printStackTrace();
                        ToastUtils2.showError(e.getMessage());
                        if (listener != null) {
                            listener.onLoginFailed(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Returns this so the call can be chained after the constructor.
     */
    public OneLoginHelper setListener(OneLoginListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Every callback has an empty default, so a listener overrides only the events it needs.
     */
    public interface OneLoginListener {
        default void onCancel2() {

        }

        default void onSmsLogin() {

        }

        default void onPassLogin() {

        }

        default void onLoginFailed(String msg) {

        }

        default void onOtherLogin() {

        }

        /**
         * Called by navigateAfterLogin on every path except the forced phone-binding page.
         */
        default void onLoginFinished() {

        }

        default void onAuthPageShown() {

        }
    }

    /**
     * 开始一键登录
     */
    public void startOneKeyLogin(String agreementUrl) {
        final LoginSettings settings = new LoginSettings();
        // With auto-finish off, the auth page stays open after login until dismissAuthPage closes
        // it. The request times out after 15000 ms.
        settings.setAutoFinish(false);
        settings.setTimeout(15 * 1000);
        // The guard is needed because EventBus throws when the same subscriber registers twice.
        // dismissAuthPage undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The custom UI has to be set before loginAuth opens the page.
        setupAuthPageUi(agreementUrl);
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                // Event 2 reports that the page is shown. Events 6 and 7 set and clear
                // privacyAgreed, which gates the third-party buttons.
                if (cmd == 2) {
                    if (listener != null) {
                        listener.onAuthPageShown();
                    }
                } else if (cmd == 6) {
                    privacyAgreed = true;
                } else if (cmd == 7) {
                    privacyAgreed = false;
                }
            }
        });
        // The SDK result is forwarded unchanged to onAuthResult.
        JVerificationInterface.loginAuth(context, settings, (code, content, operator, jsonObject) -> {

            onAuthResult(code, content, operator, jsonObject);
        });
    }

    /**
     * Builds a fresh dialog only when a live activity is set. Otherwise it shows the dialog from
     * an earlier call, if there is one.
     */
    public final void showLoadingDialog() {
        if (activity != null && !activity.isFinishing()) {

            loadingDialog = LoadingDialog.create(activity, "正在登录…", false, null);
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public final void showLotteryDialog(String url) {
        // An empty or null url skips the dialog, so fetchUserInfo navigates as soon as the profile
        // is saved.
        if (TextUtils.isEmpty(url)) {
            return;
        } else {
            lotteryDialog = new NewAccountLotteryDialog(context, url);
            lotteryDialog.setOnDismissListener(dialog -> {
                // Once user info is saved, navigation waits 200 ms after the lottery dialog
                // closes, on the main looper, rather than running inside the dismiss callback.
                if (!userInfoSaved) {
                    return;
                }
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    navigateAfterLogin();
                }, 200);
            });
            // The dialog is shown synchronously, before the asynchronous profile response can
            // check isShowing.
            lotteryDialog.show();
        }
    }

    /**
     * Refuses to start until the privacy terms have been accepted on the auth page. QQ goes
     * through a routed activity whose result is translated into umAuthListener calls; the other
     * platforms use the social SDK directly.
     */
    public final void loginWithShare(SHARE_MEDIA platform) {
        if (!privacyAgreed) {
            ToastUtils2.showHint(R.string.register_msg);
            return;
        }

        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
        if (platform == SHARE_MEDIA.QQ) {
            // Only the route's destination class is used. It builds an explicit Intent, which
            // GhostLauncher launches for a result.
            RouteMeta routeMeta = NavigationHelper.buildPostcard("/onelogin_jg/QQLoginActivity", null);
            Intent qqIntent = new Intent(activity, routeMeta.getDestination());

            GhostLauncher.INSTANCE.launchFromActivity(activity, qqIntent, null, ((requestCode, data) -> {
                if (data != null && umAuthListener != null) {
                    // A missing RESULT extra defaults to 1 and is treated as success. For example,
                    // RESULT 3 calls onCancel, and values other than 1, 2 or 3 are ignored.
                    int resultCode = data.getIntExtra("RESULT", 1);
                    ArrayList<Map<String, String>> resultMaps = (ArrayList<Map<String, String>>) data.getSerializableExtra("map");
                    switch (resultCode) {
                        case 2:
                            //授权失败
                            umAuthListener.onError(platform, 0, null);
                            break;
                        case 1:
                            //授权成功
                            umAuthListener.onComplete(platform, 0, resultMaps.get(0));
                            break;
                        case 3:
                            //授权取消
                            umAuthListener.onCancel(platform, 0);
                            break;
                        default:
                            break;
                    }

                }
                return null;
            }));

        } else {
            getUmPlatformInfo(platform);
        }
    }

    /**
     * Uses the activity field, filled by loginWithShare, both as the SDK context and as the
     * launching activity. Results go to umAuthListener.
     */
    public final void getUmPlatformInfo(SHARE_MEDIA platform) {
        UMShareConfig config = new UMShareConfig();
        //需要授权后才能获取到用户信息
        config.isNeedAuthOnGetUserInfo(true);
        // The config is applied before getPlatformInfo so that authorization runs before the user
        // info is read.
        UMShareAPI.get(activity).setShareConfig(config);
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, umAuthListener);
    }

    /**
     * 一键登录授权结果回调，成功时用token向服务端登录
     */
    public final void onAuthResult(int code, String content, String operator, JSONObject jsonObject) {
        // On code 6000, content is used as the token for the server login. Codes 6001 and 2005
        // lead to onCancel2, 6002 to onOtherLogin, and any other code to onLoginFailed with a
        // fixed message.
        if (code == 6000) {
            loginByToken(content);
        } else if (code == 6001 || code == 2005) {
            if (listener != null) {
                listener.onCancel2();
            }
        } else if (code == 6002) {
            if (listener != null) {
                listener.onOtherLogin();
            }
        } else {
            if (listener != null) {
                listener.onLoginFailed("登录异常，请稍后重试！");
            }
        }
    }

    /**
     * 运营商一键登录：根据token登录
     */
    @SuppressLint("CheckResult")
    public final void loginByToken(String token) {
        // Starts from the common BaseParam map and adds the operator token and this device's push
        // client id.
        Map<String, String> params = new BaseParam().getMap();
        params.put("loginToken", token);
        params.put("deviceToken", PushManager.getInstance().getClientid(context));
        RetrofitManager.getInstance().create(ConfigApiService.class)
                .oneKeyLogin(params)
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginResult result) {
                        // On failure the server message goes to the listener, unlike the
                        // third-party path, which only shows it as a toast.
                        if (result.isSuccess()) {
                            firstLogin = result.getIsFirstLogin();
                            fetchUserInfo(result.getId(), result.getUs());
                            //新账号登录
                            showLotteryDialog(result.getLotteryUrl());
                        } else {
                            if (listener != null) {
                                listener.onLoginFailed(result.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils2.showError(e.getMessage());
                        if (listener != null) {
                            listener.onLoginFailed(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Receives BindPhoneEvent while the helper is registered. It closes the auth page only when
     * the phone number is non-empty and binding is forced.
     */
    @Subscribe
    public void onBindPhoneNum(BindPhoneEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getPhoneNum())) {
            if (AppConfigUtils.isForceBindPhone()) {//强制绑定手机号时关闭一键登录页面
                dismissAuthPage();
            }
        }

    }

    /**
     * Also ends EventBus delivery to this helper, pairing with the registration in
     * startOneKeyLogin.
     */
    public final void dismissAuthPage() {
        JVerificationInterface.dismissLoginAuthActivity();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Does nothing when no dialog exists or the dialog is already hidden.
     */
    public final void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Chooses the screen after a completed login. If binding is forced and the phone is unbound,
     * it opens the bind page and leaves the auth page open. A first login with the invite option
     * opens the invite web page. Otherwise the auth page closes at once.
     */
    public final void navigateAfterLogin() {
        // 强制绑定手机号
        if(AppConfigUtils.isForceBindPhone() && !UserManager.getInstance().isBindPhone()) {
            ARouter.getInstance()
                    .build("/me/bindPhone")
                    .withBoolean("BIND_PHONE", false)
                    .navigation(context);
        } else {
            //首次登录后跳转到邀请好友页
            if (firstLogin && AppConfigUtils.isInviteAfterFirstLogin()) {

                // The auth page is dismissed only in onArrival, so a route that never arrives
                // leaves it open.
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(18, "邀请好友", "https://common.example/h5/InvitePage/index.html#/"))
                        .withBoolean("getHtmlTitle", false)
                        .navigation(context, new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                            dismissAuthPage();
                            }
                        });
            } else {

                dismissAuthPage();
            }
            if (listener != null) {
                listener.onLoginFinished();
            }
        }
    }

    /**
     * Builds the JVerification page configuration from fixed layout values, one privacy entry for
     * agreementUrl, an optional row of third-party buttons and an always-present row for password
     * and SMS login. It then installs the configuration with setCustomUIWithConfig.
     */
    public final void setupAuthPageUi(String agreementUrl) {
       List<PrivacyBean> privacyBeans = new ArrayList<>();
        privacyBeans.add(new PrivacyBean("用户服务协议", agreementUrl, "和"));
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder()
                .setAuthBGImgPath("main_bg")
                .setStatusBarColorWithNav(true)
                .setStatusBarDarkMode(true)
                .setStatusBarHidden(false)
                .setNavBarDarkMode(false)
                .setPrivacyStatusBarDarkMode(true)
                .setNavColor(Color.WHITE)
                .setNavText("")
                .setNavTextBold(true)
                .setNavTextColor(0xff333333)
                .setNavReturnBtnOffsetY(40)

                .setLogoWidth(60)
                .setLogoHeight(60)
                .setLogoOffsetY(80)
                .setLogoHidden(false)

                .setNumberSize(30)
                .setNumberColor(0xff333333)
                .setNumFieldOffsetY(156)

                .setSloganOffsetY(210)
                .setSloganTextColor(0xff999999)
                .setSloganTextSize(12)

                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextSize(18)
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnHeight(52)
                .setLogBtnOffsetY(250)
                .setLogBtnImgPath("icon_btn_onelogin")

                .setAppPrivacyColor(0xff999999, 0xff003ca0)
                .setPrivacyMarginL(36)
                .setPrivacyMarginR(36)
                .setPrivacyTextSize(12)
                .setPrivacyTextCenterGravity(true)

                .setPrivacyNavColor(Color.WHITE)
                .setPrivacyNavTitleTextColor(0xff333333)
                .setPrivacyNavReturnBtnPath("icon_close_black")
                .setPrivacyStatusBarColorWithNav(true)
                .setPrivacyNameAndUrlBeanList(privacyBeans);
        // Gives the SDK the register_msg toast to use as its hint.
        builder.enableHintToast(true, Toast.makeText(context, context.getString(R.string.register_msg), Toast.LENGTH_SHORT));

        //定义视图
        boolean visible = false;
        // 第三方登录
        RelativeLayout customWxRl = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_third_login, null);

        // Anchors the third-party row at the bottom centre, 85 dp above the bottom edge. dp2px
        // converts the value to pixels.
        RelativeLayout.LayoutParams wxParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        wxParams.setMargins(0, 0, 0, SizeUtils.dp2px(85));
        wxParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        wxParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        customWxRl.setLayoutParams(wxParams);

        LinearLayout wenxi = customWxRl.findViewById(R.id.ll_login_by_wenxi);
        LinearLayout qq = customWxRl.findViewById(R.id.ll_login_by_qq);
        LinearLayout weibo = customWxRl.findViewById(R.id.ll_login_by_weibo);


        // Each platform button is shown only when its app id or key is present in the manifest
        // meta-data. visible becomes true as soon as one button is shown.
        if (!TextUtils.isEmpty(MetaDataUtils.getMetaData("QQ_APPID"))) {
            qq.setVisibility(View.VISIBLE);
            visible = true;
        } else {
            qq.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(MetaDataUtils.getMetaData("WECHAT_APPID"))) {
            wenxi.setVisibility(View.VISIBLE);
            visible = true;
        } else {
            wenxi.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(MetaDataUtils.getMetaData("WEIBO_APPKEY"))) {
            weibo.setVisibility(View.VISIBLE);
            visible = true;
        } else {
            weibo.setVisibility(View.GONE);
        }

        wenxi.setOnClickListener(this::onWechatClick);
        qq.setOnClickListener(this::onQqClick);
        weibo.setOnClickListener(this::onWeiboClick);

        // Tenant U1 hides the row even when platform keys exist.
        if (TenantUtils.isTenantU1()) {//u1不显示第三方
            visible = false;
        }

        // With no visible button, the row is not added at all.
        if (visible)
            builder.addCustomView(customWxRl, false, null);


        RelativeLayout ll = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.view_change_login, null);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Places the password and SMS row 330 dp below the top of the page.
        layoutParams.setMargins(0, SizeUtils.dp2px(330), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        ll.setLayoutParams(layoutParams);

        TextView passLogin = ll.findViewById(R.id.tv_pass_login);
        TextView smsLogin = ll.findViewById(R.id.tv_sms_login);
        // The divider is hidden together with the SMS entry, so the password entry stands alone.
        if (AppThemeInstance.getInstance().isSmsLoginHidden()) {//短信验证码页面隐藏开关
            smsLogin.setVisibility(View.GONE);
            ll.findViewById(R.id.view_divider).setVisibility(View.GONE);
        } else {
            smsLogin.setVisibility(View.VISIBLE);
            ll.findViewById(R.id.view_divider).setVisibility(View.VISIBLE);
        }

        passLogin.setOnClickListener(this::onPassLoginClick);
        smsLogin.setOnClickListener(this::onSmsLoginClick);
        builder.addCustomView(ll, false, null);

        JVerificationInterface.setCustomUIWithConfig(builder.build());
    }

    public final void onWechatClick(View view) {
        // Checks that the app package is installed before authorizing. If it is missing, only a
        // hint toast is shown.
        if (DensityUtils.isAppInstalled(context, "com.tencent.mm")) {
            loginWithShare(SHARE_MEDIA.WEIXIN);
        } else {
            ToastUtils2.showRes(R.string.check_we_chat);
        }
    }


    public final void onQqClick(View view) {
        if (DensityUtils.isAppInstalled(context, "com.tencent.mobileqq")) {
            loginWithShare(SHARE_MEDIA.QQ);
        } else {
            ToastUtils2.showRes(R.string.check_qq);
        }
    }

    public final void onWeiboClick(View view) {
        if (DensityUtils.isAppInstalled(context, "com.sina.weibo")) {
            loginWithShare(SHARE_MEDIA.SINA);
        } else {
            ToastUtils2.showRes(R.string.check_wb);
        }
    }

    /**
     * The listener is told first and then the auth page closes. The SMS entry below follows the
     * same order.
     */
    public final void onPassLoginClick(View view) {
        if (listener != null) {
            listener.onPassLogin();
        }
        dismissAuthPage();

    }

    public final void onSmsLoginClick(View view) {
        if (listener != null) {
            listener.onSmsLogin();
        }
        dismissAuthPage();
    }

}
