/*
 * Shows a paged list of a channel's VOD programs, fetched through a presenter, and lets the user
 * select one, broadcasting each selection change over EventBus. loadData reads the fragment
 * arguments and any program list handed over through ParcelCache. It then either shows that list
 * and resumes paging after it, or requests a page. The presenter answers through
 * handleVodProgramList or handleError, which update the adapter, the empty-state views and the
 * paging state (pageIndex, noMore). Date-filter events and reFresh reset paging and fetch again,
 * and the EventBus registration made in loadData is undone in onDestroy.
 */
package com.dravator.basic.rft.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent;
import com.dravator.basic.dao.model.events.FilterProgramByDateEvent;
import com.dravator.basic.dao.model.events.VodProgramBeanEvent;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.rtf.RftProgramCommentResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.rtf.RftProgramVodListPresenter;
import com.dravator.basic.dao.wrapper.rtf.RftProgramVodListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftProgramListAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.filepicker.ParcelCache;

/**
 * The route path must match the one built in newInstance, which creates this fragment through
 * ARouter.
 */
@Route(path = "/rft/RftProgramVodListFragment")
public class RftProgramVodListFragment extends BaseLRecyclerViewFragment implements RftProgramVodListWrapper.View {

    public RftProgramVodListWrapper.Presenter presenter;

    /**
     * While true, the next handled result picks an initial selection and posts
     * ChangeVodProgramEvent; onRefresh and reFresh set it back to true.
     */
    public boolean firstLoad = true;

    public String channelId;

    public int rftType;

    public String selectedId;

    public RftProgramListAdapter adapter2;

    public boolean fromNewRft;

    /**
     * Date period sent with every request; it stays null until a FilterProgramByDateEvent supplies
     * one.
     */
    public String period;

    /**
     * Once true, loadData stops overwriting channelId, rftType, selectedId and pageIndex from the
     * arguments, and later results re-mark selectedId.
     */
    public boolean dateFiltered;

    public NestedScrollView scrollView;

    /**
     * When positive, each result list is cut down to items whose type equals it; the
     * three-argument newInstance passes 0, which keeps every item.
     */
    public int inflateType;

    /**
     * Programs handed over through ParcelCache; when non-empty they are shown without a request,
     * and clicks return to the host activity instead of selecting.
     */
    public List<VodProgramBean> presetPrograms;

    @Override
    public int getContentView() {
        return R.layout.fragment_program_vod_list;
    }

