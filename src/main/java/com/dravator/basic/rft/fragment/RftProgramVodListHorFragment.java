/*
 * Shows a horizontal strip of VOD programs above a vertical snippet list, or only the snippet list
 * when mode is not 0. Mode 0 loads program pages by pageIndex, selects one by pid, and then loads
 * that program's snippets by the base pageNum. Other modes show the passed programList or request
 * snippets instead. When programBean is missing, a detail request runs first, and
 * handleVodSnippetData resumes the same path. Selection changes go out as ChangeVodProgramEvent on
 * EventBus, and the shared flag fromProgramList decides which list a selection or status update
 * applies to.
 */
package com.dravator.basic.rft.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.common.widget.divider.RftVodSnippetDecoration;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.core.base.ActivityResultKt;
import com.dravator.basic.dao.logic.rtf.RequestVodProgramListLogic;
import com.dravator.basic.dao.logic.rtf.RequestVodProgramSnippetListLogic;
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent;
import com.dravator.basic.dao.model.params.rft.VodIdParams;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.params.rft.VodSnippetListParams;
import com.dravator.basic.dao.model.response.rtf.RftProgramCommentResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.rtf.RftProgramVodListPresenter;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.wrapper.rtf.RftProgramVodListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.activity.RftProgramMoreActivity;
import com.dravator.basic.rft.adapter.ProgramSnippetAdapter;
import com.dravator.basic.rft.adapter.RftProgramListRecyAdapter;
import com.dravator.basic.rft.databinding.FragmentRftProgramVodListHorBinding;
import com.dravator.basic.rft.widget.CustomHorizontalFooter;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;

