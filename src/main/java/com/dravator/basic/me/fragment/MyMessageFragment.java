/*
 * Lists the user's push messages page by page and opens each one when tapped. PushMessagePresenter
 * fetches the base class's pageNum on first load, refresh and load-more. It reports back through
 * showPushMessageList, handleError and hideLoading. Messages of type "1" open a push detail screen
 * carrying the whole entity; all others become a NewsItemBean and open as news.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.PushMsgChildEntity;
import com.dravator.basic.dao.presenter.user.PushMessagePresenter;
import com.dravator.basic.dao.wrapper.user.PushMessageWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.PushMessageAdapter;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import app.filepicker.NavigationHelper;

/**
 * 我的消息列表页面
 */
@Route(path = "/me/MyMessageFragment")
public class MyMessageFragment extends BaseRecyclerViewFragment<FragmentBaseRecyclerViewBinding>
        implements PushMessageWrapper.View {

    public PushMessagePresenter pushPresenter;

    @Override
    public void setPresenter(PushMessageWrapper.Presenter presenter) {
        this.pushPresenter = (PushMessagePresenter) presenter;
    }

    @Nullable
    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Uses color_ef at size_0_5 and also draws a divider after the last row.
        return new HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.color_ef)
                .sizeResId(R.dimen.size_0_5)
                .showLastDivider()
                .build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new PushMessageAdapter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A presenter already supplied through setPresenter is kept; one is only created when none
        // exists.
        if (pushPresenter == null) {
            pushPresenter = new PushMessagePresenter(context, this);
        }
        pushPresenter.getPushList(pageNum);
    }

    @Override
    public void handleError(boolean isUserList, String url, int errorType, String msg) {
        ToastUtils.showShort(msg);
        // The empty view is shown only when no rows are loaded, so a failed load-more keeps the
        // current list visible.
        if (adapter.getItemCount() == 0) {
            emptyLoadLayout.showEmpty();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PushMsgChildEntity childEntity = (PushMsgChildEntity) adapter.getItem(position);
        // A null type falls to the else branch, since the constant is the receiver of equals.
        if ("1".equals(childEntity.getType())) {
            ARouter.getInstance().build("/me/PushDetailActivity")
                    .withParcelable("PUSH_DETAIL", childEntity)
                    .navigation();
        } else {
            // Only content id, content type, title and url are carried over to the news item.
            NewsItemBean newsItemBean = new NewsItemBean(childEntity.getContentId(),
                    childEntity.getContentType());
            newsItemBean.setTitle(childEntity.getTitle());
            newsItemBean.setUrl(childEntity.getUrl());
            NavigationHelper.openNewsItem(context, newsItemBean);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The base class handles the event first, so pageNum is read after its own handling.
        super.onLoadMore(refreshLayout);
        pushPresenter.getPushList(pageNum);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // As with load-more, super runs before pageNum is read for the request.
        pushPresenter.getPushList(pageNum);
    }


    @Override
    public void showPushMessageList(List<PushMsgChildEntity> nodeList, boolean noMoreData) {
        // The no-more flag is applied before the list changes, whatever the page holds.
        noMoreData(noMoreData);
        if (nodeList != null && nodeList.size() != 0) {
            // A refresh replaces the adapter contents and a load-more appends to them.
            if (isRefresh) {
                adapter.setList(nodeList);
            } else {
                adapter.addData(nodeList);
            }
        } else if (isRefresh && adapter.getItemCount() == 0) {
            emptyLoadLayout.showEmpty();
        }
    }

    @Override
    public void hideLoading() {
        // Stops the refresh layout's indicator when the presenter reports that loading has ended.
        finishRefreshLayout();
    }
}