    @Override
    public void loadData() {
        initViews(rootView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        BaseBundle data = getArguments();
        presetPrograms = ParcelCache.INSTANCE.takePendingPrograms();
        if (presenter == null) {
            presenter = new RftProgramVodListPresenter(context, this);
        }
        if (!dateFiltered) {
            if (data != null) {
                channelId = data.getString("channelId");
                rftType = data.getInt("RTFType", 1);
                selectedId = data.getString("id");
            }
            // Outside the new-rft flow, paging resumes after the preset list rather than starting
            // again at page 1.
            pageIndex = fromNewRft ? 1 : calculateNextPage(presetPrograms.size());
        }
        if (data != null) {
            inflateType = data.getInt("INFLATE_TYPE");
        }
        emptyLayout.setErrorType(2);
        adapter2.setRftType(rftType);
        adapter2.setFromNewRft(fromNewRft);
        // The old divider is removed before a new one is added, so repeated loadData calls do not
        // stack dividers.
        recyclerView.removeItemDecoration(dividerDecoration);
        dividerDecoration = new DividerDecoration.Builder(hostActivity).setHeight(R.dimen.lrecyclerview_divider_height).setColorResource(R.color.theme_small_bg_color).setPadding(R.dimen.dimen12).build();
        recyclerView.addItemDecoration(dividerDecoration);
        // A request is made only when in the new-rft flow or when nothing was preset; otherwise
        // the preset list is shown and firstLoad is cleared, so no initial selection is forced.
        if (fromNewRft || presetPrograms == null || presetPrograms.isEmpty()) {
            requestPrograms();
        } else {
            adapter2.appendList(presetPrograms);
            firstLoad = false;
        }
    }

    public boolean isFromNewRft() {
        return fromNewRft;
    }

    @Override
    public void setPresenter(RftProgramVodListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    public final void requestPrograms() {
        VodProgramListParams params = new VodProgramListParams();
        params.setPageNum(pageIndex);
        params.setPageSize(pageSize2);
        params.setProgramId(channelId);
        params.setPeriod(period);
        presenter.requestVodProgramList(params);
    }

    // Page to continue from when a preset list of the given size is already shown
    public int calculateNextPage(int count) {
        int pages = (int) Math.ceil((double) count / pageSize2);
        if (pages == 1) {
            return 2;
        }
        return pages + 1;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter2 = new RftProgramListAdapter(context);
        return adapter2;
    }

    @Override
    public void itemClick(int position, Object o, View view) {
        // In preset mode the adapter's current list is put back into ParcelCache and the clicked
        // position is returned with RESULT_OK before the host finishes.
        if (presetPrograms != null && !presetPrograms.isEmpty()) {
            Intent data = new Intent();
            ParcelCache.INSTANCE.setPendingPrograms(adapter2.getProgramList());
            data.putExtra("position", position);
            hostActivity.setResult(Activity.RESULT_OK, data);
            hostActivity.finish();
            return;
        }
        // Single-select toggle: the clicked item flips and every other item is cleared. The change
        // event is posted whether the item was selected or deselected, but the statistic is
        // tracked only on selecting.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (position == i) {
                VodProgramBean bean = (VodProgramBean) adapter.getDataList().get(i);
                selectedId = bean.getId();
                if (bean.isSelect()) {
                    ((VodProgramBean) adapter.getDataList().get(i)).setSelect(false);
                } else {
                    ((VodProgramBean) adapter.getDataList().get(i)).setSelect(true);
                    AppStatisticUtils.getInstance().trackContentView(bean.getId(), String.valueOf(2 == rftType ? 26 : 27));
                }
                EventBus.getDefault().post(new ChangeVodProgramEvent(bean));
            } else {
                ((VodProgramBean) adapter.getDataList().get(i)).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterProgramByDateEvent event) {
        // A new period restarts paging at page 1 and clears noMore so load-more works again;
        // dateFiltered keeps later loadData calls from resetting this state.
        if (event != null) {
            period = event.getPeriod();
            dateFiltered = true;
            pageIndex = 1;
            recyclerView.setNoMore(false);
            requestPrograms();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in loadData.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void handleVodProgramList(VodProgramListResult data) {
        int selectPosition = 0;
        // The first argument to replaceList is true only for page 1. noMore compares the adapter's
        // item count, after the inflateType filter, with the server's total.
        recyclerView.refreshComplete(pageSize2);
        emptyLayout.setErrorType(4);
        scrollView.setVisibility(View.GONE);
        List<VodProgramBean> list = data.getList();
        if (inflateType > 0) {
            list.removeIf(item -> item.getType() != inflateType);
        }
        adapter.replaceList(pageIndex == 1, list);
        recyclerView.setNoMore(adapter.getItemCount() >= data.getTotal());

        // With no items the empty view is shown, and a null event is posted so listeners drop any
        // current program.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(9);
            scrollView.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new ChangeVodProgramEvent(null));
        } else {
            List<VodProgramBean> beans = adapter.getDataList();
            if (firstLoad) {
                // Without a requested id the first item becomes the selection.
                if (TextUtils.isEmpty(selectedId)) {
                    selectedId = beans.get(0).getId();
                    beans.get(0).setSelect(true);
                    EventBus.getDefault().post(new ChangeVodProgramEvent((beans.get(0))));
                    adapter.notifyItemChanged(0);
                } else {
                    // The loop does not break, so every item whose id matches is marked and
                    // announced.
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        VodProgramBean bean = beans.get(i);
                        if (TextUtils.equals(bean.getId(), selectedId)) {
                            beans.get(i).setSelect(true);
                            selectPosition = i;
                            EventBus.getDefault().post(new ChangeVodProgramEvent(bean));
                            adapter.notifyItemChanged(selectPosition);
                        }
                    }
                }
                firstLoad = false;
            } else if (dateFiltered && !TextUtils.isEmpty(selectedId)) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    VodProgramBean bean = beans.get(i);
                    if (TextUtils.equals(bean.getId(), selectedId)) {
                        bean.setSelect(true);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void handleVodProgramSnippetList(VodProgramListResult data) {
    }

    @Override
    public void handleVodProgramCommentList(RftProgramCommentResult data) {
    }

    @Override
    public void handleAddProgramComment(BaseResponse data) {
    }

    @Override
    public void handleError(boolean b, String s, int i, String finalMsg) {
        recyclerView.refreshComplete(pageSize2);
        // Undoes the increment made by loadMore so the next attempt asks for the same page; page 1
        // is never lowered.
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
        emptyLayout.setErrorType(1);
        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadMore() {
        // The page number is advanced before the request; handleError steps it back if the request
        // fails.
        pageIndex += 1;
        requestPrograms();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        recyclerView.setNoMore(false);
        requestPrograms();
        firstLoad = true;
    }

    private void initViews(View view) {
        scrollView = view.findViewById(R.id.nestedScrollView);
    }

    public static RftProgramVodListFragment newInstance(String channelId, String selectId, int rftType) {
        return newInstance(channelId, selectId, rftType, 0);
    }

    public static RftProgramVodListFragment newInstance(String channelId, String selectId, int rftType, int displayType) {
        return (RftProgramVodListFragment) ARouter.getInstance().build("/rft/RftProgramVodListFragment")
                .withString("channelId", channelId)
                .withString("id", selectId)
                .withInt("RTFType", rftType)
                .withInt("INFLATE_TYPE", displayType)
                .navigation();
    }

    /**
     * Switches to another channel and clears the selection, so the first result selects its first
     * item. rftType goes only to the adapter; the field keeps its old value. dateFiltered is set
     * so a later loadData does not restore the argument values.
     */
    public void reFresh(String channelId, int rftType) {
        if (presenter == null) {
            presenter = new RftProgramVodListPresenter(context, this);
        }
        this.channelId = channelId;
        adapter2.setRftType(rftType);
        pageIndex = 1;
        firstLoad = true;
        selectedId = null;
        requestPrograms();
        dateFiltered = true;
    }

    // 控制UI
    public void setEmptyViewState(boolean isVisible) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) emptyLayout.getLayoutParams();
        ViewGroup.LayoutParams imgParams = emptyLayout.getImg().getLayoutParams();
        if (isVisible) {
            imgParams.height = DensityUtils2.dp2px(150.0F);
            params.height = DensityUtils2.dp2px(200.0F);
            params.topMargin = DensityUtils2.dp2px(30.0F);
        } else {
            imgParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.topMargin = 0;
        }
        emptyLayout.getImg().setLayoutParams(imgParams);
        emptyLayout.setLayoutParams(params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setListState(VodProgramBeanEvent event) {
        if (event != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                ((VodProgramBean) adapter.getDataList().get(i)).setSelect(false);
            }
            event.getVodProgramBean().setSelect(true);
            adapter.notifyDataSetChanged();
        }
    }

    public void setFromNewRft(boolean fromNewRft) {
        this.fromNewRft = fromNewRft;
    }

    /**
     * Sets the flag on items matching the id without clearing the others; does nothing while the
     * adapter is null.
     */
    public void setVideoListStatus(String id, boolean select) {
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (TextUtils.equals(((VodProgramBean) adapter.getDataList().get(i)).getId(), id)) {
                    ((VodProgramBean) adapter.getDataList().get(i)).setSelect(select);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }
}
