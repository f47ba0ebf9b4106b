/*
 * Lists live items and lets the user book or cancel each one from the row's operate button. Rows
 * come from the previewList argument when it has items, otherwise from LiveAppointmentPresenter,
 * whose pages pass through handleLiveResult and showList; there, distinct drops items already
 * shown. Booking state is held in two places, the live bean's flag and the ids stored by
 * LocalDataManager. The book and cancel handlers update both and redraw the row with payload 666.
 * onResume reloads one row's flag from local storage after that row was opened, and login events
 * redraw every data row the same way.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.news.LiveAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.LiveAppointmentAdapter;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.filepicker.NavigationHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/me/fragment/LiveAppointmentFragment")
public class LiveAppointmentFragment extends BaseRecyclerViewFragment<FragmentBaseNewsListBinding> implements LiveAppointWrapper.View, OnItemChildClickListener {

    /**
     * Read from the "type" argument and passed to the adapter and to requestList.
     */
    public int listType;
    public LiveAppointWrapper.Presenter presenter;
    /**
     * Items shown since the last refresh; distinct uses them to drop repeats across pages.
     */
    public Set<NewsItemBean> seenItems;
    /**
     * -1 means no opened row is waiting to be resynced in onResume.
     */
    public int clickedPosition = -1;
    public List<NewsItemBean> previewList;//如果首页直播预约列表不空，则直接拿来用
    public LocalDataManager manager;

    /**
     * Removes from the caller's list, in place, any item already in seenItems and records the
     * rest; a refresh starts with an empty set. For example, page 1 brings A and B and page 2
     * brings B and C, so B is removed and only C is appended. Matching follows NewsItemBean's
     * equals and hashCode, as HashSet requires.
     */
    private void distinct(List<NewsItemBean> result) {
        if (result == null || result.isEmpty())
            return;
        if (isRefresh) {
            if (seenItems == null)
                seenItems = new HashSet<>();
            else seenItems.clear();
        }
        Iterator<NewsItemBean> iterator = result.iterator();
        while (iterator.hasNext()) {
            NewsItemBean bean = iterator.next();
            if (seenItems.contains(bean)) {
                iterator.remove();
            } else {
                seenItems.add(bean);
            }
        }
    }

    private void checkEmpty() {
        if (adapter.getData().size() == 0) {
            showNoContent();
        }
    }

    @Override
    public void initBundle(Bundle args) {
        // Both values are read before the base class handles the arguments.
        if (args != null) {
            listType = args.getInt("type");
            previewList = args.getParcelableArrayList("livePreviewList");
        }
        super.initBundle(args);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The manager and presenter are built before any rows are shown, because the row handlers
        // use both.
        manager = new LocalDataManager(context);
        emptyLoadLayout.showLoading();
        presenter = new LiveAppointmentPresenter(context, this, this);
        // A preview list with items is shown as it is, and no request is made for this first page.
        if (previewList != null && !previewList.isEmpty()) {
            emptyLoadLayout.showContent();
            showList(previewList);
        } else {
            requestList();
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new HorizontalDividerItemDecoration
                .Builder(context)
                .sizeResId(R.dimen.dimen0_5)
                .marginResId(R.dimen.dimen34, R.dimen.dimen16)
                .drawable(R.color.color_ee)
                .build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new LiveAppointmentAdapter(context, listType);
    }

    @Override
    public void onClickEmptyLayout() {
        super.onClickEmptyLayout();
        requestList();
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestList();
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestList();
    }

    public final void requestList() {
        // Page size is 60 for type 2 and 10 otherwise; the third argument is 2 for type 1 and 1
        // for every other type. So type 1 requests (pageNum, 10, 2, 1) and type 2 requests
        // (pageNum, 60, 1, 2).
        presenter.requestLiveList(pageNum, listType == 2 ? 60 : 10,
                listType != 1 ? 1 : 2, listType);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only the operate button acts, and only when needLogin returns false.
        if (view.getId() == R.id.iv_operate) {
            if (!NavigationHelper.needLogin()) {
                NewsItemBean item = (NewsItemBean) adapter.getItem(position);
                if (item != null) {
                    NewsLiveBean liveBean = item.getLiveBean();
                    if (liveBean != null) {
                        // A live counts as booked if the server flag is 1 or the id is stored
                        // locally. The flag on the bean is flipped only once the server confirms.
                        if (liveBean.getIsAppointment() == 1 || manager.isAppointed(item.getId())) {
                            presenter.cancelAdvance(liveBean.getId(), position);
                        } else {
                            //预约操作
                            presenter.doAdvance(liveBean.getId(), position);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        NewsItemBean item = (NewsItemBean) adapter.getItem(position);
        NavigationHelper.openNewsItem(context, item);
        // The position is remembered so that onResume can reload this row's booking flag when the
        // fragment resumes.
        clickedPosition = position;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        // Redraws every data row, skipping header views, with the same partial-update payload 666
        // the booking handlers use.
        adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount(), adapter.getData().size(), 666);
    }

    @Override
    public void handleDoAdvance(int position) {
        // Marks the row booked in both the bean and local storage before redrawing it, so the
        // click check and onResume agree.
        NewsItemBean item = (NewsItemBean) adapter.getItem(position);
        String id = item.getId();
        item.getLiveBean().setIsAppointment(1);
        manager.addAppointment(id);
        adapter.notifyItemChanged(position, 666);
        ToastUtils.showShort("预约成功");
    }

    @Override
    public void handleCancelAdvance(int position) {
        // Mirrors handleDoAdvance: the flag is set to 0 and the stored id is removed.
        NewsItemBean item = (NewsItemBean) adapter.getItem(position);
        String id = item.getId();
        item.getLiveBean().setIsAppointment(0);
        manager.removeAppointment(id);
        ToastUtils.showShort("已取消预约");
        adapter.notifyItemChanged(position, 666);
    }

    @Override
    public void handleLiveResult(NewsContentResult result) {
        // A null result is handled as an empty last page: no-more is set, and showList(null)
        // clears the list on a refresh.
        if (result == null) {
            emptyLoadLayout.showEmpty(R.drawable.ic_no_data, "暂无内容~");
            noMoreData(true);
            showList(null);
        } else {
            emptyLoadLayout.showContent();
            noMoreData(result.noMoreData());
            showList(result.getList());
        }
        // Runs after either branch, so an empty adapter always ends on the no-content view.
        checkEmpty();
    }

    public final void showList(List<NewsItemBean> list) {
        // An empty page during load-more leaves the list unchanged; during a refresh it clears the
        // list and shows the no-content view.
        hideEmptyLayout();
        finishRefreshLayout();
        if (list == null || list.isEmpty()) {
            if (isRefresh) {
                adapter.setList(new ArrayList<>());//目的是清空集合内容
                if (adapter.getItemCount() == 0) {
                    showNoContent();
                }
            }
        } else {
            // distinct runs before the list reaches the adapter, so repeated items are never
            // added.
            distinct(list);
            if (isRefresh) {
                adapter.setList(list);
            } else {
                adapter.addData(list);
            }
        }
    }

    public void hideEmptyLayout() {
        // The no-content view sits inside nestedScrollView, so hiding that hides it.
        viewBinding.nestedScrollView.setVisibility(View.GONE);
    }

    public void showNoContent() {
        viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
        viewBinding.emptyView.setErrorType(9);
    }

    @Override
    public void handleError(boolean success, String tag, int code, String message) {
        // A failed booking or cancel leaves its row as it was. A failed page is asked for again by
        // the next load-more.
        ToastUtils.showShort(message);
        // If pageNum is 3 when a load-more fails, it becomes 2 here. Refresh failures and errors
        // with any other tag leave it unchanged.
        if (!isRefresh && "requestLiveList".equals(tag)) {
            pageNum--;
        }
        finishRefreshLayout();
        // The placeholder appears only when nothing is listed; rows already shown stay.
        if (adapter.getData().isEmpty()) {
            emptyLoadLayout.showEmpty(R.drawable.ic_no_data, "暂无内容~");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (clickedPosition != -1) {
            NewsItemBean item = (NewsItemBean) adapter.getItem(clickedPosition);
            if (item != null) {
                NewsLiveBean liveBean = item.getLiveBean();
                if (liveBean != null) {
                    // The flag is rebuilt from local storage alone, so any booking change stored
                    // while the row was open is shown.
                    liveBean.setIsAppointment(manager.isAppointed(item.getId()) ? 1 : 0);
                    adapter.notifyItemChanged(clickedPosition, 666);
                }
            }
            // Reset so that later resumes do not redraw the same row again.
            clickedPosition = -1;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter is released and nulled once the base teardown has run.
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * The presenter is created in initData, so one passed here is ignored.
     */
    @Override
    public void setPresenter(LiveAppointWrapper.Presenter presenter) {

    }
}
