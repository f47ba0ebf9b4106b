/*
 * Shows a paged list of leave messages and opens the private letter detail for a tapped entry. The
 * first load starts inside initRecyclerView, which creates LeaveMessagePresenter and asks it to
 * refresh, so loadData has nothing to do. Pull-to-refresh, the empty layout's retry and load-more
 * all call the presenter. It answers through handleRefreshList, handleLoadMoreList or handleError.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.dao.presenter.subscribe.LeaveMessagePresenter;
import com.dravator.basic.dao.wrapper.subscribe.LeaveMessageWrapper;
import com.dravator.basic.me.adapter.LeaveMessageAdapter;

import java.util.ArrayList;

import app.filepicker.NavigationHelper;

@Route(path = "/me/activity/LeaveMessageFragment")
public class LeaveMessageFragment extends BaseLRecyclerViewFragment implements LeaveMessageWrapper.View {

    public LeaveMessagePresenter presenter;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new LeaveMessageAdapter(getActivity());
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        ARouter.getInstance().inject(this);
        // The presenter must exist before refresh is called below. setPresenter can later swap it
        // only for a LeaveMessagePresenter, because it casts.
        presenter = new LeaveMessagePresenter(getActivity(), this);
        recyclerView.removeItemDecoration(dividerDecoration);
        emptyLayout.setOnLayoutClickListener(this::retryLoad);
        emptyLayout.setErrorType(2);
        presenter.refresh();
    }


    /**
     * A failed load goes to the base handler: the error view (retried on click) when nothing is
     * listed, the footer's retry otherwise.
     */
    @Override
    public void handleError(boolean success, String tag, int code, String message) {
        super.handleError(code, message);
    }

    private void retryLoad(View view) {
        emptyLayout.setErrorType(2);
        presenter.refresh();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void loadMore() {
        presenter.loadMore();
    }

    @Override
    public void handleRefreshList(ArrayList<LeaveMessageBean> list) {
        // An empty refresh shows type 9. Otherwise type 4 is shown, and a page shorter than
        // pageSize ends paging, for example 5 items against a pageSize of 10.
        adapter.replaceList(true, list);
        recyclerView.refreshComplete(list.size());
        if (list.size() == 0) {
            emptyLayout.setErrorType(9);
        } else {
            emptyLayout.setErrorType(4);
            if (list.size() < pageSize) {
                recyclerView.setNoMore(true);
            }
        }
    }

    @Override
    public void handleLoadMoreList(ArrayList<LeaveMessageBean> list) {
        // New items go to replaceList with false, unlike the refresh case; the same short-page
        // rule ends load-more, and the empty layout is left as it is.
        adapter.replaceList(false, list);
        recyclerView.refreshComplete(list.size());
        if (list.size() < pageSize) {
            recyclerView.setNoMore(true);
        }
    }


    @Override
    public void itemClick(int position, Object item, View view) {
        // The detail screen is reached by route path and receives the entry's id and mediaId as
        // string extras under those keys.
        LeaveMessageBean bean = (LeaveMessageBean) item;
        Bundle bundle = new Bundle();
        bundle.putString("id",bean.getId());
        bundle.putString("mediaId",bean.getMediaId());
        NavigationHelper.startActivity("/subscribe/PrivateLettersDetailActivity",bundle);
    }

    @Override
    public void setPresenter(LeaveMessageWrapper.Presenter presenter) {
        this.presenter = ((LeaveMessagePresenter) presenter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released and nulled once the base teardown has run.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

}
