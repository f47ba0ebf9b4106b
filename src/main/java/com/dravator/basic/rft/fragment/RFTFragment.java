/*
 * Shows a pull-to-refresh page of live channels followed by on-demand programmes, filled by a
 * fixed chain of presenter requests. Each refresh asks for the live list. Its result or its
 * failure then triggers the category check, and that outcome picks either a grouped list
 * (categoryAdapter, three items a page) or a three-column grid (programAdapter) for the on-demand
 * section before page 1 is requested. Load-more only requests further on-demand pages, and
 * pageNumber follows the page number each result reports. Taps route to detail pages through
 * ARouter. An EventBus RefreshEvent scrolls to the top and re-runs the refresh.
 */
package com.dravator.basic.rft.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.widget.divider.GridItemDecoration;
import com.dravator.basic.core.base.BaseAbsFragment;
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveListLogic;
import com.dravator.basic.dao.logic.rtf.RequestVodIsCategoryLogic;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;
import com.dravator.basic.dao.presenter.rtf.RtfListPresenter;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.MASRadioLiveAdapter;
import com.dravator.basic.rft.adapter.MASRadioProgramAdapter;
import com.dravator.basic.rft.adapter.RftVodCategoryAdapter;
import com.dravator.basic.rft.databinding.FragmentRftBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The radio/TV tab: live channels on top (TV, radio or both, by "type"), then the on-demand
 * columns, by category when the server groups them.
 */
@Route(path = "/rft/rftFragment")
public class RFTFragment extends BaseAbsFragment implements RtfListWrapper.View {

    private FragmentRftBinding binding;
    private RtfListWrapper.Presenter presenter;
    /**
     * Read from the "channel" argument; when its content type is 1, pull-to-refresh is switched
     * off in onViewCreated.
     */
    private ChannelBean channel;
    /** 1: TV, 2: radio, 0: both. */
    private int type;
    /**
     * 1 when the server groups on-demand items by category, which means a linear list, page size 3
     * and the classification endpoint; any other value, including 0 after a failed check, means
     * the grid and the no-category endpoint.
     */
    private int isCategory;
    /**
     * All three adapters exist for the fragment's whole view life; only one of programAdapter and
     * categoryAdapter is attached at a time, but updateEmptyState reads the counts of all three.
     */
    private MASRadioLiveAdapter liveAdapter;
    private MASRadioProgramAdapter programAdapter;
    private RftVodCategoryAdapter categoryAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRftBinding.inflate(inflater, container, false);
        // The guard is needed because EventBus throws if the same subscriber registers twice, and
        // the view can be recreated while this instance is still registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, channel stays null and type stays 0.
        Bundle args = getArguments();
        if (args != null) {
            channel = args.getParcelable("channel");
            type = args.getInt("type", 0);
        }
        // Created here with this fragment as its view; setPresenter may later replace it.
        presenter = new RtfListPresenter(hostContext, this);

        liveAdapter = new MASRadioLiveAdapter();
        binding.liveRecyclerview.setLayoutManager(new LinearLayoutManager(hostContext));
        // Nested scrolling is off so this list moves with the enclosing scrollView instead of
        // scrolling on its own.
        binding.liveRecyclerview.setNestedScrollingEnabled(false);
        binding.liveRecyclerview.setAdapter(liveAdapter);
        liveAdapter.setOnItemClickListener((adapter, v, position) -> openLive(liveAdapter.getItem(position)));

        programAdapter = new MASRadioProgramAdapter();
        programAdapter.setOnItemClickListener((adapter, v, position) -> openProgram(programAdapter.getItem(position)));
        categoryAdapter = new RftVodCategoryAdapter(hostContext);
        categoryAdapter.setChannelType(type);
        binding.vodRecyclerview.setNestedScrollingEnabled(false);

