/*
 * Shows a paged list of live-news search results for searchKey. initData creates a presenter once,
 * choosing NewLivePlatformPresenter or LiveNewAppointmentPresenter from
 * AppConfigUtils.isNewLivePlatform(), and starts it. requestNewsList sends the base fragment's
 * pageNum, pageSize and the keyword to that presenter. Answers return through handleLiveResult,
 * which replaces rows on refresh and appends them otherwise, or through handleError. showNoContent
 * shows the base empty view when there is no keyword and a search-specific empty state when there
 * is one.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.dao.model.params.live.LiveNewSearchListParams;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;
import com.dravator.basic.dao.presenter.news.LiveNewAppointmentPresenter;
import com.dravator.basic.dao.presenter.news.NewLivePlatformPresenter;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;
import com.dravator.basic.news.adapter.LiveNewOnListAdapter;

import java.util.List;

import app.filepicker.NavigationHelper;

@Route(path = "/news/LiveNewSearchFragment")
public class LiveNewSearchFragment extends BaseNewsListFragment implements LiveNewAppointWrapper.View {


    /**
     * Restored from saved state under "searchKey"; when it is null or empty, showNoContent falls
     * back to the base empty view.
     */
    public String searchKey;
    public LiveNewAppointWrapper.Presenter presenter;

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new LiveNewOnListAdapter();
    }


    @Override
    public void initBundle(Bundle savedInstanceState) {
        // Read before delegating to super.initBundle, so searchKey is already set during anything
        // the base does there.
        if (savedInstanceState != null) {
            searchKey = savedInstanceState.getString("searchKey");
        }
        super.initBundle(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // An existing presenter, such as one injected through setPresenter, is kept; start() runs
        // only for a presenter created here.
        if (presenter == null) {
            if (AppConfigUtils.isNewLivePlatform()) {
                presenter = new NewLivePlatformPresenter(context, this,this);
            } else {
                presenter = new LiveNewAppointmentPresenter(context, this,this);
            }
            presenter.start();
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        // Destroys the presenter and clears the field, so a later initData call would build and
        // start a fresh one.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The cast relies on the adapter from getRecyclerAdapter holding LiveNewBean items.
        LiveNewBean liveNewBean = (LiveNewBean) adapter.getItem(position);
        NavigationHelper.openLiveNewsDetail(context, liveNewBean);
    }

    @Override
    public void requestNewsList() {
        super.requestNewsList();
        // The keyword is sent as stored and may be null; presenter must already exist, which
        // initData arranges.
        LiveNewSearchListParams liveAppointListParams = new LiveNewSearchListParams();
        liveAppointListParams.setPageNum(pageNum);
        liveAppointListParams.setPageSize(pageSize);
        liveAppointListParams.setKeyword(searchKey);
        presenter.requestSearchLiveList(liveAppointListParams);
    }


    @Override
    public void handleLiveResult(NewsLiveContentResult result) {
        if (result != null) {
            List<LiveNewBean> list = result.getList();
            // On refresh, a non-empty page replaces all rows and an empty or null page shows the
            // empty state. On load-more, an empty page leaves the existing rows untouched. Every
            // branch ends with finishRefreshLayout.
            if (isRefresh) {
                if (list != null && !list.isEmpty()) {
                    adapter.setList(list);
                } else {
                    showNoContent();
                }
                finishRefreshLayout();
            } else {
                if (list != null && !list.isEmpty()) {
                    adapter.addData(list);
                }
                finishRefreshLayout();
            }
        } else {
            showNoContent();
            finishRefreshLayout();
        }
    }


    @Override
    public void handleError(boolean isShowDialog, String errorType, int errorCode, String msg) {
        // Switches to the empty state and, like handleLiveResult, calls finishRefreshLayout.
        showNoContent();
        finishRefreshLayout();
    }


    @Override
    public void setPresenter(LiveNewAppointWrapper.Presenter presenter) {
        // Storing an injected presenter here makes initData skip creating and starting its own.
        this.presenter = presenter;
    }

    @Override
    public void showNoContent() {
        // Example: searchKey "" uses the base empty view; searchKey "abc" makes nestedScrollView
        // visible and sets emptyView to error type 7.
        if (TextUtils.isEmpty(searchKey)) {
            super.showNoContent();
        } else {
            ((FragmentBaseNewsListBinding) viewBinding).nestedScrollView.setVisibility(View.VISIBLE);
            ((FragmentBaseNewsListBinding) viewBinding).emptyView.setErrorType(7);
        }
    }


}
