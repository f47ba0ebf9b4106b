/*
 * Shows search results in five fixed tabs taken from TAB_TITLES. The "新闻资讯" tab holds a
 * SearchNewsFragment. Each of the other tabs holds a UrlSearchFragment that receives its tab title
 * and a listener that switches the pager to the news tab. initWidget builds the fragments and the
 * adapter from the binding's ViewPager, then binds the MagicIndicator strip to the pager.
 */
package com.dravator.basic.main.search.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.utils.NightModeUtils;
import com.dravator.basic.core.adapter.BaseFragmentAdapter;
import com.dravator.basic.core.base.BaseViewBindingFragment;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.FragmentSearchMainHuizhouBinding;
import com.dravator.basic.main.widget.MainChannelTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 搜索结果显示的fragment
 */
public class SearchMainHuiZhouFragment extends BaseViewBindingFragment<FragmentSearchMainHuizhouBinding> {

    private ViewPager viewPager;
    /**
     * Created in initWidget, so setCurrentTab and selectNewsTab can only be used after that has
     * run.
     */
    private List<Fragment> fragments;
    private String searchKey;

    /**
     * The array order sets tab order and page indexes, and the fragment choice below is made by
     * matching entry 2.
     */
    public static final String[] TAB_TITLES = new String[] {
            "综合", "应用服务", "新闻资讯", "电商商品", "到店商品"
    };

    public static SearchMainHuiZhouFragment newInstance(String searchKey){
        SearchMainHuiZhouFragment fragment = new SearchMainHuiZhouFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search_key", searchKey);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        this.viewPager = viewBinding.viewPager;
        viewPager.setTag("searchTab");
        // The search key comes only from the argument that newInstance stores, and every tab
        // receives it.
        this.searchKey = getArguments().getString("search_key");
        fragments = new ArrayList<>();
        for (String tabTitle : TAB_TITLES) {
            // Only the title equal to TAB_TITLES[2] gets the news fragment. Reordering the array
            // moves the news fragment with that entry.
            if (tabTitle.equals(TAB_TITLES[2])) {
                fragments.add(SearchNewsFragment.newInstanceByChannelId("", searchKey, null));
            } else {
                UrlSearchFragment urlSearchFragment = UrlSearchFragment.newInstance("", searchKey, tabTitle, null);
                // Each URL tab can call back into selectNewsTab to send the user to the news tab.
                urlSearchFragment.setListener(this::selectNewsTab);
                fragments.add(urlSearchFragment);
            }
        }
        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(baseFragmentAdapter);
        MagicIndicator mMagicIndicator = viewBinding.magicIndicatorSearch;
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MainChannelTitleView simplePagerTitleView = new MainChannelTitleView(context);
                simplePagerTitleView.setNeedBold(true);
                // The title size is fixed at 14. Colours come from fixed resources, with separate
                // pairs for night and day mode.
                simplePagerTitleView.setTextSize(14);
                if(NightModeUtils.getInstance().isNightMode()){
                    simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_99));
                    simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_dd));
                }else{
                    simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black_60));
                    simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                }
                simplePagerTitleView.setText(TAB_TITLES[index]);
                simplePagerTitleView.setOnClickListener(view -> selectTab(index, view));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new CustomLinePageIndicator(context);
                // The indicator line always takes the theme colour, because this fragment has no
                // tenant switches.
                linePagerIndicator.setColors(AppThemeInstance.getInstance().getThemeColor2());
                return linePagerIndicator;
            }

            private void selectTab(int index, View view) {
                viewBinding.viewPager.setCurrentItem(index, false);
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, viewPager);
    }

    /**
     * Out-of-range positions are ignored. Valid ones scroll to the page with animation.
     */
    public void setCurrentTab(int position) {
        if (position >= 0 && position < fragments.size()) {
            viewPager.setCurrentItem(position, true);
        }
    }

    public final void selectNewsTab() {
        List<String> stringList = Arrays.asList(TAB_TITLES);
        // The index is found by title. For the current array this gives 2. If the title were
        // missing, indexOf would return -1 and setCurrentTab would ignore it.
        int indexOf = stringList.indexOf("新闻资讯");
        setCurrentTab(indexOf);
    }

}
