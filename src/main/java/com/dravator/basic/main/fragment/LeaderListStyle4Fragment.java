/*
 * Shows a channel's leader header above a paged news list: two leader cover images and, depending
 * on TenantUtils checks, a grid of child channels, a horizontal policy live list or a channel
 * header strip. onViewReady reads the channel argument and builds the header once. Every refresh
 * or load-more goes through getData, which lazily creates LeaderListPresenter and, on refresh
 * only, also asks for child channels, leaders and policy lives. The presenter answers through the
 * handle* callbacks, which fill the header views and the list adapter. Those callbacks use the
 * header fields set in initHeaderView directly, so the header must be built first.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.common.widget.divider.GridItemDecoration;
import com.dravator.basic.common.widget.divider.StyleCardDecoration;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.base.BaseSmartRefreshFragment;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.RefreshLeaderEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.main.ChannelLiveListparams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.newlive.NewLivePlatformRetrofitManager;
import com.dravator.basic.dao.presenter.main.LeaderListPresenter;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.dao.wrapper.main.LeaderWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.PolicyLiveAdapter;
import com.dravator.basic.main.adapter.PolicyMidNavAdapter;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import imageloader.ImageLoadBuilder;

import api.NewLiveApi;

import io.reactivex.Observer;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

import app.common.UrlParamParser;

import app.filepicker.ListDecorationFactory;
import app.filepicker.NavigationHelper;
import app.filepicker.NewsPropertiesLoader;

/**
 * Registered under an ARouter path so it can be created by route lookup. It implements
 * LeaderWrapper.View so LeaderListPresenter can call back into it.
 */
@Route(path = "/main/LeaderListStyle4Fragment")
public class LeaderListStyle4Fragment extends BaseSmartRefreshFragment<LeaderListPresenter> implements LeaderWrapper.View {

    /**
     * Comes from the "channel" argument. Its description holds query-style parameters (title,
     * leaderL, leaderR), and handleChannelListByCode overwrites its id and alias.
     */
    public ChannelBean channel;

    public LinearLayout leaderContainer;
    public ImageView leftImage;
    public ImageView rightImage;

    public RecyclerView midNavRecycler;// 中间导航
    public RecyclerView policyLiveRecycler;// 政策直播
    public LinearLayout policyLiveContainer;

    /**
     * Created lazily in getData or assigned by setPresenter. It serves the leader, news and
     * child-channel requests.
     */
    public LeaderListPresenter presenter3;
    /**
     * The last non-empty leader list. openLeader uses its size to bound the index.
     */
    public List<LeaderBean> leaderList;
    /**
     * The leaders shown in leftImage and rightImage. rightLeader is null when only one leader came
     * back.
     */
    public LeaderBean leftLeader;
    public LeaderBean rightLeader;
    public ChannelHeaderListAdapter channelHeaderAdapter;
    public List<ChannelBean> childChannels;

