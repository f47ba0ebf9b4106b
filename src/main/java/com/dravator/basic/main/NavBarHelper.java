package com.dravator.basic.main;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.config.NavListBean;

import java.util.List;

/**
 * Helpers for the home navigation bar built from the theme config.
 */
public class NavBarHelper {

    /**
     * Whether the theme names a home-page background image.
     */
    public static boolean hasHpbUrl(AppTheme appTheme) {
        return appTheme != null && !TextUtils.isEmpty(appTheme.getHpbUrl());
    }

    /**
     * Whether the theme's nav icon is an animated (GIF) one, which is loaded by its name.
     */
    public static boolean shouldLoadByName(String url) {
        return url != null && url.toLowerCase().endsWith(".gif");
    }

    /**
     * Whether the packaged icon is a GIF file, which only plays when loaded through the icon loader.
     */
    public static boolean needsIconLoader(Context context, int resId) {
        if (resId == 0) {
            return false;
        }
        TypedValue value = new TypedValue();
        context.getResources().getValue(resId, value, true);
        return value.string != null && value.string.toString().toLowerCase().endsWith(".gif");
    }

    /**
     * Shows the theme's home-page background picture behind the home tab's top bar; other tabs
     * and themes without one keep the bar's own colour.
     */
    public static void bindTopNavBackground(ImageView background, AppTheme appTheme, int footIndex) {
        if (footIndex != 0 || !hasHpbUrl(appTheme)) {
            background.setVisibility(View.GONE);
            return;
        }
        background.setVisibility(View.VISIBLE);
        Glide.with(background.getContext()).load(appTheme.getHpbUrl()).into(background);
    }

    /**
     * Shows the logo entry of the foot entry's top nav in the title bar's logo view; hidden when
     * the nav has no logo.
     */
    public static void loadLogo(ImageView logoView, AppTheme appTheme, int footIndex) {
        List<FootListBean> footList = appTheme == null ? null : appTheme.getFootList();
        String icon = null;
        if (footList != null && footIndex >= 0 && footIndex < footList.size() && footList.get(footIndex).getTopNav() != null
                && footList.get(footIndex).getTopNav().getNavList() != null) {
            for (NavListBean nav : footList.get(footIndex).getTopNav().getNavList()) {
                if (nav != null && AppTheme.ToolType.logo.name().equals(nav.getToolType())) {
                    icon = nav.getIcon();
                }
            }
        }
        if (TextUtils.isEmpty(icon)) {
            logoView.setVisibility(View.GONE);
            return;
        }
        logoView.setVisibility(View.VISIBLE);
        Glide.with(logoView.getContext()).load(icon).into(logoView);
    }
}
