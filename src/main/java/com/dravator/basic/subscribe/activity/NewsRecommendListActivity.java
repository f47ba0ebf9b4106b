package com.dravator.basic.subscribe.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.SubscribeFragmentAdapter;
import com.dravator.basic.subscribe.fragment.RecommendListFragment;
import com.dravator.basic.subscribe.fragment.SpecialListFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * What an article relates to: the related news and, when it has some, the related topics.
 */
@Route(path = "/subscribe/webDetailRecommendList")
public class NewsRecommendListActivity extends BaseActivity<BasePresenter> {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_news_recommend_list;
    }

    @Override
    public void initData() {
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        String contentId = getIntent().getStringExtra("contentId");
        ArticleDetailResult result = getIntent().getParcelableExtra("result");

        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        RecommendListFragment recommend = new RecommendListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("contentId", contentId);
        bundle.putParcelable("article_detail_result", result);
        recommend.setArguments(bundle);
        fragments.add(recommend);
        titles.add(getString(R.string.related_recommend));
        if (result != null && result.getRelateTopic() != null && !result.getRelateTopic().isEmpty()) {
            SpecialListFragment topics = new SpecialListFragment();
            Bundle topicArgs = new Bundle();
            topicArgs.putParcelable("article_detail_result", result);
            topics.setArguments(topicArgs);
            fragments.add(topics);
            titles.add(getString(R.string.related_topics));
        }

        ViewPager viewPager = findViewById(R.id.view_pager);
        SubscribeFragmentAdapter adapter = new SubscribeFragmentAdapter(getSupportFragmentManager());
        adapter.titles.addAll(titles);
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);

        int themeColor = AppThemeInstance.getInstance().getThemeColor2();
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setNormalColor(getResources().getColor(R.color.theme_black));
                titleView.setSelectedColor(themeColor);
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtils2.dp2px(16f));
                indicator.setLineHeight(DensityUtils2.dp2px(3f));
                indicator.setColors(themeColor);
                return indicator;
            }
        });
        MagicIndicator indicator = findViewById(R.id.magic_indicator);
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
