/*
 * Lists the media accounts of the category code held in its arguments, page by page, through a
 * keyword search with an empty keyword. The first load and pull-to-refresh request page 1, and
 * load-more requests the next page. loadPage sets pageIndex before the request, so handleMediaList
 * knows which page arrived, and handleError steps pageIndex back after a failed later page. A tap
 * on an item opens that account.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.view.View;

import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.subscribe.SubscribeSearchKeywordPresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeSearchKeywordWrapper;
import com.dravator.basic.subscribe.adapter.SubscribeListAdapter;

import java.util.List;

import app.filepicker.NavigationHelper;

/**
 * The media accounts of one category (its code), page by page; a tap opens the account.
 */
public class JiaXiuMediaFragment extends BaseLRecyclerViewFragment implements SubscribeSearchKeywordWrapper.View {
    public SubscribeSearchKeywordPresenter searchPresenter;
    public String category;

    /**
     * Stores the category in the arguments, which loadPage reads again on every request.
     */
    public static JiaXiuMediaFragment getInstance(String category) {
        JiaXiuMediaFragment fragment = new JiaXiuMediaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // Reuses an adapter that already exists, so a repeat call keeps the rows.
        if (adapter == null) {
            adapter = new SubscribeListAdapter(context, 0);
        }
        return adapter;
    }

    @Override
    public void loadData() {
        loadPage(1);
    }

    @Override
    public void onRefresh() {
        loadPage(1);
    }

    @Override
    public void loadMore() {
        loadPage(pageIndex + 1);
    }

    private void loadPage(int page) {
        // Created lazily on the first request and reused, with this fragment as its view;
        // setPresenter is left empty because the field is set here.
        if (searchPresenter == null) {
            searchPresenter = new SubscribeSearchKeywordPresenter(context, this);
        }
        if (getArguments() != null) {
            category = getArguments().getString("category");
        }
        // Advanced before the answer arrives: load-more from page 2 sets it to 3, and a failure
        // brings it back to 2 in handleError.
        pageIndex = page;
        SearchMediaItemParams params = new SearchMediaItemParams();
        params.setKeyword("");
        params.setCode(category);
        params.setPageNum(page);
        params.setPageSize(pageSize2);
        searchPresenter.requestMediaList(params);
    }

    @Override
    public void handleMediaList(SubscribeRecommendListResult result) {
        emptyLayout.setErrorType(4);
        recyclerView.refreshComplete(pageSize2);
        List<SubscribeBean> list = result == null ? null : result.getList();
        // A missing list, or one shorter than pageSize2, ends paging; a full page of pageSize2
        // items keeps load-more on.
        recyclerView.setNoMore(list == null || list.size() < pageSize2);
        if (list != null) {
            // The flag is true only for page 1, which sets refresh apart from appended pages; a
            // null list leaves the rows unchanged.
            adapter.replaceList(pageIndex == 1, list);
        }
        // Checked after the update, so an empty or failed first page switches to empty state 9,
        // while earlier rows prevent it.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(9);
        }
    }

    @Override
    public void handleError(boolean show, String apiName, int code, String message) {
        emptyLayout.setErrorType(4);
        // Only pages above 1 are stepped back, so a failed page 1 stays at 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        super.handleError(code, message);
    }

    @Override
    public void itemClick(int position, Object item, View v) {
        // Items of any other type are ignored.
        if (item instanceof SubscribeBean) {
            NavigationHelper.openSubscribeMedia((SubscribeBean) item);
        }
    }

    @Override
    public void setPresenter(SubscribeSearchKeywordWrapper.Presenter presenter) {
    }
}
