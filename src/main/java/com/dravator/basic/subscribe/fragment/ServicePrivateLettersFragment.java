/*
 * Lists private letters for the signed-in user's media account, page by page. loadData creates the
 * presenter and sends the first request with the user id and media id taken from UserManager.
 * handleQueryGiveMeMessage fills the adapter and switches between the list and a scroll view
 * holding the empty state, while handleError shows a toast. A row tap opens the letter detail
 * page.
 */
package com.dravator.basic.subscribe.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.params.subscribe.QueryMessageByMediaParams;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaBean;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaListBean;
import com.dravator.basic.dao.presenter.subscribe.MediaPLettersListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaPLettersListWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.MediaCommonAdapter;

import app.user.UserManager;

import app.filepicker.NavigationHelper;

@Route(path = "/subscribe/fragment/ServicePrivateLettersFragment")
public class ServicePrivateLettersFragment extends BaseLRecyclerViewFragment implements
        MediaPLettersListWrapper.View {
    public MediaPLettersListPresenter presenter;
    public MediaCommonAdapter mediaAdapter;
    public NestedScrollView nestedScrollView;

    public static ServicePrivateLettersFragment newInstance() {
        return (ServicePrivateLettersFragment) ARouter.getInstance().build("/subscribe/fragment/ServicePrivateLettersFragment").navigation();
    }

    @Override
    public void setPresenter(MediaPLettersListWrapper.Presenter presenter) {
            this.presenter = (MediaPLettersListPresenter) presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Always builds a new presenter, replacing any set through setPresenter. nestedScrollView is
     * used without a null check, so initRecyclerView must have bound it first.
     */
    @Override
    public void loadData() {
        presenter = new MediaPLettersListPresenter(hostActivity, this);
        nestedScrollView.setOnClickListener(this::onEmptyViewClick);
        requestMessages();
    }

    /**
     * Retry from the empty area: shows state 2 and reloads from page 1.
     */
    private void onEmptyViewClick(View v) {
        emptyLayout.setErrorType(2);
        onRefresh();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_not_matche_list;
    }

    /**
     * The scroll view is bound before super.initRecyclerView; the divider needs the recyclerView,
     * so it is added after.
     */
    @Override
    public void initRecyclerView() {
        nestedScrollView = rootView.findViewById(R.id.nestedscrollview);
        super.initRecyclerView();
        recyclerView.addItemDecoration(new DividerDecoration.Builder(context)
                .setHeight(R.dimen.dp_6)
                .setColor(Color.parseColor("#33E5E5E5"))
                .build());
    }

    /**
     * Type 208 is set when the adapter is created, before any data arrives.
     */
    @Override
    public BaseRecyclerAdapter createAdapter() {
        mediaAdapter = new MediaCommonAdapter(hostActivity);
        mediaAdapter.setType(208);
        return mediaAdapter;
    }

    /**
     * Restarts from page 1, while loadMore sends whatever pageIndex the last non-empty result
     * left.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestMessages();
    }

    @Override
    public void loadMore() {
        requestMessages();
    }


    /**
     * data is the row's QueryMessageByMediaListBean; its id and media id are passed to the detail
     * page.
     */
    @Override
    public void itemClick(int i, Object data, View view) {
        QueryMessageByMediaListBean item = (QueryMessageByMediaListBean) data;
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getId());
        bundle.putString("mediaId", item.getMediaId());
        // the desk's list: the detail opens with the answer box, as a pushed letter does for the account
        bundle.putString("MESSAGE", "MESSAGE");
        NavigationHelper.startActivity("/subscribe/PrivateLettersDetailActivity",
                bundle);
    }

    /**
     * Clears the empty layout and ends the refresh indicator. If rows remain, paging is marked
     * finished and the list stays; otherwise the scroll view shows the empty-error state.
     */
    @Override
    public void handleError(boolean model, String errorCode, int errorType, String message) {
        hideEmptyLayout();
        ToastUtils2.show(message);
        recyclerView.refreshComplete(pageSize2);
        if (mediaAdapter.getDataList().size() > 0) {
            recyclerView.setNoMore(true);
            nestedScrollView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            nestedScrollView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            showEmptyError();
        }
    }

    /**
     * The flag tells the adapter whether this is page 1. pageIndex advances only while the adapter
     * holds rows, so an empty first result keeps it at 1 and the next refresh or retry asks for
     * page 1 again.
     */
    @Override
    public void handleQueryGiveMeMessage(QueryMessageByMediaBean bean) {
        mediaAdapter.replaceList(pageIndex == 1, bean.getList());
        recyclerView.refreshComplete(pageSize2);
        if (mediaAdapter.getDataList().size() > 0) {
            nestedScrollView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            pageIndex++;
        } else {
            nestedScrollView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            showErrorMessage("");
        }
    }

    /**
     * The page size is pageSize2, the same value handed to refreshComplete; with no presenter,
     * nothing is sent.
     */
    public final void requestMessages() {
        if (presenter != null) {
            QueryMessageByMediaParams params = new QueryMessageByMediaParams();
            params.setUserId(UserManager.getInstance().getUserId());
            params.mediaId = UserManager.getInstance().getMediaId();
            params.pageSize = pageSize2;
            params.pageNum = pageIndex;
            presenter.queryMessageByMedia(params);
        }
    }

    /**
     * Destroys and clears the presenter, so later requestMessages calls send nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

}
