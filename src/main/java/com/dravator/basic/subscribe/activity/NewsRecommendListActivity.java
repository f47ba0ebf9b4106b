/*
 * Builds a tabbed pager for one article from the intent's "contentId" and its parcelled detail.
 * The related-news tab is always added first. A related-topics tab follows only when the detail
 * carries a non-empty topic list. PagerTabs then binds the fragment and title lists to the view
 * pager and the indicator.
 */
package com.dravator.basic.subscribe.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.indicator.PagerTabs;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.fragment.RecommendListFragment;
import com.dravator.basic.subscribe.fragment.SpecialListFragment;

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
        // The recommend tab gets both the id and the whole detail, which is null when the extra
        // was not passed.
        RecommendListFragment recommend = new RecommendListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("contentId", contentId);
        bundle.putParcelable("article_detail_result", result);
        recommend.setArguments(bundle);
        fragments.add(recommend);
        titles.add(getString(R.string.related_recommend));
        // A null result, a null topic list and an empty topic list all leave a single tab; a
        // detail with two related topics gives two tabs.
        if (result != null && result.getRelateTopic() != null && !result.getRelateTopic().isEmpty()) {
            SpecialListFragment topics = new SpecialListFragment();
            Bundle topicArgs = new Bundle();
            topicArgs.putParcelable("article_detail_result", result);
            topics.setArguments(topicArgs);
            fragments.add(topics);
            titles.add(getString(R.string.related_topics));
        }

        // Fragments and titles are added in pairs, so position i of one list matches position i of
        // the other; adding to one without the other would mislabel tabs.
        PagerTabs.bind(getSupportFragmentManager(), findViewById(R.id.view_pager), findViewById(R.id.magic_indicator), fragments, titles);
    }
}
