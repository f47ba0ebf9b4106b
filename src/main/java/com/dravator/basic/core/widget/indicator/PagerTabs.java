/*
 * Wires a ViewPager to a MagicIndicator tab strip. bind fills the pager's adapter with the given
 * fragments and titles, then bindTitles builds the tabs. Each tab is a colour-changing title, with
 * the normal colour taken from a resource and the selected colour from the app theme, above a line
 * indicator in the same theme colour. ViewPagerHelper keeps the tabs in step with paging, and
 * tapping a title pages to it.
 */
package com.dravator.basic.core.widget.indicator;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.subscribe.adapter.SubscribeFragmentAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.List;
import java.util.function.Function;

import navigator.NavigatorTabs;

/**
 * Tabs over a pager: the titles, the chosen one in the theme colour with a short line under it;
 * a tap turns to its page.
 */
public final class PagerTabs {

    private PagerTabs() {
    }

    /** The fragments as the pages, one title each, the tabs sharing the width. */
    public static void bind(FragmentManager fm, ViewPager pager, MagicIndicator indicator, List<Fragment> fragments, List<String> titles) {
        SubscribeFragmentAdapter adapter = new SubscribeFragmentAdapter(fm);
        // The same titles list goes both to the adapter and to the tab strip.
        adapter.titles.addAll(titles);
        adapter.setFragments(fragments);
        pager.setAdapter(adapter);
        // Uses theme_black for unselected titles and the plain ColorTransitionPagerTitleView.
        bindTitles(indicator, pager, titles, true, R.color.theme_black, ColorTransitionPagerTitleView::new);
    }

    public static void bindTitles(MagicIndicator indicator, ViewPager pager, List<String> titles, boolean adjustMode,
                                  int normalColorRes, Function<Context, ColorTransitionPagerTitleView> newTitle) {
        // Read once at binding; the titles and the indicator keep this colour even if the theme
        // colour changes later.
        int themeColor = AppThemeInstance.getInstance().getThemeColor2();
        CommonNavigator navigator = new CommonNavigator(indicator.getContext());
        // True makes the tabs share the full width.
        navigator.setAdjustMode(adjustMode);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // newTitle lets callers supply a subclass of the title view; the text, colours and
                // tap handling are set here in every case.
                ColorTransitionPagerTitleView titleView = newTitle.apply(context);
                titleView.setText(titles.get(index));
                titleView.setNormalColor(ContextCompat.getColor(context, normalColorRes));
                titleView.setSelectedColor(themeColor);
                titleView.setOnClickListener(v -> pager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator comes from NavigatorTabs.line with sizes 16 and 3 and the theme
                // colour.
                return NavigatorTabs.line(context, 16f, 3f, themeColor);
            }
        });
        indicator.setNavigator(navigator);
        // Forwards the pager's scroll and selection events to the indicator, which passes them on
        // to the navigator.
        ViewPagerHelper.bind(indicator, pager);
    }
}
