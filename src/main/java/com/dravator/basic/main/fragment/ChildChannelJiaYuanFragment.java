/*
 * Builds the channel tabs for this page on top of ChildChannelFragment. initViews fetches the
 * channel list for code "jiayuanshenghuofuwu", keeps the entries aliased "shenghuofuwu" and hands
 * them to setupChannelTabs. setupChannelTabs turns entries aliased "shenghuofuwu" or "wodeshequ"
 * into image thumbs at the top of contentLayout, through refreshThumb and addThumbView, and passes
 * the rest to the parent's tab setup. The adapter from createNavigatorAdapter draws one bold title
 * per remaining channel, with a fixed-width line indicator and backgrounds that switch as a tab is
 * entered or left. Clicking a thumb opens its channel, and clicking a title jumps the pager to its
 * page.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.dravator.basic.common.utils.ResourceUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.ChannelNavFont;
import com.dravator.basic.dao.utils.ChannelApi;
import com.dravator.basic.main.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import app.filepicker.NavigationHelper;

@Route(path = "/main/fragment/ChildChannelJiaYuanFragment")
public class ChildChannelJiaYuanFragment extends ChildChannelFragment {

    /**
     * Returns a new adapter on each call. Its count and titles are read from getMChannels() when
     * the navigator asks for them, so they follow the list the parent holds after
     * setupChannelTabs.
     */
    @Override
    public CommonNavigatorAdapter createNavigatorAdapter() {
        return new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One title view is built per entry in channels, so the index passed to getTitleView() runs
                // from 0 to size - 1.
                return getMChannels().size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes LinePagerIndicator draw a line of the width set here, 64dp,
                // instead of matching the title's width.
                indicator.setLineWidth(SizeUtils.dp2px(64));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                // The line is black for logged-in users; otherwise it uses the theme's second
                // color, which is also the color of the selected title text.
                if (AppThemeInstance.getInstance().isUserLoggedIn()) {
                    indicator.setColors(getResources().getColor(R.color.black));
                } else {
                    indicator.setColors(AppThemeInstance.getInstance().getThemeColor2());
                }
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Read once per title. onLeave below reads its sub-channel default background
                // color each time the tab is left.
                ChannelNavFont channelNav = AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelNav();

                ColorTransitionPagerTitleView clipPagerTitleView = new ColorTransitionPagerTitleView(context) {

                    @Override
                    public void onEnter(int index, int total, float leavePercent, boolean leftToRight) {
                        super.onEnter(index, total, leavePercent, leftToRight);
                        Drawable drawable;

                        // onEnter runs as this title becomes the selected one. Logged-in users get
                        // the solemn_child_tab_bg drawable; everyone else gets trans_bg tinted
                        // with the theme's second color.
                        if (AppThemeInstance.getInstance().isUserLoggedIn()) {
                            drawable = ContextCompat.getDrawable(getContext(), R.drawable.solemn_child_tab_bg);
                        } else {
                            drawable = ContextCompat.getDrawable(getContext(), R.drawable.trans_bg);
                            // ContextCompat.getDrawable can return null, so the tint is applied
                            // only when a drawable was found; setBackground(null) then just clears
                            // the background.
                            if (drawable != null) {
                                DrawableCompat.setTint(drawable, AppThemeInstance.getInstance().isUserLoggedIn() ? ContextCompat.getColor(getContext(), R.color.color_34) : AppThemeInstance.getInstance().getThemeColor2());
                            }
                        }
                        setBackground(drawable);
                    }

                    @Override
                    public void onLeave(int index, int total, float leavePercent, boolean leftToRight) {
                        super.onLeave(index, total, leavePercent, leftToRight);

                        // When a title loses selection it gets trans_bg. The drawable is tinted
                        // with the configured sub-channel default background color when one is
                        // set, and left untinted when that setting is empty.
                        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.trans_bg);
                        String color = channelNav.getSubChannelDefaultBgColor();
                        if (!TextUtils.isEmpty(color) && drawable != null) {
                            DrawableCompat.setTint(drawable, ResourceUtils.parseColor(color));
                        }
                        setBackground(drawable);
                    }
                };

                // Title text is 20dip when the stored "KEY_AGING_VERSION" flag is true and 16dip
                // otherwise; the flag reads as false when it was never stored.
                clipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SpUtils.getBoolean(context, "KEY_AGING_VERSION", false) ? 20 : 16);
                clipPagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);

                int defaultColor = ContextCompat.getColor(context, R.color.black);
                // Unselected text uses the configured sub-channel default color, parsed by
                // ResourceUtils.parseColor, or black when no color is configured.
                int color = TextUtils.isEmpty(channelNav.getSubChannelDefaultColor()) ? defaultColor : ResourceUtils.parseColor(channelNav.getSubChannelDefaultColor());
                clipPagerTitleView.setNormalColor(color);

                clipPagerTitleView.setPadding(0, 0, 0, SizeUtils.dp2px(10));
                clipPagerTitleView.setSelectedColor(AppThemeInstance.getInstance().getThemeColor2());
                ChannelBean channelBean = getMChannels().get(index);
                // Virtual channels show their virtual name, and all others show their regular
                // name.
                clipPagerTitleView.setText(channelBean.isVirtual() ? channelBean.getVirtualName() : channelBean.getName());
                clipPagerTitleView.setOnClickListener(v -> selectPage(index, v));
                return clipPagerTitleView;
            }

            private void selectPage(int currentIndex, View v) {
                // Jumps straight to the page with smooth scrolling off; the clicked view is not
                // used.
                viewPager.setCurrentItem(currentIndex, false);
            }

        };
    }

    @Override
    public void setupNavigator() {
        super.setupNavigator();
        // Adjust mode makes CommonNavigator spread the titles across its full width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
    }

    @Override
    public void setupChannelTabs(List<? extends ChannelBean> channelList) {

        // Each matching entry gets a thumb as soon as it is found. If several entries share an
        // alias, only the last one is kept in these variables and removed below.
        ChannelBean selfChannel = null;
        ChannelBean physicalChannel = null;

        for (ChannelBean bean : channelList) {
            if ("shenghuofuwu".equals(bean.getAlias())) {
                physicalChannel = bean;
                refreshThumb(bean);
            } else if ("wodeshequ".equals(bean.getAlias())) {
                selfChannel = bean;
                refreshThumb(bean);
            }
        }

        // The thumb channels are removed from the caller's list, in place, so they appear only as
        // images and not as tabs when the parent builds tabs from the list.
        channelList.remove(selfChannel);
        channelList.remove(physicalChannel);
        super.setupChannelTabs(channelList);
    }

    /**
     * Builds a full-width ImageView with 16dp side padding and 8dp vertical padding and inserts it
     * into contentLayout at index. The tag is set to the channel alias, which refreshThumb
     * compares later to decide between reloading this image and adding another. Glide loads the
     * thumb URL into the view after it is inserted.
     */
    public final void addThumbView(final ChannelBean thumbChannel, int index) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView imageView = new ImageView(hostContext);
        int padding = SizeUtils.dp2px(16);
        imageView.setPadding(padding, SizeUtils.dp2px(8), padding, SizeUtils.dp2px(8));
        imageView.setLayoutParams(layoutParams);
        imageView.setOnClickListener(v -> onThumbClick(thumbChannel, v));
        imageView.setTag(thumbChannel.getAlias());
        contentLayout.addView(imageView, index);
        Glide.with(hostContext).load(thumbChannel.getThumb()).into(imageView);
    }

    /**
     * Channels without a thumb URL are ignored. Child 1 is checked when it is an image with the
     * same alias, otherwise child 0 is checked. If it is an image with
     * the same alias, the image is reloaded in place. Otherwise a new image is inserted:
     * "wodeshequ" at 0 and any other channel at 1, or at 0 when child 0 is not an image.
     */
    public final void refreshThumb(ChannelBean channel) {
        if (TextUtils.isEmpty(channel.getThumb())) {
            return;
        }
        View thumbView = contentLayout.getChildAt(0);
        View secondView = contentLayout.getChildAt(1);
        // Child 1 is checked first so that, when both thumbs are present, the second one can be
        // matched by alias. Example: with children [wodeshequ image, shenghuofuwu image] and
        // channel "shenghuofuwu", child 1 is reloaded.
        if (secondView instanceof ImageView && TextUtils.equals(channel.getAlias(), String.valueOf(secondView.getTag()))) {
            thumbView = secondView;
        }
        if (thumbView instanceof ImageView) {
            String currentAlias = channel.getAlias();
            // The tag holds the alias set in addThumbView. Example: child 0 is the "wodeshequ"
            // image and the channel is "shenghuofuwu", so the aliases differ and a new image is
            // inserted at 1, after it.
            String previousAlias = thumbView.getTag().toString();
            if (TextUtils.equals(currentAlias, previousAlias)) {
                Glide.with(hostContext).load(channel.getThumb()).into((ImageView) thumbView);
            } else {
                addThumbView(channel, TextUtils.equals(currentAlias, "wodeshequ") ? 0 : 1);
            }
        } else {
            addThumbView(channel, 0);
        }
    }

    public final void onThumbClick(ChannelBean channel, View v) {
        // Thumbs open their channel through NavigationHelper instead of switching pager pages.
        NavigationHelper.openChannel(hostContext, channel);
    }

    @Override
    public void initViews() {
        // The parent's views are set up first, because the callback below adds thumbs to
        // contentLayout and builds tabs.
        super.initViews();

        ChannelListParams params = new ChannelListParams();
        params.setCode("jiayuanshenghuofuwu");
        ChannelApi.requestChannelList(hostContext, params, new ChannelApi.ChannelListCallback() {
            @Override
            public void onResult(ChannelListResult result) {
                List<ChannelBean> portalChannelList = result.getList();
                // A missing or empty result leaves the page as the parent built it. Only entries
                // aliased "shenghuofuwu" are passed on, and nothing happens when there are none.
                if (portalChannelList == null || portalChannelList.isEmpty()) {
                    return;
                }
                List<ChannelBean> channelList = new ArrayList<>();
                for (ChannelBean bean : portalChannelList) {
                    if ("shenghuofuwu".equals(bean.getAlias())) {
                        channelList.add(bean);
                    }
                }
                if (channelList.isEmpty()) {
                    return;
                }
                setupChannelTabs(channelList);
            }
        });
    }
}
