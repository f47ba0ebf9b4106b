/*
 * Shows the user's integral detail entries, twenty per page. loadData sets up the request params
 * and IntegralDetailPresenter, then either loads page 1 or, for a user who is not logged in, hides
 * the list and shows the bind-phone prompt. Refresh and load-more both go through loadPage.
 * handleIntegral takes the page number from the response to choose between replacing and appending
 * and to decide whether more pages remain. Failures are toasted, and only those tagged with
 * IntegralDetailLogic's class name change the empty layout.
 */
package com.dravator.basic.me.fragment;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.logic.integral.IntegralDetailLogic;
import com.dravator.basic.dao.model.params.user.IntegralDetailParams;
import com.dravator.basic.dao.model.response.integral.IntegralDetailBaseResponse;
import com.dravator.basic.dao.presenter.user.IntegralDetailPresenter;
import com.dravator.basic.dao.wrapper.user.IntegralDetailWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.IntegralAdapter;

import app.user.UserManager;

@Route(path = "/me/activity/IntegralFragment")
public class IntegralFragment extends BaseLRecyclerViewFragment implements IntegralDetailWrapper.View {
    public IntegralDetailPresenter presenter;
    /**
     * Built once by initParams; loadPage overwrites its page number and size before each request.
     */
    public IntegralDetailParams params;

    @Override
    public int getContentView() {
        return R.layout.fragment_integral;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new IntegralAdapter(getActivity());
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        recyclerView.removeItemDecoration(dividerDecoration);
        DividerDecoration _dividerDecoration = new DividerDecoration.Builder(context)
                .setHeight(com.dravator.basic.core.R.dimen.lrecyclerview_divider_height)
                .setPadding(R.dimen.dimen20).setColorResource(com.dravator.basic.core.R.color.common_line).build();
        recyclerView.addItemDecoration(_dividerDecoration);
    }

    @Override
    public void loadData() {
        ARouter.getInstance().inject(this);
        // initParams and the null check below keep a single params object and a single presenter
        // even if loadData runs again.
        initParams();
        if (presenter == null) {
            presenter = new IntegralDetailPresenter(getActivity(), this);
        }
        emptyLayout.setOnLayoutClickListener(this::retryLoad);
        if (UserManager.getInstance().isLogin()) {
            emptyLayout.setErrorType(2);
            loadPage(1);
            // The list is made visible here because a not-logged-in pass hides it.
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.showErrorType(9, getResources().getString(R.string.bind_phone_prompt));
        }
    }

    /**
     * Shows type 2, then reloads page 1 through onRefresh.
     */
    private void retryLoad(View view) {
        emptyLayout.setErrorType(2);
        onRefresh();
    }

    public final void initParams() {
        if (params == null) {
            params = new IntegralDetailParams();
            params.setPageNum(1);
            params.setPageSize(20);
        }
    }

    @Override
    public void onRefresh() {
        loadPage(1);
    }

    @Override
    public void loadMore() {
        // pageIndex is incremented before the request; handleIntegral then sets it to the page
        // number the response reports.
        loadPage(++pageIndex);
    }

    @Override
    public void handleError(boolean success, String tag, int code, String message) {
        // Every error is toasted whatever its tag; errors from other logic leave the empty layout
        // unchanged.
        ToastUtils2.show(message);
        if (TextUtils.equals(tag, IntegralDetailLogic.class.getName())) {
            emptyLayout.setErrorType(1);
        }
    }

    @Override
    public void itemClick(int position, Object item, View view) {

    }

    @Override
    public void setPresenter(IntegralDetailWrapper.Presenter presenter) {
        this.presenter = ((IntegralDetailPresenter) presenter);
    }

    @Override
    public void handleIntegral(IntegralDetailBaseResponse data) {
        // On page 1 the list is replaced, and any higher page is appended. A response reporting
        // pageNum 3 of 3 pages sets no-more; page 2 of 3 leaves loading open.
        pageIndex = data.getPageNum();
        adapter.replaceList(pageIndex == 1, data.getList());
        recyclerView.refreshComplete(pageSize);
        recyclerView.setNoMore(pageIndex >= data.getPages());
        // Type 9 is chosen from the size of the page just received, not from the whole list.
        if (data.getList().size() == 0) {
            emptyLayout.setErrorType(9);
        } else {
            emptyLayout.setErrorType(4);
        }
    }

    /**
     * Needs loadData to have run first, because loadData builds the presenter. The page size is
     * reset to 20 on every call, matching initParams.
     */
    public final void loadPage(int pageNum) {
        if (params != null) {
            params.setPageNum(pageNum);
            params.setPageSize(20);
        }
        presenter.requestIntegral(params);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released and nulled; another loadData call would build a new one.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

}
