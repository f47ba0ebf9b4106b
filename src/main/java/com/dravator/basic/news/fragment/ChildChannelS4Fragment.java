/*
 * Lists the child channels of channelBean. initData and pull-to-refresh both call
 * requestChildChannelList, which copies channelBean's codes and source fields into
 * ChannelListParams and sends them to the presenter. The reply reaches handleChannelListByCode,
 * which replaces the list, ends the refresh and updates the empty state. Tapping a row opens that
 * channel through NavigationHelper. requestNewsList is overridden with an empty body.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.news.adapter.ChildChannelS4Adapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.filepicker.NavigationHelper;

/**
 * The type Child channel s4 fragment.
 */
@Route(path = "/news/fragment/ChildChannelS4")
public class ChildChannelS4Fragment extends NewsFragment {

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Load more is turned off; each response supplies the whole child list at once.
        refreshLayout.setEnableLoadMore(false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ChannelBean channelBean = (ChannelBean) adapter.getItem(position);
                NavigationHelper.openChannel(requireContext(), channelBean);
            }
        });
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new ChildChannelS4Adapter();
    }





    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        requestChildChannelList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // The base refresh runs first, and then the child list is fetched again.
        requestChildChannelList();
    }

    @Override
    public void handleChannelListByCode(ChannelListResult result) {
        // Each response replaces channelList and the adapter data completely instead of appending.
        channelList = result.getList();
        adapter.setList(channelList);
        finishRefreshLayout();
        updateEmptyState();
    }

    @Override
    public void requestNewsList() {

    }

    @Override
    public void requestChildChannelList() {
        ChannelListParams params = new ChannelListParams();
        // Every field is read from channelBean, so it must be set before initData or onRefresh
        // call this.
        params.setCode(channelBean.getAlias());
        params.setJsonPath(channelBean.getChannelInfoJsonPath());
        // Caching is turned on for this request.
        params.setUseCache(true);
        params.setLongCode(channelBean.getLongCode());

        params.setSourceType(channelBean.getSourceType());
        params.setOtherChannel(channelBean.getOtherChannel());
        params.setOtherSite(channelBean.getOtherSite());
        presenter.requestChannelListByCode(params);
    }
}
