/*
 * Builds a routed home fragment on the white-bar base that makes sure the top nav contains a
 * weather item, then recolours its back icon, scan icon, search box and hint as the bar fades. The
 * base drives it: setWhiteBarState and setNormalBarState give the two end looks,
 * onWhiteStateChanged swaps the search drawable and icon at the 0.5 crossing, and
 * onScrollOffsetChanged blends the hint and icon colours continuously. initToolbar caches the
 * views these methods use, so it has to run before them.
 */
package com.dravator.basic.main.fragment;

import color.ColorUtils2;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.NightModeUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.main.R;

import java.util.List;
import java.util.Objects;

@Route(path = "/main/MainZhuoZhouFragment")
public class MainZhuoZhouFragment extends MainWhiteFragment {

    public LinearLayout searchContainer;
    public ImageView searchIcon;
    public TextView searchHintText;

    public ImageView scanIcon;
    public ImageView backIcon;

    /**
     * 0~1
     */
    @Override
    public void onScrollOffsetChanged(float alpha) {
        super.onScrollOffsetChanged(alpha);
        int toColor;
        if (NightModeUtils.getInstance().isNightMode()) {
            toColor = getResources().getColor(R.color.color_99);
        } else {
            toColor = getResources().getColor(R.color.black_p20);
        }
        int hintColor = ColorUtils2.evaluate(alpha, ContextCompat.getColor(context, R.color.white_p60), toColor);
        searchHintText.setTextColor(hintColor);
        int iconColor = ColorUtils2.evaluate(alpha, Color.WHITE, Color.TRANSPARENT);
        backIcon.setColorFilter(iconColor);
        scanIcon.setColorFilter(iconColor);
    }


    /**
     * The opaque look: a transparent tint colour on the back and scan icons, the stroked search
     * box, the grey or 20%-black hint and the dark search image.
     */
    @Override
    public void setNormalBarState() {
        super.setNormalBarState();
        backIcon.setColorFilter(Color.TRANSPARENT);
        scanIcon.setColorFilter(Color.TRANSPARENT);
        searchContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white_stroke);
        int toColor;
        if (NightModeUtils.getInstance().isNightMode()) {
            toColor = getResources().getColor(R.color.color_99);
        } else {
            toColor = getResources().getColor(R.color.black_p20);
        }
        searchHintText.setTextColor(toColor);
        searchIcon.setImageResource(R.mipmap.main_icon_search);
    }

    /**
     * Only the drawables change at the 0.5 crossing; the hint and icon colours are left to
     * onScrollOffsetChanged.
     */
    @Override
    public void onWhiteStateChanged(boolean isWhiteState) {
        super.onWhiteStateChanged(isWhiteState);
        if (isWhiteState) {
            searchContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
            searchIcon.setImageResource(R.mipmap.main_icon_search_white);
        } else {
            searchContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white_stroke);
            searchIcon.setImageResource(R.mipmap.main_icon_search);
        }

    }

    /**
     * The transparent look: a white scan tint, the white search box, a 60% white hint and the
     * white search image.
     */
    @Override
    public void setWhiteBarState() {
        super.setWhiteBarState();
        scanIcon.setColorFilter(Color.WHITE);
        searchContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
        searchHintText.setTextColor(ContextCompat.getColor(context, R.color.white_p60));
        searchIcon.setImageResource(R.mipmap.main_icon_search_white);
    }

    @Override
    public void initToolbar() {
        // Edits the theme's nav list in place before binding: search items lose their icon, and if
        // there is no weather item one is inserted with icon "ignore". It goes at index 1 if any
        // logo exists, else at index 0. For example, [logo, search] becomes [logo, weather,
        // search], and [search, logo] becomes [search, weather, logo]. Because the edit stays in
        // appTheme, a later call finds the weather item and adds none.
        List<NavListBean> navListBeans = appTheme.getFootList().get(footIndex).getTopNav().getNavList();
        if (navListBeans != null) {
            boolean hasWeather = false;
            int index = 0;
            for (NavListBean navListBean : navListBeans) {
                if (navListBean != null
                        && Objects.equals(navListBean.getToolType(), AppTheme.ToolType.logo.name())) {
                    // 有logo时天气插在logo之后
                    index = 1;
                } else if (navListBean != null
                        && Objects.equals(navListBean.getToolType(), AppTheme.ToolType.search.name())) {
                    navListBean.setIcon("");
                } else if (navListBean != null
                        && Objects.equals(navListBean.getToolType(), AppTheme.ToolType.weather.name())) {
                    hasWeather = true;
                }
            }
            if (!hasWeather) {
                NavListBean navListBean = new NavListBean(AppTheme.ToolType.weather.name());
                navListBean.setIcon("ignore");
                navListBeans.add(index, navListBean);
            }
        }
        titleBar.bindTopNav(appTheme, footIndex, this::onTopNavClick);
        backIcon = titleBar.leftIcon;
        searchContainer = titleBar.searchLayout;
        searchIcon = titleBar.searchIcon;
        searchHintText = titleBar.searchHint;
        // In this layout the toolbar's tool icon serves as the scan icon.
        scanIcon = titleBar.toolIcon;

        // Festive mode starts in the white look, matching the custom background that the base
        // applies in that mode; otherwise the bar starts opaque.
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            setWhiteBarState();
        } else {
            setNormalBarState();
        }

    }
}
