/*
 * Extends the channel pager with a styled tab strip and a banner carousel above it. The tab strip
 * is a white, padded, centred navigator whose titles and count come from getMChannels(), and
 * tapping a title jumps straight to its page. loadBanner fetches a JSON carousel for mChannel's
 * alias on the io scheduler, parses it, replaces any error with an empty result and delivers it on
 * the main thread to handleBannerResult. handleBannerResult hides the carousel for an empty list
 * or configures it otherwise, and it relies on carouselView, which onViewReady assigns. Selecting
 * a channel of type 5 collapses the app bar.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.NewsItemParser;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.MainChannelTitleView;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import api.NewsApiService;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

@Route(path = "/main/fragment/NuanRongRongFragment")
public class NuanRongRongFragment extends ChildChannelFragment {


    public AppBarLayout appBarLayout;
    public CommonCarouselView<NewsItemBean> carouselView;
    public List<NewsItemBean> bannerList;

    @Override
    public CommonNavigatorAdapter createNavigatorAdapter() {
        navigatorContainer.setBackgroundColor(ContextCompat.getColor(hostContext, R.color.white));
        // Adds 8dp of padding above and below the navigator container.
        navigatorContainer.setPadding(0, (int) DensityUtils.dp2px(hostContext, 8), 0, (int) DensityUtils.dp2px(hostContext, 8));
        // The indicator wraps its content, is 40dp tall and is centred horizontally in its
        // RelativeLayout parent.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) DensityUtils.dp2px(hostContext, 40));
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        magicIndicator.setLayoutParams(lp);
        return new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The tab count always follows the current getMChannels() list.
                return getMChannels().size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomLinePageIndicator indicator = new CustomLinePageIndicator(context);
                // The colour, the 65dp by 3dp line and the square corners are applied only when
                // magicIndicator exists. Otherwise the indicator keeps its defaults.
                if (magicIndicator != null) {
                    indicator.setColors(AppThemeInstance.getInstance().getThemeColor2());
                    indicator.setLineWidth(SizeUtils.dp2px(65));
                    indicator.setLineHeight(SizeUtils.dp2px(3));
                    indicator.setRoundRadius(0);
                }
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                MainChannelTitleView titleView = new MainChannelTitleView(context);
                // The 65dp minimum width matches the indicator line width set above.
                titleView.setMinWidth((int) SizeUtils.dp2px(65));
                titleView.setNeedBold(true);
                titleView.setSelectedColor(AppThemeInstance.getInstance().getThemeColor2());
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.theme_black));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                ChannelBean channelBean = getMChannels().get(position);
                // Virtual getMChannels() show their virtual name instead of the channel name.
                titleView.setText(channelBean.isVirtual() ? channelBean.getVirtualName() : channelBean.getName());
                // Each title captures its own position, and setCurrentItem(position, false)
                // switches pages without a smooth scroll.
                titleView.setOnClickListener(v -> selectPage(position, v));
                return titleView;
            }

            private void selectPage(int position, View v) {
                viewPager.setCurrentItem(position, false);
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_child_channel_nuanrongrong;
    }

    @Override
    public void initViews() {
        super.initViews();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Ignores selections when the channel list is missing, empty or shorter than the
                // position.
                if (getMChannels() == null || getMChannels().isEmpty() || position < 0 || position >= getMChannels().size()) {
                    return;
                }
                // Only type 5 collapses the app bar. Other types leave it in its current state.
                if (getMChannels().get(position).getChannelType() == 5) {
                    appBarLayout.setExpanded(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        loadBanner();
    }

    public final void loadBanner() {
        // Because onErrorResumeNext comes after the map, both network errors and parse errors turn
        // into an empty result. In that case the carousel is hidden instead of the error reaching
        // onError. The chain is bound to the view through RxLifecycleUtils.
        RetrofitManager.getInstance().create(NewsApiService.class)
                .getJson(String.format("https://view.news.example/json/carousel/%s.carouseljson", mChannel.getAlias()))
                .map(json -> NewsItemParser.parseNewsContent(json))
                .onErrorResumeNext((Throwable throwable) -> emptyResultOnError(throwable))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewLifecycle(this))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsContentResult newsContentResult) {
                        handleBannerResult(newsContentResult);
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void configureBannerCallback() {
        // Passes the current bannerList, so handleBannerResult must assign the list before calling
        // this.
        carouselView.setup(hostContext, bannerList, 105, AppThemeInstance.getInstance().getThemeColor2());
        // The page-change callback is registered only for the banner show style. After that, every
        // page selection restarts the auto-play timer.
        if (AppThemeInstance.getInstance().isBannerShowStyle()) {
            carouselView.setOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    carouselView.resetAutoPlay();
                }
            });
        }
    }

    /**
     * Returns a freshly constructed NewsContentResult. handleBannerResult treats a null list and
     * an empty list the same way, so either one hides the carousel.
     */
    public static ObservableSource<NewsContentResult> emptyResultOnError(Throwable throwable) throws Exception {
        NewsContentResult emptyResult = new NewsContentResult();
        return Observable.just(emptyResult);
    }

    public void handleBannerResult(NewsContentResult newsContentResult) {
        // The field is overwritten on every result and is the list that configureBannerCallback
        // hands to the carousel.
        bannerList = newsContentResult.getList();
        if (bannerList == null || bannerList.isEmpty()) {
            carouselView.setVisibility(View.GONE);
        } else {
            carouselView.setVisibility(View.VISIBLE);
            configureBannerCallback();
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Both views are looked up in rootView after the parent's onViewReady. Later code that
        // uses them depends on this having run.
        appBarLayout = rootView.findViewById(R.id.app_bar);
        carouselView = rootView.findViewById(R.id.banner);
    }
}
