/*
 * Starts one-key phone login and, when that cannot start, opens the regular phone login page
 * instead. startOneLogin builds a listener holding one flag, navigated, that maps each auth-page
 * event either to a caller callback or to a navigation. Only when the verification SDK reports
 * both init success and verify enable does it check the agreement URL asynchronously and hand the
 * result to showAgreement. showAgreement picks one of two agreement URLs and starts a
 * OneLoginHelper with that listener. Otherwise the listener's onCancel2 runs at once and opens the
 * login page with no options.
 */
package net.dravator.onelogin;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.core.base.BaseActivityKt;
import com.dravator.client.ui.activity.AbsBaseActivityKt;

import app.common.LoginNavKt;
import app.filepicker.NavigationHelper;
import app.filepicker.UrlChecker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class OneLoginFlowHelper {
    private static final String AGREE_URL_VIEW = "https://view.news.example/html/agreement.html";
    private static final String AGREE_URL_MAIN = "https://common.news.example/html/agreement.html?siteId=YOUR_SITE_ID";

    /**
     * Picks AGREE_URL_VIEW when viewDomain is true and AGREE_URL_MAIN otherwise; a new
     * OneLoginHelper is built on each call.
     */
    public static void showAgreement(Context context, OneLoginHelper.OneLoginListener listener, boolean viewDomain) {
        String agreeUrl = viewDomain ? AGREE_URL_VIEW : AGREE_URL_MAIN;
        new OneLoginHelper(context)
                .setListener(listener)
                .startOneKeyLogin(agreeUrl);
    }

    /**
     * Every callback may be null, and arrivalCallback also chooses the mode: when set, results
     * come back as arrival notifications through the ARouter postcard; when null, the finish, fail
     * and other-login callbacks go to LoginNavKt together with the hosting activity.
     */
    public static void startOneLogin(Context context, Function0<Unit> onLoginFinished, Function0<Unit> onLoginFailed,
                              Function0<Unit> onOtherLogin, Function0<Unit> arrivalCallback) {
        OneLoginHelper.OneLoginListener listener = new OneLoginHelper.OneLoginListener() {
            // set once the user switched to SMS or password login
            private boolean navigated = false;

            @Override
            public void onCancel2() {
                // Passes no options, unlike the SMS and password paths below, which both pass a
                // Bundle.
                launchLogin(null);
            }

            @Override
            public void onSmsLogin() {
                navigated = true;
                Bundle options = new Bundle();
                // Same two keys as onPassLogin; only loginByCode differs, true here and false
                // there.
                options.putBoolean("loginByCode", true);
                options.putBoolean("ONE_LOGIN", true);
                launchLogin(options);
            }

            @Override
            public void onPassLogin() {
                navigated = true;
                Bundle options = new Bundle();
                options.putBoolean("loginByCode", false);
                options.putBoolean("ONE_LOGIN", true);
                launchLogin(options);
            }

            @Override
            public void onAuthPageShown() {
                // arrivalCallback can fire from this event and again from a later launchLogin
                // arrival, so it may run more than once in one flow.
                if (arrivalCallback != null) {
                    arrivalCallback.invoke();
                }
            }

            @Override
            public void onOtherLogin() {
                // Once onSmsLogin or onPassLogin has set navigated, later onOtherLogin events are
                // dropped; before that, they reach the caller.
                if (onOtherLogin != null && !navigated) {
                    onOtherLogin.invoke();
                }
            }

            @Override
            public void onLoginFailed(String reason) {
                // A null or empty reason falls back to a fixed failure message, shown before
                // onLoginFailed runs.
                ToastUtils2.show(TextUtils.isEmpty(reason) ? "登录失败!" : reason);
                if (onLoginFailed != null) {
                    onLoginFailed.invoke();
                }
            }

            @Override
            public void onLoginFinished() {
                if (onLoginFinished != null) {
                    onLoginFinished.invoke();
                }
            }

            private void launchLogin(Bundle options) {
                if (arrivalCallback != null) {
                    // In this mode only arrivalCallback is used; the finish, fail and other-login
                    // callbacks are not passed on to the login page.
                    NavigationHelper.loginByPhonePostcard(options).navigation(context, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            arrivalCallback.invoke();
                        }
                    });
                } else {
                    // Without arrivalCallback, the context must be one of the two base activity
                    // types; any other context opens nothing and fires no callback.
                    if (context instanceof BaseActivityKt) {
                        LoginNavKt.launchLoginFromBase((BaseActivityKt) context, onLoginFinished, onLoginFailed, onOtherLogin, options);
                    } else if (context instanceof AbsBaseActivityKt) {
                        LoginNavKt.launchLoginFromAbs((AbsBaseActivityKt) context, onLoginFinished, onLoginFailed, onOtherLogin, options);
                    }
                }
            }
        };

        // Both checks must pass. If the SDK never initialized or verification is not enabled,
        // onCancel2 runs synchronously and the regular login opens.
        if (JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(context)) {
            // viewDomain is the result of checking AGREE_URL_VIEW; for example, false makes
            // showAgreement use AGREE_URL_MAIN instead.
            UrlChecker.checkUrlAsync(AGREE_URL_VIEW, viewDomain -> {
                showAgreement(context, listener, viewDomain);
            });
        } else {
            listener.onCancel2();
        }
    }
}
