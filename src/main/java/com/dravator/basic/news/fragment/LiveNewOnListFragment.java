/*
 * Shows one state of live items as a vertical list with dividers, set up from the fragment
 * arguments. If the arguments carry a non-empty "liveOnList", initData shows it at once; otherwise
 * it requests the first page. Every refresh or load more calls requestData, which uses the channel
 * alias when there is one. Pages arrive in handleLiveResult and pass through showLiveList, which
 * replaces or appends depending on isRefresh.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;
import com.dravator.basic.dao.presenter.news.LiveNewAppointmentPresenter;
import com.dravator.basic.dao.presenter.news.NewLivePlatformPresenter;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.LiveNewOnListAdapter;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.NavigationHelper;

@Route(path = "/news/fragment/LiveNewOnListFragment")
public class LiveNewOnListFragment extends BaseNewsListFragment implements LiveNewAppointWrapper.View {
    public LiveNewAppointWrapper.Presenter presenter;
    /**
     * Read from "STATE" with default 2 and passed unchanged as the state argument of both list
     * requests.
     */
    public int state;
    public String channelAlias;
    public List<LiveNewBean> liveList;

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // With a null bundle the fields keep their Java defaults, so state stays 0 rather than 2,
        // and channelAlias and liveList stay null.
        if (bundle != null) {
            state = bundle.getInt("STATE", 2);
            channelAlias = bundle.getString("channel_alias");
            liveList = bundle.getParcelableArrayList("liveOnList");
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
        // A preloaded list is shown without any request; only later refreshes and load mores go to
        // the presenter.
        if (liveList != null && !liveList.isEmpty()) {
            showLiveList(liveList);
        } else {
            requestData();
        }
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.dimen0_5)
                .marginResId(R.dimen.dimen12)
                .drawable(R.drawable.shape_divider)
                .build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new LiveNewOnListAdapter();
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
        LiveNewBean newsItemBean = (LiveNewBean) adapter.getItem(position);
        NavigationHelper.openLiveNewsDetail(context, newsItemBean);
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
        // An empty or null alias uses the plain live list; any other alias uses the column list
        // for that alias.
        if (TextUtils.isEmpty(channelAlias)) {
            presenter.requestLiveList(pageNum, pageSize, state, 2);
        } else {
            presenter.requestColumnLiveList(channelAlias, pageNum, pageSize, state, 2);
        }
    }

    @Override
    public void handleLiveResult(NewsLiveContentResult newsContentResult) {
        // A null result only stops the indicator and leaves the list as it was.
        finishRefreshLayout();
        if (newsContentResult != null) {
            showLiveList(newsContentResult.getList());
        }
    }

    @Override
    public void handleError(boolean refresh, String errorMsg, int errorCode, String tag) {
        finishRefreshLayout();
        // On error the no-content view appears only when the adapter holds nothing, so a failed
        // load more keeps the items already shown.
        if (adapter.getItemCount() == 0) {
            showNoContent();
        }

    }

    public void showLiveList(List<LiveNewBean> liveList) {
        // The empty layout is hidden first; the empty-list branch below shows it again when
        // needed.
        hideEmptyLayout();
        finishRefreshLayout();
        // isRefresh decides between adapter.setList and adapter.addData for a non-empty list.
        if (liveList != null && !liveList.isEmpty()) {
            if (isRefresh) {
                adapter.setList(liveList);
            } else {
                adapter.addData(liveList);
            }
        } else {
            // An empty page while loading more leaves the current items alone. On refresh it
            // clears the list and shows no content when nothing is left.
            if (isRefresh) {
                adapter.setList(new ArrayList<>());
                if (adapter.getItemCount() == 0) {
                    showNoContent();
                }
            }
        }
    }
}
