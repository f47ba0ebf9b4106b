/*
 * Shows two message tabs, a push list and a translation-reminder list, as pages of a ViewPager
 * under a MagicIndicator tab strip. initWidget sets up the title bar, then initData calls
 * setupPager. setupPager resolves both page fragments by route path, hands them to the pager
 * adapter and builds the tab strip from createNavigatorAdapter. Tapping a tab title moves the
 * pager to that index. The page-change callbacks this activity registers are all empty.
 */
package com.dravator.basic.me.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.widget.TypefaceTransitionPagerTitleView;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.MyCKXXMsgFragmentAdapter;
import com.dravator.basic.me.databinding.ActivityMyCkxxMsgBinding;

import java.util.Arrays;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import app.filepicker.NavigationHelper;
import app.filepicker.IndicatorBinder;

@Route(path = "/me/MyCKXXMsgActivity")
public class MyCKXXMsgActivity extends BaseTitleActivity<ActivityMyCkxxMsgBinding> implements ViewPager.OnPageChangeListener {

    /**
     * Tab order must match the fragments array: title i labels page i, and getCount uses
     * titles.length. A title added without a matching fragment would give a tab whose index has no
     * page.
     */
    public final String[] titles = {"推送", "翻译提醒"};
    public Fragment[] fragments;

    public MyCKXXMsgFragmentAdapter adapter;

    /**
     * The pager gets its adapter before the navigator is built, so the tab strip and
     * IndicatorBinder work with a pager that already holds both pages.
     */
    private void setupPager() {
        // The size of two matches the two entries in titles; each slot is filled from its route
        // path.
        fragments = new Fragment[2];
        fragments[0] = NavigationHelper.getFragment("/me/MyMessageFragment");
        fragments[1] = NavigationHelper.getFragment("/me/TranslationMessageFragment");

        adapter = new MyCKXXMsgFragmentAdapter(getSupportFragmentManager(), Arrays.asList(fragments));
        viewBinding.viewPageMsg.setAdapter(adapter);
        viewBinding.viewPageMsg.addOnPageChangeListener(this);
        viewBinding.msgMagicIndicator.setVisibility(View.VISIBLE);
        // Adjust mode makes the navigator share its width among the titles instead of laying them
        // out to scroll.
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(createNavigatorAdapter());
        viewBinding.msgMagicIndicator.setNavigator(commonNavigator);
        // Hands the indicator and the pager to IndicatorBinder after both are fully configured.
        IndicatorBinder.bind(viewBinding.msgMagicIndicator, viewBinding.viewPageMsg);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setButton(0, R.drawable.ic_back_black, v -> onBackClick(v));
        titleBar.setTitle(R.string.me_my_msg);
        viewDivider.setVisibility(View.GONE);
    }

    private void onBackClick(View view) {
        finish();
    }

    public final CommonNavigatorAdapter createNavigatorAdapter() {
        return new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title has a selected colour (black) and a normal colour (black_40), so the
                // current tab stands out from the others.
                TypefaceTransitionPagerTitleView simplePagerTitleView = new TypefaceTransitionPagerTitleView(context);
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.black));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.black_40));
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(18);
                // The lambda captures this tab's index, so tapping the second title passes 1 to
                // selectPage.
                simplePagerTitleView.setOnClickListener(v -> selectPage(index, v));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In MODE_EXACTLY the underline keeps the fixed length from setLineWidth rather
                // than matching the title's width. Here that is 20dp converted to pixels for the
                // current screen density.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtils.dp2px(context, 20.0f));
                // The underline uses the app's second theme colour, so it changes with the theme.
                indicator.setColors(AppThemeInstance.getInstance().getThemeColor2());
                return indicator;
            }

            private void selectPage(int index, View v) {
                // Passing false jumps straight to the page without the smooth-scroll animation.
                viewBinding.viewPageMsg.setCurrentItem(index, false);
            }
        };
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The pager is built only once the base class has run its own initData.
        setupPager();
    }

    /**
     * Registered as the pager's change listener in setupPager. All three callbacks are empty, so
     * page changes trigger no extra work in this class.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
