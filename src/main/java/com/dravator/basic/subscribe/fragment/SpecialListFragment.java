/*
 * Shows a fixed list of related topics carried in the ArticleDetailResult passed in the arguments,
 * with no request of its own. initViews reads that object from the bundle, builds the row adapter
 * inside an LRecyclerViewAdapter wrapper, and either shows empty-layout type 9 (no topics) or
 * attaches the list and fills it in one step. Tapping a row opens that news item.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.NewsRelatedContentAdapter;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.R;

import app.filepicker.ListDecorationFactory;
import app.filepicker.NavigationHelper;

@Route(path = "/subscribe/fragment/SpecialListFragment")
public class SpecialListFragment extends BasePresenterFragment {

    public LRecyclerView recyclerView;

    public EmptyLayout emptyLayout;

    public LRecyclerViewAdapter wrapperAdapter;
    public NewsRelatedContentAdapter relatedContentAdapter;

    public ArticleDetailResult articleDetailResult;

    public DividerDecoration itemDecoration;

    /**
     * Builds the fragment through ARouter, storing the detail result under
     * "article_detail_result", the same key initViews reads back.
     */
    public static SpecialListFragment newInstance(ArticleDetailResult detailResult) {

        return (SpecialListFragment) ARouter.getInstance().build("/subscribe/fragment/SpecialListFragment")
                .withParcelable("article_detail_result", detailResult).navigation();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_list;
    }


    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerview_about_list);
        emptyLayout = view.findViewById(R.id.empty_view);
    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        // The key must match the one newInstance writes, or the result is null and the empty state
        // is shown.
        articleDetailResult = bundle.getParcelable("article_detail_result");

        itemDecoration = ListDecorationFactory.createListDecoration(hostActivity);
        // Views are looked up before any adapter or empty-layout call below uses them.
        initViews(rootView);

        relatedContentAdapter = new NewsRelatedContentAdapter(hostActivity);
        relatedContentAdapter.mode = 3;
        wrapperAdapter = new LRecyclerViewAdapter(relatedContentAdapter);
        wrapperAdapter.removeFooterView();
        relatedContentAdapter.setItemClickListener((position, item, v) -> onRelatedItemClick(position, item, v));

        // A null result, a null topic list and an empty topic list all end here with type 9,
        // returning before the adapter is attached, so the list stays without an adapter.
        if (null == articleDetailResult || null == articleDetailResult.getRelateTopic() || articleDetailResult.getRelateTopic().isEmpty()) {
            emptyLayout.setErrorType(9);
            return;
        }
        emptyLayout.setErrorType(4);

        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.addItemDecoration(itemDecoration);
        // The whole list arrives at once, so no-more is set and pull-to-refresh is off.
        recyclerView.setNoMore(true);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));


        // The flag is true, the same value the paged list passes for page 1, so the topics are
        // loaded as a fresh first page.
        relatedContentAdapter.replaceList(true, articleDetailResult.getRelateTopic());

    }

    private void onRelatedItemClick(int position, Object item, View view) {
        // Assumes each row item is a NewsItemBean; any other type throws ClassCastException here.
        NewsItemBean relatedItemBean = (NewsItemBean) item;
        NavigationHelper.openNewsItem(getContext(), relatedItemBean);
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }


}
