/*
 * Lists the user's collected news page by page in the list fragment base. onRefresh and loadMore
 * both go through loadPage, which requests one page on an IO thread and hands the parsed
 * CollectionBean list to handlePage on the main thread. handlePage records the page number,
 * updates the rows, and sets the empty view or the no-more flag. A row's delete button calls
 * cancelCollection, which on success drops the matching rows locally instead of reloading. When
 * the host is MyCollectActivity, both paths tell it through changeState whether any rows remain.
 */
package com.dravator.basic.me.fragment;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.MyCollectActivity;
import com.dravator.basic.me.adapter.CollectionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.NewsApiService;
import app.filepicker.NavigationHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The news the user collected, page by page; in edit mode a row's delete button cancels the
 * collection.
 */
@Route(path = "/me/activity/CollectionFragment")
public class CollectionFragment extends BaseLRecyclerViewFragment {

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new CollectionAdapter(getActivity());
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        // Sets the empty layout's starting type and removes the base class's divider before wiring
        // the delete listener.
        emptyLayout.setErrorType(2);
        recyclerView.removeItemDecoration(dividerDecoration);
        ((CollectionAdapter) adapter).setClickListener((data, position) -> cancelCollection(data.getId()));
        // Tapping the empty layout resets it to the same type set above and reloads from page 1.
        emptyLayout.setOnLayoutClickListener(v -> {
            emptyLayout.setErrorType(2);
            onRefresh();
        });
    }

    @Override
    public void loadData() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        loadPage(1);
    }

    @Override
    public void loadMore() {
        // pageIndex only advances in handlePage, so a failed load-more leaves it unchanged. With
        // pageIndex 3, loadMore asks for page 4; if that fails, the next loadMore asks for page 4
        // again.
        loadPage(pageIndex + 1);
    }

    private void loadPage(int page) {
        // Page number and page size are sent as strings on top of the base parameter map.
        HashMap<String, String> params = new BaseParam().getMap();
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize2));
        RetrofitManager.getInstance().create(NewsApiService.class)
                .getCollectList(params)
                .map(body -> BasePresenter.parseList(body, CollectionBean.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(context))
                .subscribe(list -> handlePage(page, list), e -> {
                    // Calls refreshComplete on failure too, as handlePage does on success, before
                    // passing the error code and message to handleError.
                    recyclerView.refreshComplete(pageSize2);
                    handleError(BasePresenter.errorCode(e), e.getMessage());
                });
    }

    private void handlePage(int page, List<CollectionBean> list) {
        // Recorded only once a page has actually arrived, which is what makes a failed load retry
        // the same page.
        pageIndex = page;
        // Passes page == 1 as the flag that separates a fresh first page from a following one.
        adapter.replaceList(page == 1, list);
        recyclerView.refreshComplete(list.size());
        if (getActivity() instanceof MyCollectActivity) {
            ((MyCollectActivity) getActivity()).changeState(hasData());
        }
        // Checks the adapter's whole list rather than this page, so an empty later page does not
        // replace the rows already shown with the empty view.
        if (adapter.getDataList().isEmpty()) {
            emptyLayout.showErrorType(9, getString(R.string.m_string_no_collection));
        } else {
            emptyLayout.setErrorType(4);
            // A short page ends paging. If pageSize2 were 10, a page of 7 rows sets no-more. A
            // full page of 10 leaves paging on, so an exact multiple costs one more request.
            recyclerView.setNoMore(list.size() < pageSize2);
        }
    }

    private void cancelCollection(String id) {
        HashMap<String, String> params = new BaseParam().getMap();
        // The content ID is the bean's getId value, the same value removeRow matches on
        // afterwards.
        params.put("contentId", id);
        RetrofitManager.getInstance().create(NewsApiService.class)
                .cancelCollect(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(context))
                .subscribe(r -> removeRow(id), e -> ToastUtils2.show(e.getMessage()));
    }

    private void removeRow(String id) {
        // Iterates over a copy so removing from the adapter's list does not disturb the loop.
        // Every row with a matching ID is removed, duplicates included.
        List<Object> rows = new ArrayList<>(adapter.getDataList());
        for (Object row : rows) {
            if (TextUtils.equals(((CollectionBean) row).getId(), id)) {
                adapter.getDataList().remove(row);
            }
        }
        adapter.notifyDataSetChanged();
        if (getActivity() instanceof MyCollectActivity) {
            ((MyCollectActivity) getActivity()).changeState(hasData());
        }
        // Once the last row is cancelled, the no-collection view is shown without another request.
        if (adapter.getDataList().isEmpty()) {
            emptyLayout.showErrorType(9, getString(R.string.m_string_no_collection));
        }
    }

    public boolean hasData() {
        // Returns false before the adapter exists, so the host can ask at any time.
        return adapter != null && adapter.getDataList().size() > 0;
    }

    /**
     * Called by the host to switch edit mode; nothing happens before the adapter exists.
     */
    public void handleEditState(boolean isEdit) {
        if (adapter != null) {
            ((CollectionAdapter) adapter).setEditMode(isEdit);
        }
    }

    @Override
    public void itemClick(int position, Object item, View view) {
        // The row's item is cast to CollectionBean. Its ID, content type, list pattern and title
        // decide which news page opens.
        CollectionBean bean = (CollectionBean) item;
        NavigationHelper.openNewsById(context, bean.getId(), bean.getContentType(), bean.getMListpattern(), bean.getTitle());
    }
}
