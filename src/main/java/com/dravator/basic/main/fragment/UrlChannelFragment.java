/*
 * Shows one channel's web page, on top of the base web fragment, and adds channel behaviour around
 * it. When a URL loads, the fragment decides whether the page stays running when the channel is
 * left, and may add a share button. Resume and pause callbacks report channel enter and leave,
 * pause the WebView, and hide the back and share buttons a few seconds after resume. Sticky bus
 * events bring a popup dialog and a floating news card, only to the channel at position 0. A touch
 * slides the card half out of view, and a click on the card brings it back.
 */
package com.dravator.basic.main.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.base.WebTouchListener;
import com.dravator.basic.core.widget.PopupsNewsFragment;
import com.dravator.basic.dao.model.events.FloatEvent;
import com.dravator.basic.dao.model.events.PopEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.main.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import api.ApiService;

import location.LocationHelper;

import app.filepicker.NavigationHelper;
import app.filepicker.ShareManager2;
import nav.ZipUtils;

import touch.TouchInterceptCallbackClient;

/**
 * The route path must match the one built in newInstance, or the router cannot create this
 * fragment.
 */
@Route(path = "/main/LinkChannelFragment")
public class UrlChannelFragment extends UrlFragment  {

    /**
     * Read from the "channel" key of the bundle; it stays null when the key is absent, and then
     * tracking, the logo on shared content and the per-alias lookup are skipped.
     */
    public ChannelBean channel;

    public PopupsNewsFragment popupFragment;

    /**
     * Stays -1 until initBundle reads "mPosition", so a fragment without that key never counts as
     * the first channel.
     */
    public int position = -1;
    /**
     * Set on every onUrlLoaded; when true, pauseWebView leaves the page running.
     */
    public boolean isPreloadPage;
    /**
     * Null until a loaded URL asks for the side share menu and sharing is enabled.
     */
    public ImageView shareButton;

    /**
     * Builds the fragment with the back button flag set to false.
     */
    public static UrlChannelFragment newInstance(WebBean webBean, int position) {
        return newInstance(webBean, position, false);
    }

    /**
     * Puts the page data, tab position and back flag into the route's arguments and casts the
     * object the router returns for this fragment route.
     */
    public static UrlChannelFragment newInstance(WebBean webBean, int position, boolean showBack) {
        return (UrlChannelFragment) ARouter.getInstance()
                .build("/main/LinkChannelFragment")
                .withParcelable("web_bean", webBean)
                .withInt("mPosition", position)
                .withBoolean("SHOW_LEFT_BACK", showBack)
                .navigation();
    }

    /**
     * Reports entering under the page title; called on lazy resume and on each later resume,
     * paired with trackChannelLeave on pause.
     */
    private void trackChannelEnter() {
        if (webBean != null) {
            AppStatisticUtils.getInstance().trackChannelSwitch(true, webBean.getTitle());
        }
    }

