/*
 * Hosts a two-tab pager of media lists under a title bar that has a "more" entry. onCreateView
 * inflates the layout, binds the views, runs ARouter injection and then calls loadData. loadData
 * pads the title bar for the status bar, recolors it in festive mode, builds the pager and then
 * attaches the tab indicator. TenantUtils.isTenantLowerU decides which pair of tabs appears; each
 * tab is a JiaXiuMediaFragment created for a fixed key. Tapping the more entry routes to the
 * subscribe-more screen.
 */
package com.dravator.basic.subscribe.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.adapter.BaseFragmentAdapter;
import com.dravator.basic.core.base.BaseAbsFragment;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.subscribe.R;

import navigator.QuotationIndicatorAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import app.filepicker.IndicatorBinder;

import app.filepicker.StatusBarUtils;

@Route(path = "/subscribe/fragment/GuiYangPlusFragment")
public class GuiYangPlusFragment extends BaseAbsFragment {
    public MagicIndicator magicIndicator;
    public ViewPager viewPager;
    public RelativeLayout rootLayout;
    public RelativeLayout titleBackground;
    public TextView moreText;
    public View moreView;
    /**
     * Kept index-aligned with fragments, so title i labels page i; the indicator adapter reads
     * this list.
     */
    public List<String> titles = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();

    private void initViews(View rootView) {
        magicIndicator = rootView.findViewById(R.id.magic_indicator);
        viewPager = rootView.findViewById(R.id.view_pager);
        rootLayout = rootView.findViewById(R.id.rl_root);
        titleBackground = rootView.findViewById(R.id.v_title_background);
        // moreText and moreView both point to the same tv_more view: one is typed for text
        // styling, the other holds the click listener.
        moreText = rootView.findViewById(R.id.tv_more);
        moreView = rootView.findViewById(R.id.tv_more);
        moreView.setOnClickListener(v -> GuiYangPlusFragment.this.onMoreClick(v));
    }

    private void onMoreClick(View v) {
        navigateToMore(v);
    }

    public void loadData() {
        StatusBarUtils.addStatusBarHeightPadding(hostContext, titleBackground);
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            titleBackground.setBackgroundResource(R.drawable.status_bar_bg);
            moreText.setTextColor(Color.WHITE);
            // getCompoundDrawables returns one slot per side, with null for sides that have no
            // drawable. Each entry is therefore checked before it is tinted white to match the
            // festive background.
            Drawable[] compoundDrawables = moreText.getCompoundDrawables();
            if (compoundDrawables != null) {
                for (Drawable compoundDrawable : compoundDrawables) {
                    if (compoundDrawable != null) {
                        compoundDrawable.setTint(Color.WHITE);
                    }
                }
            }
        }
        // The pager is set up first because the indicator adapter is built from titles and
        // viewPager, which setupPager fills and configures.
        setupPager();
        setupIndicator();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gui_yang_plus, container, false);
        initViews(rootView);
        ARouter.getInstance().inject(this);
        loadData();
        return rootView;
    }

    public final void setupPager() {
        // Both lists are cleared before they are refilled, so a repeat call rebuilds two tabs
        // instead of appending more.
        titles.clear();
        if (TenantUtils.isTenantLowerU()) {
            titles.add("乡镇");
            titles.add("部门");
        } else {
            titles.add(getString(R.string.municipal));
            titles.add(getString(R.string.districts_counties));
        }

        fragments.clear();
        // Uses the same tenant check as the titles, so each fragment lines up with its title by
        // index.
        if (TenantUtils.isTenantLowerU()) {
            fragments.add(JiaXiuMediaFragment.getInstance("xiangzhen"));
            fragments.add(JiaXiuMediaFragment.getInstance("bumen"));
        } else {
            fragments.add(JiaXiuMediaFragment.getInstance("shiji"));
            fragments.add(JiaXiuMediaFragment.getInstance("quxian"));
        }
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        BaseFragmentAdapter mAdapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(mAdapter);
    }

    public final void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(hostContext);
        QuotationIndicatorAdapter quotationIndicatorAdapter = new QuotationIndicatorAdapter(18, titles, viewPager, 20, 3);
        commonNavigator.setAdapter(quotationIndicatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        IndicatorBinder.bind(magicIndicator, viewPager);
    }

    public final void navigateToMore(View v) {
        // This check always passes for clicks wired in initViews, since only tv_more gets this
        // listener.
        if (v.getId() == R.id.tv_more) {
            ARouter.getInstance()
                    .build("/subscribe/subscribeMoreActivity")
                    .navigation();
        }
    }

}
