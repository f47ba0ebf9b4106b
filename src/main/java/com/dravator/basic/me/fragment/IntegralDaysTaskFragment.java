/*
 * Shows a single, unpaged list of daily integral tasks. loadData and pull-to-refresh both call
 * requestTask, which creates IntegralDaysTaskPresenter on first use and asks it for the tasks. The
 * presenter answers through handleIntegralDaysTaskResponse or handleError. With load-more turned
 * off, the whole list arrives in one response and replaces what is shown.
 */
package com.dravator.basic.me.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.response.integral.IntegralDaysTaskResponse;
import com.dravator.basic.dao.presenter.user.IntegralDaysTaskPresenter;
import com.dravator.basic.dao.wrapper.user.IntegralDaysTaskWrapper;
import com.dravator.basic.me.adapter.IntegralAdapter;

@Route(path = "/me/IntegralDaysTaskFragment")
public class IntegralDaysTaskFragment extends BaseLRecyclerViewFragment implements IntegralDaysTaskWrapper.View {
    public IntegralDaysTaskWrapper.Presenter presenter;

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
        // There is no paging: load-more is turned off here, and loadMore is left empty.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.removeItemDecoration(dividerDecoration);
        // The base divider is swapped for one that uses the core divider height and line colour
        // with dimen20 padding from this module's resources.
        DividerDecoration _dividerDecoration = new DividerDecoration.Builder(context)
                .setHeight(R.dimen.lrecyclerview_divider_height)
                .setPadding(com.dravator.basic.me.R.dimen.dimen20).setColorResource(R.color.common_line).build();
        recyclerView.addItemDecoration(_dividerDecoration);
    }

    @Override
    public void loadData() {
        requestTask();
    }

    @Override
    public void onRefresh() {
        requestTask();
    }

    private void requestTask() {
        // setPresenter may already have supplied a presenter; one is built here only when none is
        // set.
        if (presenter == null) {
            presenter = new IntegralDaysTaskPresenter(getContext(), this);
        }
        presenter.requestIntegralDaysTask();
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void handleError(boolean success, String tag, int code, String message) {
        super.handleError(code, message);
    }

    @Override
    public void handleIntegralDaysTaskResponse(IntegralDaysTaskResponse response) {
        // With no pages, pageSize is passed only to complete the refresh.
        recyclerView.refreshComplete(pageSize);
        // Type 4 is set first and replaced by type 9 only when the new list leaves the adapter
        // empty.
        emptyLayout.setErrorType(4);
        adapter.replaceList(true, response.getList());
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(9);
        }
    }

    @Override
    public void setPresenter(IntegralDaysTaskWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void itemClick(int position, Object item, View view) {

    }
}