    // Decides whether the page stays active (not paused) when the channel is left
    public final boolean isPreloadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.contains("cloud-application-o2o-user-h5")) {
            // For this page, the preload decision depends on location permission at load time, so
            // the same URL may or may not stay active when left.
            return LocationHelper.INSTANCE.hasLocationPermission(context);
        }
        if (url.contains("xhPreload=1")) {
            return true;
        }
        return false;
    }

    @Override
    public void onUrlLoaded(String url) {
        super.onUrlLoaded(url);
        // Only tenants where isTenantLowerL holds use the wider rule; the others check only the
        // xhPreload=1 marker.
        if (TenantUtils.isTenantLowerL()) {
            isPreloadPage = isPreloadUrl(url);
        } else {
            isPreloadPage = !TextUtils.isEmpty(url) && url.contains("xhPreload=1");
        }
        // An innerModule: address is not shown as a web page, so the WebView and its progress view
        // are hidden.
        if (!TextUtils.isEmpty(url) && url.startsWith("innerModule:")) {
            webView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
        }
        // Each matching load creates a new button and adds it to rootLayout; a click calls
        // shareChannel.
        if (!TextUtils.isEmpty(url) && url.contains("showSideShareMenu=1") && shareEnabled) {
            shareButton = new ImageView(context);
            shareButton.setImageResource(R.drawable.ic_share_home_channel);
            shareButton.setOnClickListener(this::shareChannel);
            int width;
            int height;
            // Under isTenantLowerI the button gets a fixed size of 42 by 93 dp, converted to
            // pixels; the other tenants use the image's own size.
            if (TenantUtils.isTenantLowerI()) {
                width = SizeUtils.dp2px(42f);
                height = SizeUtils.dp2px(93.0f);
            } else {
                width = ViewGroup.LayoutParams.WRAP_CONTENT;
                height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            // Vertical placement differs per tenant: top with a 20 dp margin, bottom with a 30 dp
            // margin, or bottom with a 20 dp margin. All three stay on the end edge.
            if (TenantUtils.isTenantLowerT()) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                layoutParams.setMargins(0, SizeUtils.dp2px(20f), 0, 0);
            } else if (TenantUtils.isTenantLowerI()) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                layoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(30f));
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                layoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(20f));
            }

            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            rootLayout.addView(shareButton, layoutParams);
        }
    }

    @Override
    public void pauseWebView() {
        // Preload pages return here without pausing at all.
        if (webView != null && webBean != null) {
            if (!isPreloadPage) {
                String homeUrl = AppConfigUtils.getHomeUrl();
                // When the page address contains the configured home URL, the page is paused at
                // once, with no delay.
                if (!TextUtils.isEmpty(homeUrl) && webBean.getUrl().contains(homeUrl)) {
                    super.pauseWebView();
                    webView.onPause();
                    return;
                }
                // Other non-preload pages pause only after 200 ms, and the WebView itself is paused
                // only if the fragment was not resumed in that window, so a quick switch away and
                // back keeps the page running.
                webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UrlChannelFragment.super.pauseWebView();
                        // isResumeLoaded is checked when the delayed task runs, not when it is
                        // posted, so a resume in the 200 ms window keeps the WebView running.
                        if (!isResumeLoaded()) {
                            webView.onPause();
                        }
                    }
                }, 200);
            }
        }
    }

    /**
     * Being sticky, the last posted event also reaches a subscriber that registers later.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleFloatNews(FloatEvent event) {
        // Tenants L1 and N never show the float card.
        if (!(TenantUtils.isTenantL1() || TenantUtils.isTenantN())) {
            List<PopDataBean> bannerBeans = new ArrayList<>();
            PopDataBean bulletinBean = event.getBean();
            if (bulletinBean != null) {
                bannerBeans.add(bulletinBean);
            }
            if (!bannerBeans.isEmpty()) {
                // Only the channel at position 0 shows the card, and only once rootLayout exists.
                if (rootLayout != null && isFirstChannel()) {
                    showFloatView(bannerBeans);
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handlePopAdvert(PopEvent event) {
        PopDataBean bean = event.getBean();
        // The null check on popupFragment lets each fragment instance show at most one popup, even
        // if the sticky event comes again.
        if (bean != null && popupFragment == null) {
            if (isFirstChannel()) {
                popupFragment = PopupsNewsFragment.newInstance(bean);
                popupFragment.show(getChildFragmentManager(), PopupsNewsFragment.class.getSimpleName());
            }
        }
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        channel = bundle.getParcelable("channel");
        position = bundle.getInt("mPosition", -1);
    }

    /**
     * Also false while position is still -1.
     */
    public boolean isFirstChannel() {
        return position == 0;
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // For the channel whose alias is "lb" under isTenantLowerT, the page address is replaced
        // by the share URL of the first program in a one-item, page-one list.
        if (TenantUtils.isTenantLowerT() && channel != null) {
            if (TextUtils.equals(channel.getAlias(), "lb")) {
                VodProgramListParams params = new VodProgramListParams();
                params.setPageNum(1);
                params.setPageSize(1);
                params.setProgramId("38cd433fa20640d79b3e633ac2d33545");
                // The request is bound to the context lifecycle. Its result is delivered on the
                // scheduler given to observeOn.
                RetrofitManager.getInstance().getService(ApiService.class)
                        .getVodProgramList(params.getMapNotNull())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindLifecycle(context))
                        .subscribe(new Observer<VodProgramListResult>() {
                            @Override
                            public void onNext(VodProgramListResult baseResult) {
                                // A failed result, an empty list or an empty share URL leaves the
                                // current page as it is.
                                if (baseResult != null && baseResult.isSuccess()) {
                                    List<VodProgramBean> list = baseResult.getList();
                                    if (list != null && !list.isEmpty()) {
                                        VodProgramBean bean = list.get(0);
                                        if (bean != null && !TextUtils.isEmpty(bean.getShareUrl())) {
                                            // webBean is updated as well, so later code that reads
                                            // webBean.getUrl() sees the new address.
                                            webBean.setUrl(bean.getShareUrl());
                                            loadUrl(bean.getShareUrl());
                                        }
                                    }

                                }
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are only printed; the page keeps its old URL.
                                e.printStackTrace();
                            }
                        });
            }
        }
        if (!isPreloadPage) {
            super.pauseWebView();
        }
        if (channel != null) {
            trackChannelEnter();
        }
        // Schedules hideBackAndShare 5 seconds after the resume.
        webView.postDelayed(hideRunnable, 5000L);
        if (webView.mWebViewCallbackClient instanceof TouchInterceptCallbackClient) {
            ((TouchInterceptCallbackClient) webView.mWebViewCallbackClient).setTouchListener(new WebTouchListener() {
                @Override
                public boolean onTouchDown(MotionEvent event) {
                    // Each press schedules another hide and starts the float card's slide-out,
                    // which does nothing if a slide is already running.
                    webView.postDelayed(hideRunnable, 5000L);
                    startFloatAnimation();
                    return false;
                }

                @Override
                public boolean onTouchUp(MotionEvent event) {
                    // Lifting the finger shows the share button again and removes every pending
                    // run of hideRunnable, including the one posted on resume.
                    updateBackState(webView.canGoBack());
                    if (shareButton != null) {
                        shareButton.setVisibility(View.VISIBLE);
                    }
                    webView.removeCallbacks(hideRunnable);
                    return false;
                }
            });
        }
    }

    @Override
    public void onPauseLoaded() {
        // Reports leaving the channel, the counterpart of trackChannelEnter.
        super.onPauseLoaded();
        if (channel != null) {
            trackChannelLeave();
        }
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        if (channel != null) {
            trackChannelEnter();
        }
        // The page is reloaded on each resume; a null event goes to the base reload.
        reload(null);
    }

    public final void trackChannelLeave() {
        if (webBean != null) {
            AppStatisticUtils.getInstance().trackChannelSwitch(false, webBean.getTitle());
        }
    }

    public final void shareChannel(View view) {
        ShareInfo shareInfo = new ShareInfo();
        // With no share data from the page, the current URL is used, plus the stored share title
        // or, if that is empty, the page title.
        if (this.shareInfo == null) {
            shareInfo.setShareUrl(webView.getUrl());
            if (TextUtils.isEmpty(shareTitle)) {
                shareInfo.setShareTitle(webView.getTitle());
            } else {
                shareInfo.setShareTitle(shareTitle);
            }
        } else {
            // This is the same object as the field, so the URL and logo set below stay on it for
            // later shares.
            shareInfo = this.shareInfo;
            if (TextUtils.isEmpty(shareInfo.getShareUrl())) {
                shareInfo.setShareUrl(webView.getUrl());
            }
        }
        if (channel != null) {
            shareInfo.setSharePic(channel.getLogo());
        }
        // The manager is given shareActivity before sharing; false is passed as the third
        // argument.
        ShareManager2.getInstance().setActivity(shareActivity);
        ShareManager2.getInstance().share(shareActivity, shareInfo, false);
    }

    @Override
    public void addBackButton() {
        // Under isTenantLowerT the button is made only once, placed top-start with margins of 16
        // dp and 20 dp, and starts hidden until the back state shows it; other tenants use the
        // base button.
        if (TenantUtils.isTenantLowerT()) {
            if (backButton != null) {
                return;
            }
            backButton = new ImageView(context);
            backButton.setImageResource(R.drawable.ic_back_link_channel);
            backButton.setOnClickListener(this::onBackClicked);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(SizeUtils.dp2px(16f), SizeUtils.dp2px(20f), 0, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            rootLayout.addView(backButton, layoutParams);
            backButton.setVisibility(View.GONE);
        } else {
            super.addBackButton();
        }
    }

    @Override
    public void reload(RefreshEvent event) {
        super.reload(event);
        // For tenant U1, a page whose current URL contains this smart-information path also gets a
        // hard WebView reload after the base reload.
        if (TenantUtils.isTenantU1()) {
            if (webView != null) {
                if (!TextUtils.isEmpty(webView.getUrl())) {
                    if (webView.getUrl().contains("h5-smart-information/index.html#/?")) {
                        webView.reload();
                    }
                }
            }
        }
    }

    /**
     * The Runnable behind hideRunnable; both buttons may be null, since either may never have been
     * created.
     */
    public final void hideBackAndShare() {
        if (backButton != null) {
            backButton.setVisibility(View.GONE);
        }
        if (shareButton != null) {
            shareButton.setVisibility(View.GONE);
        }
    }

    /**
     * One shared instance, so removeCallbacks can match and remove the runs posted earlier.
     */
    public final Runnable hideRunnable = this::hideBackAndShare;

    /**
     * Steps back through the WebView history; with no history left, it hides the back button
     * instead.
     */
    public final void onBackClicked(View view) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (backButton != null) {
                backButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the card and removes its touch listener.
     */
    public final void closeFloatView(View view) {
        floatView.setVisibility(View.GONE);
        floatView.setOnTouchListener(null);
    }

    /**
     * The card view inside the most recently inflated container; null until showFloatNews runs.
     */
    public View floatView;

    // A click while the slide-out animation is paused brings the float view back instead of opening it
    public final void onFloatClicked(PopDataBean bean, View view) {
        if (floatAnimationStarted && floatAnimator != null) {
            floatAnimator.resume();
            floatAnimationStarted = false;
            return;
        }
        // When the card is not paused mid-slide, a click opens the pop data's target.
        NavigationHelper.openPopData(context, bean);
    }

    /**
     * Only the first item is shown; a null or empty list does nothing.
     */
    public void showFloatView(List<PopDataBean> bannerBeans) {
        if (bannerBeans != null && !bannerBeans.isEmpty()) {
            showFloatNews(bannerBeans.get(0));
        }
    }

    public ObjectAnimator floatAnimator;
    /**
     * Set true when a slide starts and false when a click resumes it, so a new slide cannot start
     * until the card has been brought back.
     */
    public boolean floatAnimationStarted;

    public void showFloatNews(PopDataBean bean) {
        // Inflated with no parent, so the layout params come from lpTQ when the container is added
        // to rootLayout.
        final View containerView = LayoutInflater.from(context).inflate(R.layout.layout_news_first, null);
        floatView = containerView.findViewById(R.id.cl_mid_news);
        ImageView iv = containerView.findViewById(R.id.iv_news);
        final int placeholder = R.drawable.vc_default_image_1_1;
        ImageLoader2.load(0, context, iv, bean.getFloatUrl(), 3f, null, placeholder, placeholder);
        RelativeLayout.LayoutParams lpTQ = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lpTQ.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        lpTQ.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        // Placed at the bottom-end corner, 100 dp above the bottom edge.
        lpTQ.bottomMargin = SizeUtils.dp2px(100f);
        // Any view with the card's id already in rootLayout is removed before the new container is
        // added.
        final View oldView = rootLayout.findViewById(R.id.cl_mid_news);
        if (oldView != null) {
            rootLayout.removeView(oldView);
        }
        rootLayout.addView(containerView, lpTQ);
        rootLayout.findViewById(R.id.iv_news_close).setOnClickListener(this::closeFloatView);
        // The click handler holds this bean, so clicks open the item the card was built from.
        ZipUtils.setOnClickListener(floatView, view -> onFloatClicked(bean, view));
    }


    // Slides the float view half out of sight and pauses there until it is clicked
    public final void startFloatAnimation() {
        if (!floatAnimationStarted) {
            if (floatView != null) {
                if (floatView.getVisibility() == View.VISIBLE) {
                    // Moves the card right by half its width, for example 100 px for a 200 px wide
                    // card.
                    PropertyValuesHolder translation = PropertyValuesHolder.ofFloat("translationX", 0,
                            (floatView.getRight() - floatView.getLeft()) / 2f);
                    floatAnimator = ObjectAnimator.ofPropertyValuesHolder(floatView, translation).setDuration(500);
                    // One reversed repeat would run the card out and back in 1000 ms, but the
                    // listener pauses it at the repeat point, leaving the card half out of view.
                    floatAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                    floatAnimator.setRepeatCount(1);
                    floatAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    floatAnimator.start();
                    floatAnimator.addListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                            super.onAnimationRepeat(animation);
                            animation.pause();
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                        }
                    });
                    // Reset only by onFloatClicked, which resumes the reverse half and brings the
                    // card back.
                    floatAnimationStarted = true;
                }
            }
        }

    }
}