    public PolicyMidNavAdapter midNavAdapter; // 中间导航
    public PolicyLiveAdapter policyLiveAdapter; // 政策直播

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return ListDecorationFactory.createDefaultDividerDecoration(hostContext);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The arguments must be set and hold a "channel" parcelable, because the header and later
        // requests read channel.
        Bundle data = getArguments();
        channel = data.getParcelable("channel");
        // List style 2 is the card style. Card lists get the card background colour and, in
        // initHeaderView, no bottom padding on the header.
        boolean isCardStyle = AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2;
        recyclerView.setBackgroundResource(isCardStyle ? R.color.color_card_bg : R.color.login_register_bg);
        initHeaderView();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getData();
        // Tells other EventBus subscribers that leader data is being refreshed.
        EventBus.getDefault().post(new RefreshLeaderEvent());
    }

    @Override
    public void loadMore() {
        super.loadMore();
        getData();
    }

    private void initHeaderView() {
        // Only one header is ever added; a second call leaves the existing header and fields
        // untouched.
        if (adapter.getHeaderLayoutCount() > 0) {
            return;
        }

        int headLayoutId = R.layout.item_header_leader;
        if (TenantUtils.isTenantLowerL()) {
            headLayoutId = R.layout.item_header_leader_bh;
        }
        View headerView = View.inflate(this.hostContext, headLayoutId, null);
        int padding = DensityUtils2.dpToPxInt(8.0F);
        boolean isCardStyle = AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2;
        // Each side gets 8 dp, with exceptions: isTenantG and isTenantI1 drop left and right,
        // isTenantP1 drops top, and card style drops bottom. For example, a P1 tenant in card
        // style gets 8, 0, 8, 0 dp. The isTenantLowerL layout keeps its own padding.
        if (!TenantUtils.isTenantLowerL()) {
            int paddingLeft = padding;
            if (TenantUtils.isTenantG() || TenantUtils.isTenantI1()) {
                paddingLeft = 0;
            }
            headerView.setPadding(paddingLeft,
                    TenantUtils.isTenantP1() ? 0 : padding,
                    TenantUtils.isTenantG() || TenantUtils.isTenantI1() ? 0 : padding,
                    isCardStyle ? 0 : padding);
        }

        TextView channelName = headerView.findViewById(R.id.tv_channel_name);
        String desc = channel.getDescription(); // 获取栏目配置的描述信息
        if (channelName != null && !TextUtils.isEmpty(desc)) {
            // The title is read from the part after '?', parsed as URL parameters. With no '?', i
            // is -1 and the whole description is parsed; with a trailing '?', the check fails and
            // parsing is skipped.
            int i = desc.indexOf("?");
            if (i < desc.length() - 1) {
                String value = desc.substring(i + 1);
                Map<String, String> map = UrlParamParser.parseParams(value);
                if (map != null) {
                    String title = map.get("title");
                    if (!TextUtils.isEmpty(title)) {
                        channelName.setText(title);
                    }
                }
            }
        }

        LinearLayout ll_more = headerView.findViewById(R.id.ll_more);
        // The more row is hidden for isTenantX and isTenantLowerL, and hidden again below for G
        // and I1.
        ll_more.setVisibility(TenantUtils.isTenantX() || TenantUtils.isTenantLowerL() ? View.GONE : View.VISIBLE);
        leaderContainer = headerView.findViewById(R.id.ll_container);

        if (!TenantUtils.isTenantLowerL()) {
            leaderContainer.setPadding(DensityUtils2.dpToPxInt(14.0F), DensityUtils2.dpToPxInt(TenantUtils.isTenantP1() ? 8.0F : 12.0F),
                    DensityUtils2.dpToPxInt(14.0F), DensityUtils2.dpToPxInt(12.0F));
        }

        leftImage = headerView.findViewById(R.id.image1);
        rightImage = headerView.findViewById(R.id.image2);
        leftImage.setOnClickListener(this::onLeftImageClick);
        rightImage.setOnClickListener(this::onRightImageClick);
        // Tapping the header opens the leader-more page, while the two images handle their own
        // taps.
        headerView.setOnClickListener(this::onMoreClick);
        if (TenantUtils.isTenantG() || TenantUtils.isTenantI1()) {

            headerView.setBackgroundColor(getResources().getColor(R.color.white));
            midNavRecycler = headerView.findViewById(R.id.rv_middle_nav);
            ll_more.setVisibility(View.GONE);
            // The mid navigation row is shown only when isInOpenMarket returns false; otherwise it
            // keeps its layout visibility.
            if (!AppThemeInstance.getInstance().isInOpenMarket(this.hostContext)) {
                midNavRecycler.setVisibility(View.VISIBLE);
            }
            // Child channels reach this adapter through updateChannelHeader after
            // handleChannelListByCode.
            channelHeaderAdapter = new ChannelHeaderListAdapter(this.hostContext);
            midNavRecycler.setAdapter(channelHeaderAdapter);

        }
        if (TenantUtils.isTenantLowerL()) {
            // Replaces the onMoreClick listener with one that does nothing, so tapping the header
            // opens nothing for isTenantLowerL.
            headerView.setOnClickListener(v -> {

            });

            midNavRecycler = headerView.findViewById(R.id.rv_middle_nav);
            if (!AppThemeInstance.getInstance().isInOpenMarket(this.hostContext)) {
                midNavRecycler.setVisibility(View.VISIBLE);
            }
            GridLayoutManager linearLayoutManager = new GridLayoutManager(hostContext, 2);
            midNavRecycler.setLayoutManager(linearLayoutManager);
            // Decorations are added only when none exist, so the spacing is not applied twice to
            // the same RecyclerView.
            if (midNavRecycler.getItemDecorationCount() == 0) {
                midNavRecycler.addItemDecoration(new GridItemDecoration((int) DensityUtils.dpToPx(hostContext, 12.0F)));
            }
            // Filled by handleChannelListByCode; taps go to onMidNavItemClick.
            midNavAdapter = new PolicyMidNavAdapter();
            midNavAdapter.setOnItemClickListener((adapter, view, position) -> onMidNavItemClick(adapter, view, position));
            midNavRecycler.setAdapter(midNavAdapter);

            policyLiveContainer = headerView.findViewById(R.id.ll_policy_live);
            policyLiveRecycler = headerView.findViewById(R.id.rv_policy_live);

            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(hostContext, RecyclerView.HORIZONTAL, false);
            policyLiveRecycler.setLayoutManager(linearLayoutManager2);

            if (policyLiveRecycler.getItemDecorationCount() == 0) {
                policyLiveRecycler.addItemDecoration(new StyleCardDecoration((int) DensityUtils.dpToPxBySystem(16.0F), 0, (int) DensityUtils.dpToPxBySystem(8.0F), 0, (int) DensityUtils.dpToPxBySystem(8.0F), (int) DensityUtils.dpToPxBySystem(16.0F)));
            }

            policyLiveAdapter = new PolicyLiveAdapter();
            // Each tapped live item opens its live news detail.
            policyLiveAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    NavigationHelper.openLiveNewsDetail(hostContext, (LiveNewBean) adapter.getItem(position));
                }


            });
            policyLiveRecycler.setAdapter(policyLiveAdapter);
        }

        // The header is added only after all the header fields are assigned.
        adapter.addHeaderView(headerView);
    }

    /**
     * channelHeaderAdapter is created only for isTenantG or isTenantI1 headers, so this must be
     * called only for those.
     */
    public final void updateChannelHeader(ChannelHeaderData data) {
        channelHeaderAdapter.addOrUpdateItem(data);
        channelHeaderAdapter.notifyDataSetChanged();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // Each call builds a new NewsListAdapter.
        return new NewsListAdapter(this.hostContext);
    }

    private void getData() {
        if (presenter3 == null) {
            presenter3 = new LeaderListPresenter(getContext(), this);
            presenter3.start();
        }
        // Header data (child channels, leaders and policy lives) loads only on refresh; load-more
        // fetches just the next news page.
        if (isRefresh) {
            if (TenantUtils.isTenantG() || TenantUtils.isTenantLowerL() || TenantUtils.isTenantI1()) {
                requestChildChannelList();
            }
            presenter3.requestLeaderList(pageNumber, 0);
            // 政策直播
            if (TenantUtils.isTenantLowerL()) {
                getColumnLiveList("policylive");
            }
        }
        NewsContentListParams params = new NewsContentListParams();
        if (channel != null) {
            String channelId = channel.getId();
            params.setChannelId(channelId);
            // Without a channel id, the news list is read from a JSON path built from the channel
            // alias instead.
            if (TextUtils.isEmpty(channelId)) {
                String jsonPath = String.format("https://view.news.example/json/channel/%s/list.json", channel.getAlias());
                params.setJsonPath(jsonPath);
            }
        }

        params.setPageNum(pageNumber);
        params.setPageSize(pageSize);
        presenter3.requestNewsData(params);
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Shows the loading state, then runs the same refresh as pull-to-refresh.
        showLoading();
        onRefresh();
    }

    @Override
    public void showLoading() {
        // With custom loading, the base loader is skipped: the scroll view is shown and the empty
        // layout is set to error type 25.
        if (AppConfigUtils.useCustomLoading()) {
            scrollView.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(25);
        } else {
            super.showLoading();
        }
    }

    /**
     * Index 0 opens leftLeader and 1 opens rightLeader. The index is bounded by the leaderList
     * size, so index 1 with a single leader returns early. For isTenantI1 the leader's channel
     * opens by code; other tenants route to the leader detail page with the bean under
     * LEADER_DATA.
     */
    public final void openLeader(int index) {
        if (leaderList == null || leaderList.isEmpty()) {
            return;
        }
        if (index >= leaderList.size()) {
            return;
        }
        LeaderBean leaderBean = leftLeader;
        if (index == 1) {
            leaderBean = rightLeader;
        }
        if (leaderBean == null) {
            return;
        }
        if (TenantUtils.isTenantI1()) {
            NavigationHelper.openVirtualChannel(hostContext, "", "", leaderBean.getChannelCode());
            return;
        }
        ARouter.getInstance().build(NavigationHelper.leaderDetailPath()).withParcelable("LEADER_DATA", leaderBean).navigation();
    }

    @Override
    public void handleLeaderList(LeaderListResult result) {
        // A null result or empty list hides the leader row and keeps the previous leaders in the
        // fields.
        if (result == null) {
            leaderContainer.setVisibility(View.GONE);
            return;
        }
        List<LeaderBean> data = result.getList();
        if (data == null || data.isEmpty()) {
            leaderContainer.setVisibility(View.GONE);
            return;
        }
        hideEmptyLayout();
        leaderContainer.setVisibility(View.VISIBLE);
        // By default the first two leaders are used, and the right slot stays null when only one
        // leader came back.
        leftLeader = data.get(0);
        rightLeader = null;
        if (data.size() >= 2) {
            rightLeader = data.get(1);
        }
        // 指定左右领导人
        String desc = channel.getDescription();
        if (!TextUtils.isEmpty(desc)) {
            int i = desc.indexOf("?");
            if (i < desc.length() - 1) {
                String value = desc.substring(i + 1);
                Map<String, String> map = UrlParamParser.parseParams(value);
                if (map != null) {
                    String leaderL = map.get("leaderL");
                    String leaderR = map.get("leaderR");
                    // Names given as leaderL or leaderR override the defaults, and a leader that
                    // matches leaderL never also becomes the right leader. For example, data [X,
                    // Y, A] with leaderL=A and no leaderR gives left A and right Y.
                    for (LeaderBean leader : data) {
                        if (!TextUtils.isEmpty(leaderL) && TextUtils.equals(leader.getLeaderName(), leaderL)) {
                            leftLeader = leader;
                        } else if (!TextUtils.isEmpty(leaderR) && TextUtils.equals(leader.getLeaderName(), leaderR)) {
                            rightLeader = leader;
                        }
                    }
                }
            }
        }

        // G and I1 tenants load rounded covers through ImageLoader2 with a 4.0 corner value; other
        // tenants load with a placeholder.
        if (TenantUtils.isTenantG() || TenantUtils.isTenantI1()) {
            ImageLoader2.loadRoundedImage(2, hostContext,
                    leftImage, leftLeader.getCoverImg(), 4.0F);

        } else {
            ImageLoadBuilder.with(hostContext).placeholder(R.drawable.vc_default_image_2_1).load(leftLeader.getCoverImg()).into(leftImage);
        }
        if (rightLeader == null) {
            rightImage.setVisibility(View.GONE);
        } else {
            rightImage.setVisibility(View.VISIBLE);
            if (TenantUtils.isTenantG() || TenantUtils.isTenantI1()) {
                ImageLoader2.loadRoundedImage(2, hostContext,
                        rightImage, rightLeader.getCoverImg(), 4.0F);
            } else {
                ImageLoadBuilder.with(hostContext).placeholder(R.drawable.vc_default_image_2_1).load(rightLeader.getCoverImg()).into(rightImage);
            }
        }
        // leaderList is stored only here, so openLeader does nothing until a non-empty list has
        // arrived.
        leaderList = data;
    }

    @Override
    public void handleNewsListResult(NewsContentResult result) {
        hideEmptyLayout();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        List<NewsItemBean> list = result.getList();

        // A refresh replaces the list and shows the no-content state when the list ends up empty;
        // load-more appends to it.
        if (isRefresh) {
            adapter.setList(list);
            if (adapter.getItemCount() == 0) {
                showNoContent();
            }
        } else {
            adapter.addData(list);
        }
        // 加载属性
        NewsPropertiesLoader.loadProperties(result.getList(), this::updateNewsList);
    }

    /**
     * Callback for NewsPropertiesLoader. It returns null for its Kotlin Unit result type.
     */
    public final Unit updateNewsList(NewsPropertiesResult newsPropertiesResult) {
        if (adapter instanceof NewsListAdapter) {
            ((NewsListAdapter) adapter).setPropertiesResult(newsPropertiesResult);
        }
        return null;
    }

    @Override
    public void handleError(boolean save, String requestCode, int code, String msg) {
        // Every presenter error stops both the refresh and load-more indicators, whichever request
        // failed, then shows the message.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideEmptyLayout();
        ToastUtils2.showToast(msg);
    }

    @Override
    public void setPresenter(LeaderWrapper.Presenter presenter) {
        // The presenter passed in must be a LeaderListPresenter.
        this.presenter3 = (LeaderListPresenter) presenter;
    }

    public final void onLeftImageClick(View view) {
        openLeader(0);
    }

    public final void onRightImageClick(View view) {
        openLeader(1);
    }

    public final void onMoreClick(View view) {
        ARouter.getInstance().build("/main/LeaderMoreActivity").withString("title", channel != null ? channel.getName() : "")
                .navigation();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Items of the news adapter are NewsItemBean.
        NewsItemBean newsItemBean = (NewsItemBean) adapter.getData().get(position);
        NavigationHelper.openNewsItem(hostContext, newsItemBean);
    }

    /**
     * Fetches the first page of up to 20 lives for a column code outside the presenter. The
     * request runs on the IO scheduler, results arrive on the main thread, and the subscription is
     * tied to the view lifecycle. It is used only for isTenantLowerL, whose header owns
     * policyLiveContainer and policyLiveAdapter.
     */
    public void getColumnLiveList(String columnCode) {
        // 根据栏目code获取直播列表
        ChannelLiveListparams channelLiveListparams = new ChannelLiveListparams();
        channelLiveListparams.setColumnCode(columnCode);
        channelLiveListparams.setPageNum(1);
        channelLiveListparams.setPageSize(20);
        NewLivePlatformRetrofitManager.getInstance().create(NewLiveApi.class)
                .requestColumnLiveList(channelLiveListparams.getMap())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewLifecycle(this))
                .subscribe(new Observer<NewsLiveContentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsLiveContentResult newsLiveContentResult) {
                        List<LiveNewBean> list = newsLiveContentResult.getList();
                        // An empty or missing list hides the whole policy live block.
                        if (list == null || list.isEmpty()) {
                            policyLiveContainer.setVisibility(View.GONE);
                            return;
                        }
                        policyLiveContainer.setVisibility(View.VISIBLE);
                        policyLiveAdapter.setList(list);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Copies the channel's identifying fields into a cached request. getData calls it on refresh
     * for G, LowerL and I1 tenants.
     */
    public void requestChildChannelList() {
        ChannelListParams channelListParams = new ChannelListParams();

        channelListParams.setCode(channel.getAlias());
        channelListParams.setJsonPath(channel.getChannelInfoJsonPath());
        channelListParams.setUseCache(true);
        channelListParams.setLongCode(channel.getLongCode());
        channelListParams.setSourceType(channel.getSourceType());
        channelListParams.setOtherChannel(channel.getOtherChannel());
        channelListParams.setOtherSite(channel.getOtherSite());

        presenter3.requestChannelListByCode(channelListParams);
    }

    @Override
    public void handleChannelListByCode(ChannelListResult result) {
        // A missing result or list leaves channel and the child navigation unchanged.
        if (result == null || result.getList() == null) {
            return;
        }
        if (channel == null) {
            channel = new ChannelBean();
        }
        // Later getData calls use this id and alias, so a channel that had no id switches from the
        // JSON path to the id once the result carries one.
        channel.setId(result.getId());
        channel.setAlias(result.getAlias());
        childChannels = result.getList();
        if (TenantUtils.isTenantLowerL()) {
            midNavAdapter.setList(childChannels);
        } else {
            // Reached from getData only for G or I1 here. The channel header is updated 100 ms
            // later through a Handler on the calling thread's looper.
            Handler handler = new Handler();
            ChannelHeaderData channelHeaderData = new ChannelHeaderData(20003, childChannels);
            handler.postDelayed(() -> updateChannelHeader(channelHeaderData), 100L);
        }
    }

    public final void onMidNavItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the tapped child channel.
        ChannelBean bean = (ChannelBean) adapter.getItem(position);
        NavigationHelper.openChannel(hostContext, bean);
    }
}
