/*
 * A news list limited to the label passed under KEY_NEWS_LABEL. It fetches pages of 20 through the
 * presenter's label request and feeds the results into the list and the empty state.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.dao.model.params.news.LabelNewsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

@Route(path = "/news/fragment/LabelNewsFragment")
public class LabelNewsFragment extends NewsFragment {
    public String newsLabel;

    @Override
    public void getData() {
        // Without a presenter no request is made and the list stays as it is.
        if (null == presenter) {
            return;
        }
        LabelNewsParams params = new LabelNewsParams();
        params.setPageNum(pageNum);
        params.setCodeNames(newsLabel);
        params.setPageSize(20);
        presenter.requestNewsByLabel(params);
    }

    @Override
    public void handleNewsListResult(NewsContentResult result) {
        // A null result leaves the list and paging state unchanged, but the empty state is still
        // updated.
        if (null != result) {
            noMoreData(result.noMoreData());
            handleNewsList(result.getList());
        }
        updateEmptyState();
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            newsLabel = bundle.getString("KEY_NEWS_LABEL");
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        openNewsItem(view, (NewsItemBean) adapter.getItem(position));
        // Other adapters are refreshed at the position plus the header count: with one header,
        // position 3 refreshes row 4 with payload 3.
        if (!(adapter instanceof BaseRecyclerAdapter)) {
            adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position, position);
        }
    }
}
