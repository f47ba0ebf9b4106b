/*
 * Lists the leaders of one channel on a single page. loadData creates the presenter on first use,
 * reads channelId from the arguments and asks for page 1, and the presenter answers through
 * handleLeaderList or handleError. Refresh repeats the same page-1 request, and load-more only
 * marks the list as finished, since each answer replaces the whole list. onDestroy releases the
 * presenter.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.dao.presenter.main.LeaderListPresenter;
import com.dravator.basic.dao.wrapper.main.LeaderWrapper;
import com.dravator.basic.main.adapter.LeaderAdapter;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.NavigationHelper;

/**
 * The leaders of one leader channel (its id is the list type asked for); a tap opens the
 * leader's page.
 */
public class LeaderListFragment extends BaseLRecyclerViewFragment implements LeaderWrapper.View {

    /**
     * Defaults to 0 when the arguments lack "channelId"; it is re-read on every loadData, so
     * onRefresh reuses the last value read.
     */
    public int channelId;
    public LeaderWrapper.Presenter presenter;

    public static LeaderListFragment getInstance(int channelId) {
        Bundle bundle = new Bundle();
        bundle.putInt("channelId", channelId);
        LeaderListFragment fragment = new LeaderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // Keeps one adapter across calls, so a second createAdapter keeps the items already shown.
        if (adapter == null) {
            adapter = new LeaderAdapter(getActivity());
        }
        return adapter;
    }

    @Override
    public void loadData() {
        if (presenter == null) {
            presenter = new LeaderListPresenter(getContext(), this);
        }
        if (getArguments() != null) {
            channelId = getArguments().getInt("channelId", 0);
        }
        emptyLayout.setErrorType(2);
        presenter.requestLeaderList(1, channelId);
    }

    @Override
    public void loadMore() {
        // The leaders come in one page.
        recyclerView.setNoMore(true);
    }

    @Override
    public void onRefresh() {
        presenter.requestLeaderList(1, channelId);
    }

    @Override
    public void itemClick(int position, Object bean, View view) {
        if (bean instanceof LeaderBean) {
            // Only LeaderBean items open the detail page; the whole bean travels as a Parcelable
            // under "LEADER_DATA".
            ARouter.getInstance().build(NavigationHelper.leaderDetailPath()).withParcelable("LEADER_DATA", (LeaderBean) bean).navigation();
        }
    }

    @Override
    public void handleLeaderList(LeaderListResult result) {
        // A null result or a null list becomes an empty list, so the adapter is cleared rather
        // than left showing old leaders.
        List<LeaderBean> list = result == null || result.getList() == null ? new ArrayList<>() : result.getList();
        adapter.replaceList(true, list);
        recyclerView.refreshComplete(pageSize2);
        // No further pages follow any answer, which matches loadMore.
        recyclerView.setNoMore(true);
        emptyLayout.setErrorType(adapter.getItemCount() == 0 ? 9 : 4);
    }

    @Override
    public void handleError(boolean isHidden, String requestTag, int code, String msg) {
        recyclerView.refreshComplete(pageSize2);
        // With leaders already shown, a failed refresh keeps them and shows the message as a
        // toast; with none, the empty layout takes its error state.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(1);
        } else {
            ToastUtils2.show(msg);
        }
    }

    @Override
    public void setPresenter(LeaderWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            // Cleared after destroy so any later loadData builds a new presenter instead of
            // reusing the destroyed one.
            presenter = null;
        }
    }
}
