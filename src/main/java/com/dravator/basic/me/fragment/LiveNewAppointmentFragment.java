package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;
import com.dravator.basic.dao.presenter.news.LiveNewAppointmentPresenter;
import com.dravator.basic.dao.presenter.news.NewLivePlatformPresenter;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;
import com.dravator.basic.me.adapter.LiveNewAppointmentAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.NavigationHelper;

/**
 * Live appointments of one kind ("type": 0 not started, 1 started, 2 the previews handed over as
 * "livePreviewList"); the button of a row books or cancels the live.
 */
@Route(path = "/me/fragment/LiveNewAppointmentFragment")
public class LiveNewAppointmentFragment extends BaseNewsListFragment implements LiveNewAppointWrapper.View {
    public LiveNewAppointWrapper.Presenter presenter;
    public int type;
    public String channelAlias;
    public List<NewsItemBean> livePreviewList;

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            type = bundle.getInt("type");
            channelAlias = bundle.getString("channel_alias");
            livePreviewList = bundle.getParcelableArrayList("livePreviewList");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (AppConfigUtils.useNewLivePlatform()) {
            presenter = new NewLivePlatformPresenter(context, this, this);
        } else {
            presenter = new LiveNewAppointmentPresenter(context, this, this);
        }
        adapter.setOnItemChildClickListener((a, view, position) -> {
            LiveNewBean item = (LiveNewBean) a.getItem(position);
            LocalDataManager manager = ((LiveNewAppointmentAdapter) a).subscribeManager;
            if (manager.isSubscribed(item.getId())) {
                manager.removeReserve(item.getId());
            } else {
                manager.addReserve(item.getId());
            }
            a.notifyItemChanged(position, 666);
        });
        if (livePreviewList != null && !livePreviewList.isEmpty()) {
            List<LiveNewBean> lives = new ArrayList<>();
            for (NewsItemBean item : livePreviewList) {
                if (item.getNewLiveBean() != null) {
                    lives.add(item.getNewLiveBean());
                }
            }
            showLiveList(lives);
        } else {
            requestData();
        }
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new LiveNewAppointmentAdapter(getContext(), type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.destroy();
        }
        presenter = null;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        NavigationHelper.openLiveNewsDetail(context, (LiveNewBean) adapter.getItem(position));
    }

    @Override
    public void setPresenter(LiveNewAppointWrapper.Presenter presenter) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestData();
    }

    private void requestData() {
        // Not started and previews are the lives of state 1, started ones state 2.
        int state = type == 1 ? 2 : 1;
        if (TextUtils.isEmpty(channelAlias)) {
            presenter.requestLiveList(pageNum, pageSize, state, 2);
        } else {
            presenter.requestColumnLiveList(channelAlias, pageNum, pageSize, state, 2);
        }
    }

    @Override
    public void handleLiveResult(NewsLiveContentResult result) {
        finishRefreshLayout();
        if (result != null) {
            showLiveList(result.getList());
        }
    }

    @Override
    public void handleError(boolean refresh, String errorMsg, int errorCode, String tag) {
        finishRefreshLayout();
    }

    public void showLiveList(List<LiveNewBean> liveList) {
        hideEmptyLayout();
        finishRefreshLayout();
        if (liveList != null && !liveList.isEmpty()) {
            if (isRefresh) {
                adapter.setList(liveList);
            } else {
                adapter.addData(liveList);
            }
        } else if (isRefresh) {
            adapter.setList(new ArrayList<>());
            showNoContent();
        }
    }
}
