/*
 * Fades the home title bar between a transparent "white" look (light status icons, white channel
 * titles) and an opaque dark look as the current channel's content scrolls. Scroll alpha arrives
 * as a ScrollAlphaEvent on the main thread and is applied only while the visible page equals
 * currentPosition. It then flows through onScrollAlphaChanged into setBarAlpha, the indicator
 * tinting, the onWhiteStateChanged and onScrollOffsetChanged hooks, and the status bar icon mode.
 * Page selection and carousel colour events go through updateWhiteState, which decides from
 * barAlpha, pastHalfway, noWhiteState and hasCustomBackground. Most paths return early when the
 * white title bar config flag is off, and festive mode applies a fixed custom background instead.
 */
package com.dravator.basic.main.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.common.utils.NightModeUtils;
import com.dravator.basic.common.utils.ResourceUtils;
import com.dravator.basic.common.utils.LogUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.CarouselColorStateEvent;
import com.dravator.basic.dao.model.events.ScrollAlphaEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.Main2ChannelTitleView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import app.filepicker.StatusBarUtils;
import app.filepicker.CarouselColorBus;

/**
 * 支持白色状态栏切换的基础Fragment
 */
public class MainWhiteFragment extends MainFragment {

    /**
     * The channel index that gets the white treatment, set by setCurrentChannel. The initial -1
     * matches no page, so no scroll alpha is applied until a channel is set.
     */
    public int currentPosition = -1;
    /**
     * Becomes true once the scroll alpha reaches 0.5 or more; while it is true, updateWhiteState
     * and shouldUseWhiteStatusBar keep the opaque look.
     */
    public boolean pastHalfway;
    /**
     * Set by applyCustomBackground; it forces the transparent branch of updateWhiteState and a
     * white status bar.
     */
    public boolean hasCustomBackground;

    public View titleBarBg;

    /**
     * The last alpha given to setBarAlpha (0 is transparent, 1 is opaque). updateWhiteState skips
     * repainting when this is exactly 0 or 1, so setting a value such as 0.1 or 0.01 makes the
     * next call repaint whichever way it goes.
     */
    public float barAlpha = 0;
    /**
     * Per-channel title views and indicator views, filled by bindChannelItem and recoloured by
     * updateIndicatorsAlpha and resetChannelTitles.
     */
    public List<Main2ChannelTitleView> channelTitleViews;
    public List<View> channelIndicatorViews;

    /**
     * The latest alpha from ScrollAlphaEvent, stored even while another page is visible, so that
     * it can be replayed when the user returns to currentPosition.
     */
    public float scrollAlpha = 0;

    /**
     * Copied from carousel events; while it is true, onScrollAlphaChanged ignores alpha and the
     * white look is suppressed.
     */
    public boolean noWhiteState;

