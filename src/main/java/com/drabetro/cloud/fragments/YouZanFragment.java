/*
 * Hosts the shop web view created by the SDK browser class and links its login to the app account.
 * onCreate builds the browser from the "url" argument, installs its callbacks and subscribes
 * afterLogin on EventBus; onCreateView then returns that same browser instead of inflating a
 * layout. When a page sets needLogin, the user is sent to the login screen if no account is
 * stored, otherwise loginYouZan gets the access token and cookie key and value from
 * CTMediaCloudRequest once and caches them in userInfo for later hand-offs to the browser. Back
 * handling asks the browser before the base fragment.
 */
package com.drabetro.cloud.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabetro.cloud.base.AccountUtils;
import com.drabetro.cloud.base.ActivityUtils;
import com.drabetro.cloud.base.BaseFragment;
import com.drabetro.cloud.entities.AccountEntity;
import com.drabetro.cloud.entities.LoginAccountEntity;
import com.drabetro.cloud.entities.YouZanAccountEntity;
import com.drabetro.cloud.listener.LoginType;
import com.drabetro.ctmediacloud.CTMediaCloudRequest;
import com.drabetro.ctmediacloud.base.CmsSubscriber;
import com.cmstopcloud.librarys.utils.ShareSDKUtils;
import com.cmstopcloud.librarys.utils.ToastUtils;
import com.youzan.sdk.a.a;
import com.youzan.sdk.b_2;
import com.youzan.sdk.c_2;
import com.youzan.sdk.web.plugin.YouzanBrowser;
import com.youzan.sdk.web.plugin.b;

import de.greenrobot.event.EventBus;

/**
 * 有赞商城
 */
public class YouZanFragment extends BaseFragment {

    private YouzanBrowser browser;

    /**
     * Null until the first server login returns data; never cleared here, so later loginYouZan
     * calls skip the request.
     */
    private c_2 userInfo;

    @Override
    protected int getLayoutId() {
        // No layout id is given because onCreateView returns the browser directly.
        return 0;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void afterViewInit() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b_2.a(true);
        // The string must match the afterLogin method name below, and LoginAccountEntity must
        // match its parameter type.
        EventBus.getDefault().a(this, "afterLogin", LoginAccountEntity.class);
        String url = null;
        // Without arguments url stays null and is still passed to loadUrl.
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
        // Built in onCreate so it already exists when onCreateView and onActivityResult use it.
        browser = new YouzanBrowser(getContext());
        setupBrowser(browser);
        browser.loadUrl(url);
    }

    private void loginYouZan() {
        if (userInfo != null) { // 已经登录成功过，则不用再请求服务端
            browser.a(userInfo); // 同步cookie
        } else {
            // Expects a stored account; the needLogin callback checks for null before coming here.
            final AccountEntity accountEntity = AccountUtils.getAccountEntity(getContext());
            // Sends member id, mobile, nickname, thumb and gender with the fixed action "login",
            // parsed into YouZanAccountEntity.
            CTMediaCloudRequest.getInstance().youZanLogin(accountEntity.getMemberid(),
                    accountEntity.getMobile(),
                    accountEntity.getNickname(),
                    accountEntity.getThumb(),
                    accountEntity.getGender(),
                    "login",
                    YouZanAccountEntity.class, new CmsSubscriber<YouZanAccountEntity>(currentActivity) {
                        @Override
                        public void onSuccess(YouZanAccountEntity messageEntity) {
                            // A response without data leaves userInfo null, so the next call asks
                            // the server again.
                            if (messageEntity != null && messageEntity.getData() != null) {
                                userInfo = new c_2();
                                userInfo.a(messageEntity.getData().getAccess_token());
                                userInfo.b(messageEntity.getData().getCookie_key());
                                userInfo.c(messageEntity.getData().getCookie_value());
                                browser.a(userInfo); // 同步cookie
                            }
                        }

                        @Override
                        public void onFailure(String errStr) {
                            // Server error text is shown as a toast and userInfo stays unset.
                            ToastUtils.show(YouZanFragment.this.currentActivity, errStr);
                        }
                    });
        }
    }

    public void afterLogin(LoginAccountEntity loginAccountEntity) {
        // Failed logins are ignored; only successful ones continue to the shop login.
        if (loginAccountEntity.isSuccess) {
            loginYouZan();
        }
    }

    /**
     * Installs three callbacks whose bodies below handle a needLogin flag, an Intent to start, and
     * share data.
     */
    private void setupBrowser(b browser) {
        browser.b(new a() {
            @Override
            public void a(View clickView, boolean needLogin) {
                // A false needLogin does nothing.
                if (needLogin) {
                    AccountEntity accountEntity = AccountUtils.getAccountEntity(getContext());
                    if (accountEntity == null) {
                        // With no account stored, loginYouZan is not reached here; afterLogin is
                        // the path that continues once a successful LoginAccountEntity event
                        // arrives.
                        ActivityUtils.startLoginActivity(getActivity(), LoginType.LOGIN);
                    } else {
                        loginYouZan();
                    }
                }
            }
        });
        // 开启新的Activity;
        browser.b(new com.youzan.sdk.a.b() {
            @Override
            public void a(View webView, Intent intent, int requestCode) throws ActivityNotFoundException {
                startActivity(intent);
            }
        });

        browser.b(new com.youzan.sdk.a.c() {
            @Override
            public void a(View webView, com.youzan.sdk.b.a.a shareData) {
                // Each null share field becomes an empty string before reaching showShare.
                ShareSDKUtils.showShare(currentActivity, false, null,
                        shareData.a() == null ? "" : shareData.a(),
                        shareData.c() == null ? "" : shareData.c(),
                        shareData.b() == null ? "" : shareData.b(),
                        shareData.d() == null ? "" : shareData.d());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are dropped.
        if (resultCode == Activity.RESULT_OK) {
            // Request code 257 hands the cached userInfo to the browser again; every other code is
            // forwarded with its data.
            if (257 == requestCode) {
                browser.a(userInfo); // 同步cookie
            } else {
                browser.a(requestCode, data);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().b(this);
    }

    public boolean canGoBack() {
        return browser.a();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void goBack() {
        // 回退webview上的历史记录
        browser.a();
        // The base goBack runs after the browser call whatever that call returns.
        super.goBack();
    }

    @Override
    public boolean isNeedBack() {
        return browser.a() ? true : super.isNeedBack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the browser built in onCreate; inflater and container are unused and the same
        // instance is returned on every call.
        return browser;
    }


}
