/*
 * Shows the signed-in user's translator messages in the refreshable list base. initData, onRefresh
 * and onLoadMore each call loadMessages, which builds a page request from the base class's pageNum
 * and pageSize plus the user's ID. On success, showMessages sets the no-more state, ends the
 * refresh, and either replaces the rows or appends to them depending on the base class's isRefresh
 * flag. On error the refresh ends and the empty view appears only if nothing is listed. Tapping a
 * row routes to the message detail page with that row's id.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.dao.model.params.BaseListParam;
import com.dravator.basic.dao.model.response.user.TranslationMsgListBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.TranslationMsgListAdapter;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import api.ConfigApiService;
import app.user.UserManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import observer.BaseObserver;
import schedulers.IoScheduler;

/**
 * 翻译提醒: the translator messages of the signed-in user, page by page (the second page of MyCKXXMsgActivity);
 * a row opens the message's detail.
 */
@Route(path = "/me/TranslationMessageFragment")
public class TranslationMessageFragment extends BaseRecyclerViewFragment<FragmentBaseRecyclerViewBinding> {

    @Nullable
    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Thin divider in color_ef, drawn after the last row as well.
        return new HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.color_ef)
                .sizeResId(R.dimen.size_0_5)
                .showLastDivider()
                .build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new TranslationMsgListAdapter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loadMessages();
    }

    public void loadMessages() {
        // Reads pageNum and pageSize at call time, so whatever paging state the base class has set
        // before this call decides which page is requested.
        BaseListParam param = new BaseListParam(pageNum);
        param.setPageSize(pageSize);
        param.setUserId(UserManager.getInstance().getUserId());
        RetrofitManager.getInstance().create(ConfigApiService.class)
                .getTranslatorMsgList(param.getMap())
                .map(body -> BasePresenter.parseList(body, TranslationMsgListBean.class))
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(context))
                .subscribe(new BaseObserver<List<TranslationMsgListBean>>() {
                    @Override
                    public void onNext(List<TranslationMsgListBean> list) {
                        showMessages(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Lets the base observer handle the error first, then stops the refresh.
                        // The empty view is shown only when the list holds no rows, so a failed
                        // load-more keeps the pages already shown.
                        super.onError(e);
                        finishRefreshLayout();
                        if (adapter.getItemCount() == 0) {
                            emptyLoadLayout.showEmpty();
                        }
                    }
                });
    }

    public void showMessages(List<TranslationMsgListBean> list) {
        // A short page ends paging. If pageSize were 20, a page of 12 messages turns on no-more,
        // while a full 20 leaves load-more available.
        noMoreData(list.size() < pageSize);
        finishRefreshLayout();
        // isRefresh, as set by the base class, chooses between replacing the rows and appending
        // this page to them.
        if (isRefresh) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
        // Checked after merging, so only a list that is empty overall shows the empty view.
        if (adapter.getItemCount() == 0) {
            emptyLoadLayout.showEmpty();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The detail page receives only the message's id under the key "id".
        TranslationMsgListBean item = (TranslationMsgListBean) adapter.getItem(position);
        ARouter.getInstance().build("/me/MyCKXXMsgDetailActivity")
                .withString("id", item.getId())
                .navigation();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The base method runs first, so any paging state it changes is in place when loadMessages
        // reads pageNum.
        super.onLoadMore(refreshLayout);
        loadMessages();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Same order as load-more: the base refresh handling runs before the first page is
        // requested.
        super.onRefresh(refreshLayout);
        loadMessages();
    }
}