import app.filepicker.NavigationHelper;
import app.filepicker.ParcelCache;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/rft/RftProgramVodListHorFragment")
public class RftProgramVodListHorFragment extends BaseRecyclerViewFragment<FragmentRftProgramVodListHorBinding>
        implements RftProgramVodListWrapper.View {

    /**
     * 0 shows the program strip and its paged list. Any other value shows only the snippet list.
     */
    public int mode;
    public String programId;
    /**
     * Id of the selected program. selectProgram and selectItem set it, and onRefresh clears it so
     * that selectInitialProgram falls back to the first item.
     */
    public String pid;
    public String snippetId;
    public boolean channelType;
    public RftProgramVodListWrapper.Presenter presenter;
    public VodProgramBean programBean;
    /**
     * Page of the program strip, kept separate from the base pageNum used for snippet pages.
     * handleError steps it back when a later page fails.
     */
    public int pageIndex = 1;
    public RftProgramListRecyAdapter programAdapter;
    /**
     * True when the latest selection came from the program strip. selectItem and
     * setVideoListStatus branch on it, and onResume resets it from mode.
     */
    public boolean fromProgramList = false;
    /**
     * Position recorded when a program is selected. A snippet tap outside mode 0 re-notifies this
     * row of the tapped adapter.
     */
    public int selectedIndex = 0;
    /**
     * Beans already shown in each list, which removeDuplicates uses to drop repeats from later
     * pages. Membership follows VodProgramBean's equals and hashCode.
     */
    public Set<VodProgramBean> addedPrograms = new HashSet<>();
    public Set<VodProgramBean> addedSnippets = new HashSet<>();
    public ArrayList<VodProgramBean> programList;
    /**
     * Set by ActivityResultCallback when the returned position holds the program already selected.
     * selectItem attaches it to the next event and then clears it.
     */
    public boolean sameProgramFromMoreList;

    /**
     * Builds the fragment through ARouter with the same keys that initBundle reads back, including
     * PID and KEY_DATA.
     */
    public static RftProgramVodListHorFragment newInstance(String programId, String pid, String snippetId, boolean channelType, int type, int pageNum, VodProgramBean programBean, ArrayList<VodProgramBean> programList) {
        return (RftProgramVodListHorFragment) ARouter.getInstance()
                .build("/rft/RftProgramVodListHorFragment")
                .withString("programId", programId)
                .withString("PID", pid)
                .withString("snippetId", snippetId)
                .withInt("type", type)
                .withInt("page_num", pageNum)
                .withBoolean("channel_type", channelType)
                .withParcelable("programBean", programBean)
                .withParcelableArrayList("KEY_DATA", programList)
                .navigation();
    }

    @Override
    public void initBundle(Bundle bundle) {
        // A null bundle leaves every field at its default. Absent keys give mode 0, pageNum 1 and
        // channelType false.
        if (bundle != null) {
            mode = bundle.getInt("type", 0);
            programId = bundle.getString("programId");
            pid = bundle.getString("PID");
            snippetId = bundle.getString("snippetId");
            pageNum = bundle.getInt("page_num", 1);
            channelType = bundle.getBoolean("channel_type", false);
            programBean = bundle.getParcelable("programBean");
            programList = bundle.getParcelableArrayList("KEY_DATA");
        }
        super.initBundle(bundle);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The guard keeps a repeated initData from registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Keeps a presenter that was already supplied through setPresenter.
        if (presenter == null) {
            presenter = new RftProgramVodListPresenter(context, this);
        }
        // 获取数据
        getData();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if (mode == 0) {
            viewBinding.llProgram.setVisibility(View.VISIBLE);
            viewBinding.refreshLayoutWhole.setFooterView(new CustomHorizontalFooter(context));
            viewBinding.refreshLayoutWhole.setOnRefreshListener(new RefreshingListenerAdapter() {
                @Override
                public void onLoadingMore() {
                    // The page advances before the request. handleError steps it back if the
                    // request fails.
                    pageIndex++;
                    requestProgramList();
                }

            });
            programAdapter = new RftProgramListRecyAdapter(R.layout.layout_rft_program_vod_list_recy);
            programAdapter.setOnItemClickListener((adapter1, view, position) -> onProgramItemClick(adapter1, view, position));
            viewBinding.tvMore.setOnClickListener(this::openMoreActivity);
            viewBinding.programRecyclerview.setAdapter(programAdapter);
            viewBinding.programRecyclerview.addItemDecoration(new RftVodSnippetDecoration(context));
            // Pull-to-refresh on the snippet list is enabled only when channelType is true.
            refreshLayout.setEnableRefresh(channelType);
        } else {
            viewBinding.llProgram.setVisibility(View.GONE);
            viewBinding.tvTitleSnippet.setText(R.string.related_recommend);
        }
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new ProgramSnippetAdapter();
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(context)
                .drawable(R.drawable.shape_divider_small_gray)
                .margin(SizeUtils.dp2px(12f))
                .build();
    }

    /**
     * Mode 0 shows the loading state and needs programBean before it loads the program list. Other
     * modes use the passed programList when there is one, and otherwise request snippets. A
     * missing programBean in either mode first requests the detail.
     */
    private void getData() {
        if (mode == 0) {
            emptyLoadLayout.showLoading();
            if (programBean == null) {
                requestVodDetail();
            } else {
                requestProgramList();
            }
        } else {
            if (programBean == null) {
                requestVodDetail();
            } else {
                if (programList == null || programList.isEmpty()) {
                    requestSnippetList();
                } else {
                    showSnippetList();
                }
            }
        }
    }

    /**
     * Stores the strip's current items in ParcelCache so that ActivityResultCallback can take them
     * back. The result position indexes into that same list.
     */
    private void openMoreActivity(View view) {
        Intent intent = new Intent(context, RftProgramMoreActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("channelId", programId);
        bundle.putInt("RTFType", 1);
        bundle.putInt("page_num", pageIndex);
        ParcelCache.INSTANCE.setPendingPrograms(programAdapter.getData());
        intent.putExtras(bundle);
        ActivityResultKt.startActivityForResult(this,
                intent,
                new ActivityResultCallback(this));
    }

    /**
     * The reply arrives in handleVodProgramList.
     */
    private void requestProgramList() {
        VodProgramListParams params = new VodProgramListParams();
        params.setPageNum(pageIndex);
        params.setPageSize(pageSize);
        params.setProgramId(programId);
        presenter.requestVodProgramList(params);
    }

    /**
     * Picks the selection after the first program page. With no pid, it picks the first item.
     * Otherwise it picks the item whose id matches pid and posts the event with its third argument
     * set to true. If nothing matches but programBean has an id, programBean is inserted at 0 and
     * recorded in addedPrograms, so a later page that contains it gets trimmed. Each path runs
     * selectProgram, which also requests snippets.
     */
    public final void selectInitialProgram(List<VodProgramBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        if (TextUtils.isEmpty(pid)) {
            VodProgramBean bean = list.get(0);
            if (bean != null) {
                selectProgram(bean);
                EventBus.getDefault().post(new ChangeVodProgramEvent(bean, programId));
                scrollToIndex(0);
            }
            return;
        }
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            VodProgramBean bean = list.get(i);
            if (bean != null && NumberFormatUtils.isEqual(pid, bean.getId())) {
                index = i;
                EventBus.getDefault().post(new ChangeVodProgramEvent(bean, programId, true));
                selectProgram(bean);
                scrollToIndex(index);
                break;
            }
        }

        if (index < 0 && programBean != null && !NumberFormatUtils.isEmpty(programBean.getId())) {
            programAdapter.addData(0, programBean);
            if (addedPrograms == null) {
                addedPrograms = new HashSet<>();
            }
            addedPrograms.add(programBean);
            EventBus.getDefault().post(new ChangeVodProgramEvent(programBean, programId, true));
            selectProgram(programBean);
            scrollToIndex(0);
        }

    }

    /**
     * Removes items of list that are already in addedBeans and records the rest, working in place.
     * isFirst empties the set first. Example: set {A}, isFirst false, list [A, B, B] leaves [B]
     * and set {A, B}.
     */
    public void removeDuplicates(Set<VodProgramBean> addedBeans, boolean isFirst, List<VodProgramBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        if (addedBeans == null) {
            addedBeans = new HashSet<>();
        }
        if (isFirst) {
            addedBeans.clear();
        }
        // 使用 Iterator 来安全地删除元素
        Iterator<VodProgramBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            VodProgramBean item = iterator.next();

            // 检查 addedBeans 中是否已存在相同的元素
            boolean exists = addedBeans.contains(item);

            if (exists) {
                // 如果已存在，删除
                iterator.remove();
            } else {
                // 如果不存在，添加到 addedBeans
                addedBeans.add(item);
            }
        }
    }

    /**
     * bean must not be null. It becomes the current pid, and its snippets are loaded.
     */
    public final void selectProgram(VodProgramBean bean) {
        bean.setSelect(true);
        pid = bean.getId();
        requestSnippetList();
    }

    /**
     * Snippet paging uses the base pageNum, not pageIndex. The results go to
     * handleVodProgramSnippetList.
     */
    public final void requestSnippetList() {
        VodSnippetListParams params = new VodSnippetListParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setPid(pid);
        params.setProgramId(programId);
        presenter.requestVodProgramSnippetList(params);
    }

    /**
     * Mode 0 looks up the program by pid, and other modes look up the snippet by snippetId. The
     * reply arrives in handleVodSnippetData.
     */
    public final void requestVodDetail() {
        VodIdParams params = new VodIdParams(mode == 0 ? pid : snippetId);
        presenter.requestVodAndSnippetDetail(params);
    }

    /**
     * fromProgramList must be true before selectItem so that it takes the program branch and
     * updates pid. The base onRefresh is called instead of this class's override, which would
     * clear pid and reload the strip.
     */
    public final void onProgramItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        fromProgramList = true;
        selectItem(adapter, position);
        viewBinding.refreshLayout.resetNoMoreData();
        super.onRefresh(viewBinding.refreshLayout);
        requestSnippetList();
    }

    /**
     * Payload 1 while AppConfigUtils reports playing, otherwise 2.
     */
    public final void refreshItemState(int position) {
        if (AppConfigUtils.isPlaying()) {
            programAdapter.notifyItemChanged(position, 1);
        } else {
            programAdapter.notifyItemChanged(position, 2);
        }
    }

    /**
     * Posting the refresh lets the scroll lay out first, so the row exists when it is notified.
     */
    public final void scrollAndRefreshItem(int position) {
        viewBinding.programRecyclerview.scrollToPosition(position);
        viewBinding.programRecyclerview.post(() -> {
            refreshItemState(position);
        });
    }

    public final void selectAdapterItem(int position) {
        selectItem(adapter, position);
    }

    /**
     * Scrolls the outer scroll view to the snippet row's top. Nothing scrolls if that row is not
     * laid out yet. Selection follows in a posted task.
     */
    public final void scrollToSnippetView(int position) {
        if (recyclerView.getLayoutManager() != null) {
            View view = recyclerView.getLayoutManager().findViewByPosition(position);
            if (view != null) {
                viewBinding.scrollView.scrollTo(0, view.getTop());
            }
        }
        // 滚动后通知 Adapter 更新状态
        recyclerView.post(() -> {
            selectAdapterItem(position);
        });
    }

    /**
     * Waits for the strip's pending layout. scrollAndRefreshItem then waits once more before it
     * notifies the row.
     */
    public final void scrollToIndex(int position) {
        viewBinding.programRecyclerview.post(() -> {
            scrollAndRefreshItem(position);
        });
    }

    /**
     * programList must not be null. When snippetId is set, every item is unselected and index
     * becomes the last position whose id equals snippetId. With no match, programBean, if present,
     * goes first and is recorded in addedSnippets, and index falls to 0. The list then passes
     * through handleVodProgramSnippetList like a server reply, so isRefresh decides whether it
     * replaces or appends.
     */
    public final void showSnippetList() {
        int index = -1;
        if (!TextUtils.isEmpty(snippetId)) {
            for (int i = 0; i < programList.size(); i++) {
                VodProgramBean bean = programList.get(i);
                bean.setSelect(false);
                if (TextUtils.equals(snippetId, bean.getId())) {
                    index = i;
                }
            }
        }

        if (index < 0) {
            if (programBean != null) {
                programList.add(0, programBean);
                if (addedSnippets == null) {
                    addedSnippets = new HashSet<>();
                }
                addedSnippets.add(programBean);
            }
            index = 0;
        }
        // 调用scrollToSnippetView滚动到指定位置
        VodProgramListResult result = new VodProgramListResult();
        result.setList(programList);
        handleVodProgramSnippetList(result);
        final int finalIndex = index;
        // Posted so the snippet rows are laid out before scrolling.
        recyclerView.post(() -> {
            scrollToSnippetView(finalIndex);
        });
    }

    /**
     * Walks every item and unselects all but position. A program tap records pid and
     * selectedIndex. A snippet tap re-notifies selectedIndex, or in mode 0 opens the detail
     * activity instead.
     */
    public final void selectItem(BaseQuickAdapter adapter, int position) {
        int itemCount = adapter.getItemCount();
        VodProgramBean item = null;
        for (int i = 0; i < itemCount; i++) {
            item = (VodProgramBean) adapter.getItem(i);
            if (position == i) {
                if (fromProgramList) { // 程序列表
                    pid = item.getId();
                    selectedIndex = i;
                } else {// 点击了小视频
                    if (mode == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("programId", item.getProgramId());
                        bundle.putString("PID", item.getPid());
                        bundle.putString("share_url", item.getShareUrl());
                        bundle.putString("snippetId", item.getId());
                        bundle.putInt("type", 1);
                        bundle.putInt("page_num", pageNum);
                        bundle.putParcelableArrayList("KEY_DATA", (ArrayList) adapter.getData());
                        // Passes the whole tapped list along. The return below skips the range
                        // notify at the end.
                        NavigationHelper.startActivity("/rft/RftVodDetailHaveCommentActivity", bundle);
                        updateItemStates(programAdapter, pid, false);
                        return;
                    }
                    if (AppConfigUtils.isPlaying()) {
                        adapter.notifyItemChanged(selectedIndex, 1);
                    } else {
                        adapter.notifyItemChanged(selectedIndex, 2);
                    }
                }
                // Tracks a content view only when the item was not already selected. The event
                // carries sameProgramFromMoreList, which is then cleared so that it applies only
                // once.
                if (fromProgramList || mode == 1) {
                    if (!item.isSelect()) {
                        item.setSelect(true);
                        AppStatisticUtils.getInstance().trackContentView(item.getId(), String.valueOf(26));
                    }
                    ChangeVodProgramEvent event = new ChangeVodProgramEvent(item, programId);
                    event.setMoreListClickSameProgram(sameProgramFromMoreList);
                    EventBus.getDefault().post(event);
                    sameProgramFromMoreList = false;
                }
            } else {
                item.setSelect(false);
            }
        }
        // Payload 0 refreshes every row to show the new selection.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
    }

    /**
     * The row whose id equals pid gets payload 1 when selected is true and 2 otherwise, and every
     * other row gets 2. Example: ids [a, b], pid b, selected true gives a→2 and b→1.
     */
    public final void updateItemStates(BaseQuickAdapter adapter, String pid, boolean selected) {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            VodProgramBean dataBean = (VodProgramBean) adapter.getItem(i);
            boolean refresh = TextUtils.equals(dataBean.getId(), pid);
            if (refresh) {
                if (selected) {
                    adapter.notifyItemChanged(i, 1);
                } else {
                    adapter.notifyItemChanged(i, 2);
                }
            } else {
                adapter.notifyItemChanged(i, 2);
            }
        }
    }

    /**
     * Targets the strip when the last selection came from it, and the snippet list otherwise.
     */
    public void setVideoListStatus(String programId, boolean selected) {
        if (fromProgramList) {
            updateItemStates(programAdapter, programId, selected);
        } else {
            updateItemStates(adapter, programId, selected);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestSnippetList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        pid = null;
        pageIndex = 1;
        EventBus.getDefault().post(new ChangeVodProgramEvent(null, programId));
        getData();
    }

    // 供结果回调调用父类的 onRefresh，不经过本类的重写
    void onRefreshSuper(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
    }

    // 供结果回调访问视图绑定
    FragmentRftProgramVodListHorBinding getProgramBinding() {
        return viewBinding;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Setting fromProgramList to false sends selectItem down the snippet branch.
        super.onItemClick(adapter, view, position);
        fromProgramList = false;
        selectItem(adapter, position);
    }

    @Override
    public void setPresenter(RftProgramVodListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleVodProgramSnippetList(VodProgramListResult list) {
        List<VodProgramBean> data = list.getList();
        if (data != null && !data.isEmpty()) {
            viewBinding.tvTitleSnippet.setVisibility(View.VISIBLE);
            viewBinding.line1.setVisibility(View.VISIBLE);
            removeDuplicates(addedSnippets, isRefresh, data);
            if (isRefresh) {
                adapter.setList(data);
                if (mode == 1) {
                    if (programList == null || programList.isEmpty()) {
                        programList = (ArrayList<VodProgramBean>) data;
                        showSnippetList();
                    }
                }
            } else {
                adapter.addData(data);
            }
        } else {
            if (isRefresh) {
                viewBinding.tvTitleSnippet.setVisibility(View.GONE);
                viewBinding.line1.setVisibility(View.GONE);
                adapter.setList(new ArrayList<>());
            } else {
                noMoreData(true);
            }
        }
        finishRefreshLayout();
    }

    @Override
    public void handleVodProgramCommentList(RftProgramCommentResult list) {

    }

    @Override
    public void handleVodProgramList(VodProgramListResult result) {
        emptyLoadLayout.showContent();
        viewBinding.refreshLayoutWhole.refreshComplete();
        finishRefreshLayout();
        List<VodProgramBean> list = result.getList();
        if (list == null || list.isEmpty()) {
            if (pageIndex == 1) {
                EventBus.getDefault().post(new ChangeVodProgramEvent(null, programId));
                programAdapter.setList(new ArrayList<>());
                if (programAdapter.getItemCount() == 0) {
                    emptyLoadLayout.showEmpty();
                }
            }
        } else {
            removeDuplicates(addedPrograms, pageIndex == 1, list);
            if (pageIndex == 1) {
                programAdapter.setList(list);
                selectInitialProgram(list);
            } else {
                programAdapter.addData(list);
            }
        }
    }

    @Override
    public void handleVodSnippetData(VodProgramBean programBean) {
        this.programBean = programBean;
        if (mode == 0) {
            requestProgramList();
        } else {
            if (programList == null || programList.isEmpty()) {
                requestSnippetList();
            } else {
                showSnippetList();
            }
        }
    }

    @Override
    public void handleAddProgramComment(BaseResponse result) {

    }

    @Override
    public void handleError(boolean netErr, String flag, int errorCode, String error) {
        if (TextUtils.equals(flag, RequestVodProgramListLogic.class.getName())) {
            viewBinding.refreshLayoutWhole.refreshComplete();
            if (pageIndex > 1) {
                pageIndex--;
            } else {
                emptyLoadLayout.showEmpty();
            }
        } else if (TextUtils.equals(flag, RequestVodProgramSnippetListLogic.class.getName())) {
            viewBinding.tvTitleSnippet.setVisibility(View.GONE);
            ArrayList<Object> list = new ArrayList<>();
            adapter.setList(list);
            finishRefreshLayout();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mode == 0) {
            fromProgramList = true;
        } else {
            fromProgramList = false;
        }
    }

}