        // Only type 2 gets the broadcast heading; types 0 and 1 both show the TV heading.
        if (type == 2) {
            binding.tvItemName.setText(R.string.rft_broadcast_channel);
        } else {
            binding.tvItemName.setText(R.string.rft_tv_channel);
        }
        binding.tvVodName.setText(R.string.rft_choice_channel);
        binding.vodMore.setOnClickListener(v -> openMoreVod());
        // Retrying from the page-wide empty view restarts the whole chain from the live list, with
        // the same error type onLazyLoadResume sets before its first request.
        binding.emptyView.setOnLayoutClickListener(v -> {
            binding.emptyView.setErrorType(2);
            requestLiveList();
        });
        // Retrying the on-demand section only asks for page 1 again with the current isCategory;
        // the category check is not repeated.
        binding.vodEmptyView.setOnLayoutClickListener(v -> requestVod(1));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after the last one a result reported; in grouped mode that
                // page holds 3 items.
                requestVod(pageNumber + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull resets the page and the no-more-data flag, then restarts the chain; the
                // on-demand section is reloaded through handleVodIsClassification with page 1,
                // which replaces the old items.
                pageNumber = 1;
                refreshLayout.resetNoMoreData();
                requestLiveList();
            }
        });
        // Integer.valueOf(1).equals(...) is false for a null content type, where unboxing would
        // throw.
        if (channel != null && Integer.valueOf(1).equals(channel.getContentType())) {
            binding.refreshLayout.setEnableRefresh(false);
        }
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        binding.emptyView.setErrorType(2);
        requestLiveList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // Only the fragment whose view exists and that the user currently sees reacts, so tabs
        // that are hidden ignore the event; autoRefresh(100) starts onRefresh after a 100 ms
        // delay.
        if (viewCreated && isVisible() && getUserVisibleHint()) {
            binding.scrollView.scrollTo(0, 0);
            binding.refreshLayout.autoRefresh(100);
        }
    }

    /**
     * First step of the chain: success arrives in handleLiveListResult, failure in handleError
     * with RequestRTFLiveListLogic as the path.
     */
    private void requestLiveList() {
        LiveListParams params = new LiveListParams();
        params.setType(type);
        presenter.requestLiveList(params);
    }

    /**
     * Second step: success arrives in handleVodIsClassification, failure in handleError with
     * RequestVodIsCategoryLogic as the path.
     */
    private void checkVodIsClassification() {
        LiveListParams params = new LiveListParams();
        params.setType(type);
        presenter.requestVodIsClassification(params);
    }

    private void requestVod(int page) {
        ChoiceListParams params = new ChoiceListParams();
        params.setPageNum(page);
        // Grouped mode always asks for 3 items a page; page 2 there is pageNum 2 with pageSize 3,
        // while the grid uses pageSize.
        params.setPageSize(1 == isCategory ? 3 : pageSize);
        params.setType(type);
        if (1 == isCategory) {
            presenter.requestVodClassificationList(params);
        } else {
            presenter.requestVodNoCategoryList(params);
        }
    }

    /**
     * Runs on every category result, so the layout manager is replaced on each refresh; the grid
     * spacing is added only while the RecyclerView has no decoration, because decorations survive
     * a layout-manager change and would otherwise stack on each refresh.
     */
    private void initVodList() {
        if (1 == isCategory) {
            binding.vodRecyclerview.setLayoutManager(new LinearLayoutManager(hostContext));
            binding.vodRecyclerview.setAdapter(categoryAdapter);
        } else {
            binding.vodRecyclerview.setLayoutManager(new GridLayoutManager(hostContext, 3));
            if (binding.vodRecyclerview.getItemDecorationCount() == 0) {
                binding.vodRecyclerview.addItemDecoration(new GridItemDecoration(DensityUtils2.dp2px(12f)));
            }
            binding.vodRecyclerview.setAdapter(programAdapter);
        }
    }

    /**
     * Load-more stays on only while page < pages: page 2 of 3 keeps it on, page 3 of 3 turns it
     * off, and pages 0 turns it off.
     */
    private void finishRefresh(int page, int pages) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.setEnableLoadMore(page < pages);
    }

    /**
     * The page-wide empty view is judged on all three adapters together; only when all are empty
     * does the outcome of the request that just ended choose between the success and failure
     * states.
     */
    private void updateEmptyState(boolean requestSucceeded) {
        if (liveAdapter.getItemCount() == 0 && programAdapter.getItemCount() == 0 && categoryAdapter.getItemCount() == 0) {
            binding.emptyView.setErrorType(requestSucceeded ? 9 : 1);
        } else {
            binding.emptyView.setErrorType(4);
        }
    }

    @Override
    public void handleLiveListResult(LiveListResult result) {
        liveAdapter.setList(result.getList());
        // The heading and the list hide together when no channel came back.
        int visibility = liveAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE;
        binding.liveRecyclerview.setVisibility(visibility);
        binding.tvItemName.setVisibility(visibility);
        // Only the pull indicator ends here; load-more is decided later in finishRefresh, once an
        // on-demand result arrives.
        binding.refreshLayout.finishRefresh();
        updateEmptyState(true);
        checkVodIsClassification();
    }

    @Override
    public void handleVodIsClassification(VodIsClassificationResult result) {
        // A null result comes from a failed check in handleError and falls back to the grid.
        isCategory = result == null ? 0 : result.getIsCategory();
        initVodList();
        requestVod(1);
    }

    @Override
    public void handleChoiceListResult(ChoiceListResult result) {
        // A non-positive page number counts as 1; page 1 replaces the grid's items, and later
        // pages append them, skipping a null list.
        pageNumber = result.getPageNum() <= 0 ? 1 : result.getPageNum();
        if (pageNumber == 1) {
            programAdapter.setList(result.getList());
        } else if (result.getList() != null) {
            programAdapter.addData(result.getList());
        }
        binding.vodEmptyView.setErrorType(programAdapter.getItemCount() > 0 ? 4 : 9);
        finishRefresh(pageNumber, result.getPages());
        updateEmptyState(true);
    }

    @Override
    public void handleVodClassificationResult(VodProgramBaseResult result) {
        pageNumber = result.getPageNum() <= 0 ? 1 : result.getPageNum();
        // Passing pageNumber == 1 lets the adapter replace its data on the first page and add to
        // it after that.
        categoryAdapter.updateData(pageNumber == 1, result.getList());
        binding.vodEmptyView.setErrorType(categoryAdapter.getItemCount() > 0 ? 4 : 9);
        finishRefresh(pageNumber, result.getPages());
        updateEmptyState(true);
    }

    @Override
    public void handleError(boolean flag, String requestLogicPath, int errorCode, String errorMessage) {
        // Failures are routed by the request logic's class name. A failed live list still goes on
        // to the category check, and a failed check falls back to the grid. Any other failure,
        // meaning an on-demand page, ends both indicators and marks the page-wide state as failed,
        // leaving vodEmptyView as it was.
        if (RequestRTFLiveListLogic.class.getName().equals(requestLogicPath)) {
            checkVodIsClassification();
        } else if (RequestVodIsCategoryLogic.class.getName().equals(requestLogicPath)) {
            handleVodIsClassification(null);
        } else {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            updateEmptyState(false);
        }
    }

    @Override
    public void setPresenter(RtfListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /** Web link, radio broadcast detail, TV live detail or, without a stream, the no-live page. */
    private void openLive(RTFLiveBean bean) {
        openLive(bean, type, hostContext);
    }

    /** The detail page of a channel, as a tap on it in the live list opens it. */
    public static void skipChannelDetail(RTFLiveBean bean, int type) {
        openLive(bean, type, null);
    }

    /**
     * Shared by the tap handler and skipChannelDetail; the static entry passes a null context to
     * ARouter.
     */
    private static void openLive(RTFLiveBean bean, int type, Context hostContext) {
        if (bean == null) {
            return;
        }
        // Link type 1 only opens the web page with the bean's title and other URL; none of the
        // detail extras below are sent.
        if (bean.getLinkType() == 1) {
            ARouter.getInstance().build("/main/url")
                    .withParcelable("web_bean", new WebBean(4, bean.getTitle(), bean.getOtherUrl()))
                    .withBoolean("getHtmlTitle", true)
                    .navigation(hostContext);
            return;
        }
        // A bean type of 0 falls back to the tab's type; for example, on tab type 2 a bean with
        // type 0 opens the broadcast detail.
        int rftType = bean.getType() == 0 ? type : bean.getType();
        Bundle bundle = new Bundle();
        bundle.putInt("RTFType", rftType);
        bundle.putString("roomId", bean.getRoomId());
        bundle.putInt("chatRoomType", bean.getChatRoomType());
        bundle.putInt("chatType", bean.getChatType());
        String path;
        // Branch order matters: radio goes to the broadcast detail whatever its URL; otherwise an
        // empty stream URL leads to the no-live page with id, cover and programme name, and a
        // non-empty URL leads to the live detail.
        if (rftType == 2) {
            bundle.putParcelable("RTFLiveBean", bean);
            path = "/rft/RtfBroadcastDetailActivity";
        } else if (TextUtils.isEmpty(bean.getUrl())) {
            bundle.putString("channelId", bean.getId());
            bundle.putString("programCover", bean.getCoverImg_s());
            bundle.putString("programName", bean.getLiveProgramName());
            bundle.putParcelable("rftBean", bean);
            path = "/rft/RftWithOutLiveActivity";
        } else {
            bundle.putParcelable("RTFLiveBean", bean);
            path = "/rft/RftLiveDetailActivity";
        }
        ARouter.getInstance().build(path).with(bundle).navigation(hostContext);
    }

    /**
     * The same type fallback (0 means the tab's type) chooses both the RTFType extra and the
     * detail route from TenantUtils.
     */
    private void openProgram(ProgramBean program) {
        if (program == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_DATA", program);
        bundle.putString("channelId", program.getChannelId());
        bundle.putString("programId", program.getId());
        bundle.putString("programCover", program.getCover());
        bundle.putInt("RTFType", program.getType() == 0 ? type : program.getType());
        bundle.putString("programName", program.getProgramName());
        bundle.putString("share_url", program.getShareUrl());
        bundle.putString("roomId", program.getRoomId());
        bundle.putInt("chatRoomType", program.getChatRoomType());
        bundle.putInt("chatType", program.getChatType());
        ARouter.getInstance().build(TenantUtils.getVodDetailPath(program.getType() == 0 ? type : program.getType()))
                .with(bundle).navigation(hostContext);
    }

    /**
     * Opens the full on-demand list for this tab's type, titled with the same string as the
     * section heading.
     */
    private void openMoreVod() {
        Bundle bundle = new Bundle();
        bundle.putInt("RTFType", type);
        bundle.putString("title", getString(R.string.rft_choice_channel));
        ARouter.getInstance().build("/rft/RftVodMoreActivity").with(bundle).navigation(hostContext);
    }

    @Override
    public void onDestroy() {
        // Unregistering comes first so no RefreshEvent arrives while the fragment is torn down;
        // the presenter is destroyed after super and nulled, so a later call finds it gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
