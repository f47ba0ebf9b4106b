/*
 * Builds a routed home fragment with a dark title bar that has a 32dp logo on the left and a scan
 * button appended to the search box. It switches the icons and search box between a
 * light-on-transparent "white" look and a dark-on-opaque "normal" look. The white-bar base class
 * drives the switching: when it sets the bar alpha to 0 or 1, or reports that scrolling crossed
 * the halfway point, the overrides here repaint the cached views. initToolbar must run first,
 * because it fills the public view fields that setNormalState and setWhiteState recolour.
 */
package com.dravator.basic.main.fragment;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.utils.ThemeIconUtils;
import com.dravator.basic.main.R;

import java.util.List;

import app.filepicker.ScanResultHandler;

@Route(path = "/main/MainWZFragment")
public class MainWZFragment extends MainWhiteFragment {

    public ImageView rightIcon;
    public LinearLayout searchBarContainer;
    public ImageView searchIcon;
    public ImageView scanIcon;
    public TextView searchHintText;


    /**
     * Runs after the base has made the bar fully opaque, then applies the dark icon colours.
     */
    @Override
    public void setNormalBarState() {
        super.setNormalBarState();
        setNormalState();
    }

    @Override
    public void setWhiteBarState() {
        super.setWhiteBarState();
        setWhiteState();
    }

    /**
     * The base calls this from onScrollAlphaChanged with alpha < 0.5, so alpha 0.3 gives the white
     * look and alpha 0.7 gives the normal look.
     */
    @Override
    public void onWhiteStateChanged(boolean isWhiteState) {
        super.onWhiteStateChanged(isWhiteState);
        if (isWhiteState) {
            setWhiteState();
        } else {
            setNormalState();
        }
    }

    /**
     * Posted from resetChannelPosition; it replaces whatever background setBarAlpha last painted
     * with full transparency.
     */
    public final void resetStatusBarBackground() {
        titleBar.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void initToolbar() {

        // The title bar is bound from the theme and footer index before its child views are
        // adjusted and cached below.
        titleBar.bindTopNav(appTheme, footIndex, this::onTopNavClick);

        // 左侧logo
        ImageView ivLogo = new ImageView(context);
        // The id lets the left icon be positioned RIGHT_OF this logo; the logo goes in as the
        // container's first child, 32dp square and vertically centred.
        ivLogo.setId(R.id.iv_logo);
        ThemeIconUtils.setImageResourceByName(ivLogo, "icon_wz_logo.png");
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) DensityUtils.dpToPx(32f), (int) DensityUtils.dpToPx(32f));
        lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        titleBar.logoContainer.setVisibility(View.VISIBLE);
        titleBar.logoContainer.addView(ivLogo, 0, lp);

        // 右侧图标留白
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // Gives the menu icon a fresh, vertically centred layout with a 14dp right margin,
        // replacing its previous params.
        layoutParams.rightMargin = (int) DensityUtils.dpToPx(14f);
        titleBar.menuIcon.setLayoutParams(layoutParams);

