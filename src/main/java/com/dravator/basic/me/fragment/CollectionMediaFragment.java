/*
 * Lists the user's collected media as a paged list and lets them delete entries. Refresh and
 * load-more go to CollectionMediaPresenter, which answers through handleRefreshList,
 * handleLoadMoreList, handleDeleteSuccess and handleError. Each result updates the adapter, the
 * list footer, the empty layout and the hosting MyCollectActivity's state. A delete is sent from
 * the adapter's click listener, and the row leaves the list only when handleDeleteSuccess reports
 * its id. Tapping a row instead opens the item by its id.
 */
package com.dravator.basic.me.fragment;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.response.user.CollectionMediaBean;
import com.dravator.basic.dao.presenter.user.CollectionMediaPresenter;
import com.dravator.basic.dao.wrapper.user.CollectionMediaWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.MyCollectActivity;
import com.dravator.basic.me.adapter.CollectionMediaAdapter;

import java.util.ArrayList;

import app.filepicker.NavigationHelper;

@Route(path = "/me/activity/CollectionMediaFragment")
public class CollectionMediaFragment extends BaseLRecyclerViewFragment implements CollectionMediaWrapper.View {

    /**
     * Created in initRecyclerView and cleared in onDestroy. setPresenter can also replace it, but
     * only with a CollectionMediaPresenter, because it casts.
     */
    public CollectionMediaPresenter presenter;

    public static CollectionMediaFragment newInstance() {
        return new CollectionMediaFragment();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new CollectionMediaAdapter(getActivity());
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        ARouter.getInstance().inject(this);
        emptyLayout.setErrorType(2);
        recyclerView.removeItemDecoration(dividerDecoration);
        ((CollectionMediaAdapter) adapter).setClickListener(new CollectionMediaAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(CollectionMediaBean data, int position) {
                // The listener is registered before the presenter is built at the end of this
                // method, and onDestroy nulls it again; in both cases this check skips the delete.
                // A missing data object sends an empty media id.
                if (presenter != null) {
                    presenter.deleteCollection(data.getId(),
                            data.getData() != null ? data.getData().getMediaId() : "");
                }
                // This reads the count as it is at click time; the row itself is removed only in
                // handleDeleteSuccess.
                if (adapter.getItemCount()==0){
                    emptyLayout.setErrorType(14);
                }
            }
        });
        presenter = new CollectionMediaPresenter(getActivity(), this);
        emptyLayout.setOnLayoutClickListener(this::retryLoad);
    }


    @Override
    public void handleError(boolean success, String tag, int code, String message) {
        // Only the code and message reach the base handler; success and tag are dropped.
        super.handleError(code, message);
    }

    /**
     * Puts the empty layout back to type 2, the state initRecyclerView starts in, and then asks
     * the presenter to refresh.
     */
    private void retryLoad(View view) {
        emptyLayout.setErrorType(2);
        presenter.refresh();
    }

    @Override
    public void loadData() {
        presenter.refresh();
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
    public void handleRefreshList(ArrayList<CollectionMediaBean> list) {
        adapter.replaceList(true, list);
        // After the list is replaced, the hosting activity is told whether any items remain.
        // getActivity must return a MyCollectActivity, or the cast throws.
        recyclerView.refreshComplete(list.size());
        ((MyCollectActivity)getActivity()).changeState(adapter.getDataList().size()>0);
        // An empty refresh shows type 14, the same type the delete listener uses when the list
        // runs out.
        if (list.size() == 0) {
            emptyLayout.setErrorType(14);
        } else {
            emptyLayout.setErrorType(4);
            // A page shorter than pageSize is taken as the last page. With a pageSize of 10, a
            // refresh that returns 7 items switches the footer to no-more.
            if (list.size() < pageSize) {
                recyclerView.setNoMore(true);
            }
        }
    }
    /**
     * True only when an adapter exists and holds at least one item.
     */
    public boolean hasData(){
        return adapter!=null&&adapter.getDataList().size()>0;
    }
    @Override
    public void handleLoadMoreList(ArrayList<CollectionMediaBean> list) {
        adapter.replaceList(false, list);
        recyclerView.refreshComplete(list.size());
        if (list.size() < pageSize) {
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void handleDeleteSuccess(CommonResponse response, String id) {
        // Removes every entry whose id equals the deleted id; TextUtils.equals treats two nulls as
        // equal.
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            if (TextUtils.equals(((CollectionMediaBean) adapter.getDataList().get(i)).getId(),id)){
                adapter.getDataList().remove(i);
                adapter.notifyDataSetChanged();
            }
        }
        ((MyCollectActivity)getActivity()).changeState(adapter.getDataList().size()>0);
        // Once the last entry is gone, the no-collection text is shown; the activity has already
        // been told the list is empty.
        if (adapter.getDataList().size()==0){
            emptyLayout.showErrorType(9,getString(R.string.m_string_no_collection));
        }
    }

    /**
     * Switches the adapter into or out of edit mode. Calls made before an adapter exists are
     * ignored.
     */
    public void handleEditState(boolean isEdit) {
        if (adapter != null) {
            ((CollectionMediaAdapter)adapter).setEditMode(isEdit);
        }
    }

    @Override
    public void itemClick(int position, Object item, View view) {
        // The title is passed as the name only when the bean carries a data object; otherwise null
        // is passed.
        CollectionMediaBean bean = (CollectionMediaBean) item;
        String mediaName = null;
        if (bean.getData()!=null){
            mediaName = bean.getData().getTitle();
        }
        NavigationHelper.openNewsById(context, bean.getId(),
                bean.getContentType(), bean.getmListpattern(), mediaName);

    }

    @Override
    public void setPresenter(CollectionMediaWrapper.Presenter presenter) {
        // The cast throws for any presenter that is not a CollectionMediaPresenter.
        this.presenter = ((CollectionMediaPresenter) presenter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing and nulling the presenter makes the delete listener's null check skip any
        // later clicks.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

}