    // ********** Override Methods *************

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // A backdrop behind the title bar; carousel colour events paint it, and it is hidden for
        // the full-screen short-video channel.
        titleBarBg = contentView.findViewById(R.id.title_bar_bg);
    }

    @Override
    public IPagerIndicator createHeaderAdapter() {
        return null;
    }

    @Override
    public void setupThemeColors() {
        super.setupThemeColors();
        // Festive mode only applies the custom background and registers no carousel listener.
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            applyCustomBackground();
        }else{
            if(!isWhiteModeEnabled())
                return;
            // A colour of Integer.MAX_VALUE carries only the no-white flag. Only a change in that
            // flag sets barAlpha to 0.1, so that updateWhiteState(false) is not skipped; it then
            // repaints (opaque unless hasCustomBackground is set) and rebuilds the navigator. Any
            // other colour is painted straight onto titleBarBg.
            CarouselColorBus.setListener(new Function1<CarouselColorStateEvent, Unit>() {
                @Override
                public Unit invoke(CarouselColorStateEvent carouselColorStateEvent) {
                    if (carouselColorStateEvent == null || titleBar == null) {
                        return null;
                    }


                    if(carouselColorStateEvent.getCarouselColor() == Integer.MAX_VALUE){
                        if(noWhiteState != carouselColorStateEvent.isNoWhiteState()){
                            noWhiteState = carouselColorStateEvent.isNoWhiteState();
                            barAlpha = .1f;
                            updateWhiteState(false);
                            setupNavigator();
                        }
                    }else{
                        titleBarBg.setBackgroundColor(carouselColorStateEvent.getCarouselColor());
                    }
                    return null;
                }
            });
        }

    }
    /**
     * 添加一套自定义的背景设置
     */
    public void applyCustomBackground() {
        // Once hasCustomBackground is set here, updateWhiteState always takes the transparent
        // branch.
        titleBar.contentLayout.setBackgroundResource(R.drawable.status_bar_bg);
        titleBar.indicatorLayout.setBackgroundResource(R.drawable.home_magic_bg);
        hasCustomBackground = true;

    }
    @Override
    public void setupPager() {
        super.setupPager();
        // Page swipes now run the white/normal selection logic in pageChangeListener.
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    // ********** Scroll-Alpha 相关处理 ************

    @Override
    public boolean shouldUseWhiteStatusBar() {
        if(!isWhiteModeEnabled()){
            return super.shouldUseWhiteStatusBar();
        }
        // 存在白色模式
        return super.shouldUseWhiteStatusBar() || ((viewPager.getCurrentItem() == currentPosition) && !pastHalfway && !noWhiteState)
                || hasCustomBackground;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollEvent(ScrollAlphaEvent event) {
        // The alpha is stored for any page but applied only when the visible page is
        // currentPosition; a null channel at the current index drops the event before anything is
        // stored.
        if (event != null && channelList != null
                && viewPager != null) {
            if(!isWhiteModeEnabled()){
                return;
            }
            ChannelBean currentItem = channelList.get(viewPager.getCurrentItem());
            if (currentItem == null) {
                return;
            }
            scrollAlpha = event.getAlpha();
            LogUtils.debug("white-alpha: " + scrollAlpha);
            if (viewPager.getCurrentItem() == currentPosition) {
                onScrollAlphaChanged(scrollAlpha);
            }
        }
    }


    /**
     * Alpha runs from 0 to 1. For example, 0.2 gives a bar at 20% opacity, titles blended 20% of
     * the way, the white look, light status icons and pastHalfway false. An alpha of 0.8 gives the
     * normal look, dark icons and pastHalfway true.
     */
    public void onScrollAlphaChanged(float alpha) {
        if(!isWhiteModeEnabled()){
            return;
        }
        if(noWhiteState)
            return;
        // 节日主题时不处理白色状态栏
        if(AppThemeInstance.getInstance().isFestiveMode()) {
            return;
        }
        setBarAlpha(alpha);
        updateIndicatorsAlpha(alpha);

        boolean isWhiteState = alpha < 0.5;

        onWhiteStateChanged(isWhiteState);

        onScrollOffsetChanged(alpha);

        setStatusMode(isWhiteState);

        // This is set last, so the hooks called above still see the previous value.
        pastHalfway = !isWhiteState;
    }

    /**
     * An empty hook that subclasses override; it receives the raw scroll alpha.
     */
    public void onScrollOffsetChanged(float alpha) {

    }

    /**
     * 当在白色-黑色状态栏切换时调用
     *
     * @param isWhiteState 是否为白色状态
     */
    public void onWhiteStateChanged(boolean isWhiteState) {

    }

    /**
     * 设置target的透明度，范围是0~1之间
     */
    public void setBarAlpha(float alpha) {
        // Keeps the dark background colour and replaces only its alpha, so 0 gives a fully
        // transparent bar and 1 gives the solid colour.
        barAlpha = alpha;
        titleBar.setBackgroundColor(
                ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.color_bg_ff_1d1d1e), alpha));
    }

    public void setNormalBarState() {
        setBarAlpha(1.f);
    }

    public void setWhiteBarState() {
        setBarAlpha(0);
    }

    public void updateWhiteState(boolean isWhiteState) {
        // For example, isWhiteState true, not past halfway and no suppression goes transparent,
        // unless barAlpha is already 0, in which case nothing changes. The status icons are
        // updated only after a repaint, and they are light exactly when barAlpha ended at 0.
        if ((isWhiteState && !pastHalfway && !noWhiteState) || hasCustomBackground) {
            if(barAlpha == 0)
                return;
            setWhiteBarState();
        } else {
            if(barAlpha == 1.f)
                return;
            setNormalBarState();
        }
        setStatusMode(barAlpha == 0);
    }

    /**
     * Titles blend by alpha, and image indicators get a white tint with alpha 1 - alpha, so alpha
     * 0 gives solid white and alpha 1 a fully transparent tint. A null title list also skips the
     * indicators.
     */
    public void updateIndicatorsAlpha(float alpha) {
        // update indicators' alpha
        if (channelTitleViews == null)
            return;
        for (Main2ChannelTitleView titleView : channelTitleViews) {
            titleView.updateColorByPercent(alpha);
        }
        if (channelIndicatorViews == null)
            return;
        for (View indicatorView : channelIndicatorViews) {
            if(indicatorView instanceof ImageView){
               ((ImageView) indicatorView).setColorFilter(ColorUtils.setAlphaComponent(Color.WHITE,1-alpha));
            }

        }
    }

    /**
     * Restores each title's own text colour and clears the indicator tint; page selection uses
     * this for pages other than currentPosition.
     */
    public void resetChannelTitles() {
        if (channelTitleViews == null) {
            return;
        }
        for (Main2ChannelTitleView titleView : channelTitleViews) {
            titleView.applyTextColor();
        }
        if (channelIndicatorViews == null) {
            return;
        }

        for (View indicatorView : channelIndicatorViews) {
            if(indicatorView instanceof ImageView){
                ((ImageView) indicatorView).setColorFilter(Color.TRANSPARENT);
            }

        }
    }

    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            if(!isWhiteModeEnabled()){
                return;
            }
            String alias = channelList.get(position).getAlias();
            // The full-screen short-video channel hides the backdrop and sets barAlpha to 0.01, so
            // that the next updateWhiteState repaints whichever way it goes. The status icons are
            // left unchanged.
            if (TextUtils.equals(alias, "smallvideo_fullscreen")) {
                barAlpha = 0.01f;
                titleBarBg.setVisibility(View.INVISIBLE);
            } else {
                titleBarBg.setVisibility(View.VISIBLE);
                // Only currentPosition can go white, and its stored scrollAlpha is replayed there;
                // any other page gets the opaque look and its titles reset.
                updateWhiteState(position == currentPosition);
                if(position == currentPosition){
                    onScrollAlphaChanged(scrollAlpha);
                }else{
                    resetChannelTitles();
                }

            }
        }
    };

    @Override
    public void onPageChanged(int pos) {
        super.onPageChanged(pos);
        // Page changes reported through onPageChanged go through the same selection logic as a
        // swipe.
        pageChangeListener.onPageSelected(pos);
    }


    @Override
    public void initChannelLists() {
        // The lists are created once and kept, so that bindChannelItem can overwrite entries by
        // index. Running onViewCreated on rootView looks up titleBarBg again.
        super.initChannelLists();
        if (channelTitleViews == null) {
            channelTitleViews = new ArrayList<>();
        }
        if (channelIndicatorViews == null) {
            channelIndicatorViews = new ArrayList<>();
        }
        onViewCreated(rootView);
    }

    /**
     * 获取当前fragment的layout
     *
     * @return layout ResId
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_white;
    }

    @Override
    public void bindChannelItem(Main2ChannelTitleView itemView, View imageView, int pos) {
        super.bindChannelItem(itemView, imageView, pos);
        if(!isWhiteModeEnabled()){
            return;
        }
        // The start colours are the white look and the end colours the opaque look. Night mode
        // uses fixed greys; otherwise the theme's default nav colour is used, and the selected
        // colour is black for R1 tenants and theme colour 2 for the rest.
        int normalStartColor = ContextCompat.getColor(context, R.color.white_p60);
        int selectedStartColor = ContextCompat.getColor(context, R.color.white);
        itemView.setNormalStartColor(normalStartColor);
        itemView.setSelectedStartColor(selectedStartColor);
        int normalEndColor;
        int selectedEndColor;
        if (NightModeUtils.getInstance().isNightMode()) {
            normalEndColor = getResources().getColor(R.color.color_99);
            selectedEndColor = getResources().getColor(R.color.color_dd);
        } else {
            normalEndColor = ResourceUtils.parseColor(appTheme.getStyle().getChannelNav().getDefaultColor());
            selectedEndColor = TenantUtils.isTenantR1() ? ContextCompat.getColor(context,
                    R.color.black) : AppThemeInstance.getInstance().getThemeColor2();
        }
        itemView.setNormalEndColor(normalEndColor);
        itemView.setSelectedEndColor(selectedEndColor);
        // Replaces the entry at pos when a non-null one exists there, and appends otherwise. With
        // size 2, pos 1 overwrites index 1, but pos 3 appends at index 2, so indexes match
        // positions only when items are bound in order.
        int size = channelTitleViews.size();
        if (!(size >= pos + 1) || channelTitleViews.get(pos) == null) {
            channelTitleViews.add(itemView);
        } else {
            channelTitleViews.set(pos, itemView);
        }
        if (!(channelIndicatorViews.size() >= pos + 1) || channelIndicatorViews.get(pos) == null) {
            channelIndicatorViews.add(imageView);
        } else {
            channelIndicatorViews.set(pos, imageView);
        }
    }

    @Override
    public void setCurrentChannel(int pos) {
        // Recorded so that scroll events and page selection can tell whether the visible page is
        // the white-treated one.
        currentPosition = pos;
        super.setCurrentChannel(pos);
    }

    /**
     * 设置状态栏模式
     *
     * @param isWhiteMode 是否为白色模式
     */
    public void setStatusMode(boolean isWhiteMode) {
        // Without an activity there is no status bar to change; the white mode uses light status
        // icons over the transparent bar.
        if (activity == null) {
            return;
        }
        if (isWhiteMode) {
            StatusBarUtils.setLightStatusIcons(activity);
        } else {
            StatusBarUtils.setDarkStatusIcons(activity);
        }
    }

    public boolean isWhiteModeEnabled() {
        // The config flag is read on every call, not cached.
        return AppConfigUtils.isWhiteTitleBarEnabled();
    }


    @Override
    public void setupNavigator() {
        super.setupNavigator();
        if(!isWhiteModeEnabled()){
            return;
        }
        // Replaces the base navigator with a new one. The selection sync is posted to the
        // indicator's queue, and marks the current page as selected with a zero scroll offset.
        final CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(getNavigatorAdapter());
        titleBar.channelIndicator.setNavigator(navigator);
        titleBar.channelIndicator.post(new Runnable() {
            @Override
            public void run() {
                navigator.onPageSelected(viewPager.getCurrentItem());
                navigator.onPageScrolled(viewPager.getCurrentItem(), 0, 0);
            }
        });
    }

}