        // 左侧图标留白
        RelativeLayout.LayoutParams leftLayoutParams = (RelativeLayout.LayoutParams) titleBar.leftIcon.getLayoutParams();
        // Reuses the left icon's existing params so that its other rules are kept, and only adds
        // the anchor to the logo id and a 6dp start gap.
        leftLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_logo); // 在logo右侧
        leftLayoutParams.setMarginStart((int) DensityUtils.dpToPx(6f));
        titleBar.leftIcon.setLayoutParams(leftLayoutParams);

        // The content row gets an 11dp left padding and no right padding; the top and bottom
        // padding are kept as they are.
        titleBar.contentLayout.setPadding((int) DensityUtils.dip2px(context, 11), titleBar.contentLayout.getPaddingTop(),
                0, titleBar.contentLayout.getPaddingBottom());

        searchBarContainer = titleBar.searchLayout;
        // The scan icon is appended at the end of the search box; its padding (12dp on the sides,
        // 9dp top, 8dp bottom) adds tap area around the icon.
        scanIcon = new ImageView(context);
        scanIcon.setOnClickListener(this::onScanClick);
        ThemeIconUtils.setImageResourceByName(scanIcon, "icon_home_scan.png");
        LinearLayout.LayoutParams scanLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scanIcon.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(9), SizeUtils.dp2px(12), SizeUtils.dp2px(8));
        searchBarContainer.addView(scanIcon, scanLp);

        searchBarContainer = titleBar.searchLayout;
        // These references are the views that setNormalState and setWhiteState recolour; calling
        // those methods before this point dereferences null fields.
        searchIcon = titleBar.searchIcon;
        searchHintText = titleBar.searchHint;
        rightIcon = titleBar.toolIcon;

        titleBar.setBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_ff_1d1d1e));

        // Starts in the white look: the base sets the bar alpha to 0, and setWhiteState tints the
        // icons white.
        setWhiteBarState();
    }

    @Override
    public void handleChannelResult(ChannelListResult baseResult) {
        super.handleChannelResult(baseResult);
    }

    @Override
    public void onChannelsLoaded(List<ChannelBean> channels) {
        super.onChannelsLoaded(channels);
    }

    /**
     * Re-selects currentPosition, which the base stores again, and scrolls that page to the top
     * when it is a news list. The bounds check also covers the initial -1. After the scroll, a
     * transparent background is posted 10 ms later on the title bar's queue.
     */
    public void resetChannelPosition() {
        setCurrentChannel(currentPosition);
        if (fragmentList != null && !fragmentList.isEmpty()
                && currentPosition >= 0 && currentPosition < fragmentList.size()) {
            Fragment f = fragmentList.get(currentPosition);
            if (f instanceof BaseNewsListFragment) {
                BaseNewsListFragment newsFragment = (BaseNewsListFragment) f;
                newsFragment.scrollToTop();
                if (titleBar != null) {
                    titleBar.postDelayed(this::resetStatusBarBackground, 10);
                }
            }
        }
    }

    @Override
    public void setStatusMode(boolean isWhiteMode) {
        super.setStatusMode(isWhiteMode);
    }

    @Override
    public void updateWhiteState(boolean shouldUseWhiteStatusBar) {
        super.updateWhiteState(shouldUseWhiteStatusBar);
    }

    @Override
    public void setBarAlpha(float alpha) {
        super.setBarAlpha(alpha);
    }

    @Override
    public void updateIndicatorsAlpha(float alpha) {
        super.updateIndicatorsAlpha(alpha);
    }

    /**
     * The normal look uses black or 40%-black tints and the WZ search background. The search icon
     * keeps whichever image it last had and is only tinted here.
     */
    public void setNormalState() {
        rightIcon.setColorFilter(Color.BLACK);
        searchBarContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_wz);
        searchHintText.setTextColor(ContextCompat.getColor(context, R.color.black_40));
        searchIcon.setColorFilter(ContextCompat.getColor(context, R.color.black_40));
        titleBar.menuIcon.setColorFilter(Color.BLACK);
        titleBar.leftIcon.setColorFilter(Color.BLACK);
        scanIcon.setColorFilter(ContextCompat.getColor(context, R.color.black_40));
    }

    /**
     * The white look, for a transparent bar: white tints, a translucent white search background, a
     * 60% white hint and the white search image.
     */
    public void setWhiteState() {
        rightIcon.setColorFilter(Color.WHITE);
        searchBarContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white10);
        searchHintText.setTextColor(ContextCompat.getColor(context, R.color.white_p60));
        searchIcon.setColorFilter(ContextCompat.getColor(context, R.color.white));
        searchIcon.setImageResource(R.mipmap.main_icon_search_white);
        titleBar.menuIcon.setColorFilter(Color.WHITE);
        titleBar.leftIcon.setColorFilter(Color.WHITE);
        scanIcon.setColorFilter(Color.WHITE);
    }

    /**
     * Hands this fragment to the scan handler singleton, which starts the scan.
     */
    private void onScanClick(View v) {
        ScanResultHandler.INSTANCE.startScan(this);
    }
}
