/*
 * Shows a style card's cloud items as a horizontal list under the inherited title. When the card
 * hides its title, a horizontal load-more gesture is enabled, and pulling it runs the same action
 * as tapping the title instead of loading data. setScrollHor lets callers scroll the list from
 * outside by a pixel amount.
 */
package com.dravator.basic.core.holder;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.widget.divider.StyleCardDecoration;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CloudRctAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.widget.refresh.CustomHorizontalStyleCardFooter;
import com.dravator.basic.dao.model.response.news.CloudRctBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import java.util.List;

import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout;
import me.dkzwm.widget.srl.RefreshingListenerAdapter;

public class CloudRctStyleHolder extends NewsStyleCardTitleHolder {
    /**
     * List from the most recent bind; used by setScrollHor.
     */
    private RecyclerView recyclerView;

    public CloudRctStyleHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(R.string.cloud_rct);
    }

    @Override
    public void setScrollHor(int ver) {
        // Does nothing until a bind with content has set the list.
        if (recyclerView != null) {
            recyclerView.scrollBy(ver, 0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        super.bindData(holder, item, position);
        StyleCardBean styleCardBean = item.getStyleCardBean();
        // Returns early, leaving the previous views as they were, when there is no bean or its
        // content list is null.
        if (styleCardBean == null || styleCardBean.getContentList() == null) {
            return;
        }
        recyclerView = holder.getView(R.id.rv_service_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The view is reused across binds, so the decoration is added only once to avoid stacking
        // spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new StyleCardDecoration(holder.getContext()));
        }
        // A fresh adapter is set on every bind, which resets the list's scroll position.
        CloudRctAdapter adapter = new CloudRctAdapter();
        List<CloudRctBean> list = styleCardBean.getCloudRctmentBeans();

        recyclerView.setAdapter(adapter);
        adapter.setList(list);

        HorizontalSmoothRefreshLayout refreshLayout = holder.getView(R.id.refreshLayout);
        // Load-more acts as a substitute for the title tap, so it is enabled only when the title
        // is hidden (flag 0) and disabled otherwise.
        if (styleCardBean.getIsShowTitle() == 0) {
            refreshLayout.setDisableLoadMore(false);
            // Footer and listener are installed only once per reused layout. The listener reads
            // the bean of the latest bind from the layout's tag.
            refreshLayout.setTag(styleCardBean);
            if (refreshLayout.getFooterView() == null) {
                refreshLayout.setDisableLoadMoreWhenContentNotFull(true);
                refreshLayout.setFooterView(new CustomHorizontalStyleCardFooter(holder.getContext()));
                refreshLayout.setOnRefreshListener(new RefreshingListenerAdapter() {
                    @Override
                    public void onLoadingMore() {
                        super.onLoadingMore();
                        CloudRctStyleHolder.this.onClickTitle(refreshLayout.getContext(), (StyleCardBean) refreshLayout.getTag());
                        // Closes the footer after a 100 ms delay so the pull animation settles.
                        refreshLayout.refreshComplete(100L);
                    }
                });
            }
        } else {
            refreshLayout.setDisableLoadMore(true);
        }
    }
}
