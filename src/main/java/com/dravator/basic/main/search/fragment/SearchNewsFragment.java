/*
 * Shows search results for one channel as a news list, optionally topped by a program header and a
 * media-account header when tenant flags turn them on. Arguments written by newInstance are read
 * back in initBundle, and initData creates the presenter. onLazyLoadResume, onRefresh and
 * onLoadMore build request params and call the presenter, whose results return through the handle
 * callbacks. Result lists are filtered, stamped with the channel id and passed to the base list
 * handling. The two headers are added to the adapter at most once and afterwards only shown,
 * hidden or refilled. When the keyword popup is enabled, a scroll listener and the result callback
 * show or dismiss one reused KeywordPopupWindow.
 */
package com.dravator.basic.main.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bh.KeywordPopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.adapter.HVideoNewsListAdapter;
import com.dravator.basic.core.adapter.HuTuNewsAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.adapter.NewsTopicOnlyImageListAdapter;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.core.widget.SearchDgMediaHeadView;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsLogic;
import com.dravator.basic.dao.model.events.FollowListChangeEvent;
import com.dravator.basic.dao.model.events.RemoveFeedbackToastEvent;
import com.dravator.basic.dao.model.events.SearchEvent;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.main.SearchNewsFragmentPresenter;
import com.dravator.basic.dao.utils.ChannelApi;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;
import com.dravator.basic.main.widget.SearchProgramHeadView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.filepicker.ListDecorationFactory;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SearchNewsFragment extends BaseNewsListFragment implements SearchNewsFragmentWrapper.View {
    /**
     * Bundle keys shared by newInstance and initBundle, so a key changed in one place must change
     * in the other.
     */
    public static final String KEY_CHANNEL_BEAN = "channel_bean";
    public static final String KEY_SEARCH_KEY = "search_key";
    public static final String KEY_SEARCH_EVENT = "search_event";
    /**
     * Both flags are read once, when the fragment object is constructed, so a tenant setting
     * changed later does not affect this instance.
     */
    public final boolean showVodSearch = TenantUtils.isVodSearchEnabled();
    public final boolean showDgMedia = TenantUtils.isDgMediaEnabled();
    public SearchProgramHeadView programHeadView;
    public SearchNewsFragmentWrapper.Presenter presenter;
    public ChannelBean channelBean;
    public String searchKey;
    public SearchEvent searchEvent;
    public SearchDgMediaHeadView dgMediaHeadView;
    public KeywordPopupWindow popupWindow;

    /**
     * Builds a virtual channel that carries only an id. getData sends no channel id for virtual
     * channels, and only virtual channels also request the program and media headers.
     */
    public static SearchNewsFragment newInstanceByChannelId(String channelId, String searchKey, SearchEvent searchEvent) {
        ChannelBean channelBean = new ChannelBean();
        channelBean.setId(channelId);
        channelBean.setVirtual(true);
        return newInstance(channelBean, searchKey, searchEvent);
    }

    public static SearchNewsFragment newInstance(ChannelBean channelBean, String searchKey,
                                                 SearchEvent searchEvent) {
        SearchNewsFragment fragment = new SearchNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_CHANNEL_BEAN, channelBean);
        bundle.putString(KEY_SEARCH_KEY, searchKey);
        bundle.putSerializable(KEY_SEARCH_EVENT, searchEvent);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Requests one page of channel contents using the base paging state in pageNum and pageSize. A
     * non-virtual channel sends getOtherChannelId when its source type is "other" and getId
     * otherwise, while a virtual channel sends no id at all. Search type is 1 when the stored
     * title-search preference is true and 0 otherwise. The date range is added only when a
     * SearchEvent was passed.
     */
    private void getData() {
        GetChannelAllContentsParams getChannelAllContentsParams = new GetChannelAllContentsParams();
        if (!channelBean.isVirtual()) {
            getChannelAllContentsParams.setChannelId(TextUtils.equals(channelBean.getSourceType(), "other") ? channelBean.getOtherChannelId() : channelBean.getId());
        }
        getChannelAllContentsParams.setChannelCode(channelBean.getAlias());
        getChannelAllContentsParams.setChannelSource(channelBean.getSourceType());
        getChannelAllContentsParams.setPageNum(pageNum);
        getChannelAllContentsParams.setPageSize(pageSize);
        getChannelAllContentsParams.setKeyword(searchKey);
        getChannelAllContentsParams.setSearchType(SpUtils.getBoolean(context, "KEY_IS_TITLE_SEARCH") ? 1 : 0);
        getChannelAllContentsParams.setColor(AppThemeInstance.getInstance().getThemeColorHex());
        if (searchEvent != null) {
            getChannelAllContentsParams.setStartDate(searchEvent.getStartDate());
            getChannelAllContentsParams.setEndDate(searchEvent.getEndDate());
        }
        presenter.requestChannelAllContents(getChannelAllContentsParams);

    }

    /**
     * The head view is created once and reused. Later results only replace its data, so adapter.addHeaderView
     * never receives a second program head.
     */
    public final void updateProgramHead(List<VodProgramBean> listData) {
        if (programHeadView == null) {
            programHeadView = new SearchProgramHeadView(context, searchKey);
            adapter.addHeaderView(programHeadView);
        }
        programHeadView.setVisibility(View.VISIBLE);
        programHeadView.setListData(listData);
    }

    /**
     * Always asks for page 1 with at most three programs, which matches the three that
     * handleSearchVodResult keeps. Unlike getData, it sends no channel fields and no color.
     */
    public final void requestSearchVod() {
        GetChannelAllContentsParams getChannelAllContentsParams = new GetChannelAllContentsParams();
        getChannelAllContentsParams.setPageNum(1);
        getChannelAllContentsParams.setPageSize(3);
        getChannelAllContentsParams.setKeyword(searchKey);
        getChannelAllContentsParams.setSearchType(SpUtils.getBoolean(context, "KEY_IS_TITLE_SEARCH") ? 1 : 0);
        if (searchEvent != null) {
            getChannelAllContentsParams.setStartDate(searchEvent.getStartDate());
            getChannelAllContentsParams.setEndDate(searchEvent.getEndDate());
        }
        presenter.requestSearchVod(getChannelAllContentsParams);
    }

    /**
     * Matched by alias only, and false when no channel is set.
     */
    public final boolean isHutuChannel() {
        return channelBean != null && "xinhua_hutu_1_temp".equals(channelBean.getAlias());
    }

    // Items from hidden channels and some style cards are left out of the search results
    public final boolean shouldFilterNews(NewsItemBean data) {
        // Used as the removeIf predicate in handleNewsList, so true drops the item and null items
        // are kept.
        if (data == null) return false;
        if (ChannelApi.isHiddenChannel(data.getChannelId())) return true;
        // Only content type 20 with a style card is checked further. Card types 12, 17, 18 and 19
        // are always dropped, and type 1 is also dropped when the keyword popup is enabled. For
        // example, a type 1 card stays when the popup is disabled.
        if (data.getContentType() == 20) {
            StyleCardBean styleCardBean = data.getStyleCardBean();
            if (styleCardBean != null) {
                boolean hasVideo = styleCardBean.getCardType() == 12 || styleCardBean.getCardType() == 17 || styleCardBean.getCardType() == 18 || styleCardBean.getCardType() == 19;
                if (TenantUtils.isKeywordPopupEnabled()) {
                    return styleCardBean.getCardType() == 1 || hasVideo;
                }
                return hasVideo;
            }
        }
        return false;
    }

    public final boolean isTopicImageChannel() {
        return channelBean != null && "topic_image".equals(channelBean.getAlias());
    }

    /**
     * Runs from a posted task so that both heights are measured. A RecyclerView shorter than the
     * refresh layout cannot scroll, so the scroll listener would never fire, and the popup is
     * shown directly instead.
     */
    public final void showPopupIfListShort() {
        if (recyclerView.getHeight() < refreshLayout.getLayout().getHeight()) {
            showPopup();
        }
    }

    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Creates one popup bound to the current searchKey and reuses it afterwards. requireActivity
     * throws IllegalStateException when the fragment is not attached to an activity.
     */
    public void showPopup() {
        if (popupWindow == null) {
            popupWindow = new KeywordPopupWindow(requireActivity(), searchKey);
        }
        if (!popupWindow.isShowing()) {
            popupWindow.show();
        }
    }

    /**
     * Scrolling down (dy > 0) shows the popup and scrolling up hides it. A dy of 0 leaves it
     * unchanged.
     */
    public void addPopupScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    showPopup();
                } else if (dy < 0) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Searches media accounts by keyword only, and the result arrives in
     * handleSearchDgMediaResult.
     */
    public final void getDgMedia() {
        SearchMediaItemParams params = new SearchMediaItemParams();
        params.setKeyword(searchKey);
        presenter.getMediaListByKeyword(params);
    }

    /**
     * Horizontal-video channels are checked before the hutu alias, in the same order as
     * getRecyclerAdapter, so each adapter gets the decoration chosen for the same case.
     */
    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        if (ChannelApi.isHorizontalVideoChannel(channelBean)) {
            return ListDecorationFactory.createNewsDividerDecoration(context);
        }
        if (isHutuChannel()) {
            return ListDecorationFactory.createCardItemDecoration(context);
        }
        return super.getDividerItemDecoration();
    }

    /**
     * Picks the adapter in a fixed order: horizontal video, then the hutu alias, then the
     * topic_image alias, falling back to NewsListAdapter. Only the last one gets the extra setup
     * in initWidget.
     */
    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        if (ChannelApi.isHorizontalVideoChannel(channelBean)) {
            return new HVideoNewsListAdapter(context);
        }
        if (isHutuChannel()) {
            return new HuTuNewsAdapter(context);
        }
        if (isTopicImageChannel()) {
            return new NewsTopicOnlyImageListAdapter(context);
        }
        return new NewsListAdapter(context);
    }

    @Override
    public String getVideoPlayerTag() {
        // Returns an empty string when there is no channel, so the tag is never null.
        return channelBean != null ? channelBean.getId() : "";
    }

    @Override
    public void handleChannelAllContentsResult(NewsContentResult newsContentResult) {
        // The end-of-paging state is set before the list is handed over. The popup check is posted
        // so that it runs after the new items are laid out.
        noMoreData(newsContentResult.noMoreData());
        handleNewsList(newsContentResult.getList());
        if (TenantUtils.isKeywordPopupEnabled()) {
            recyclerView.post(this::showPopupIfListShort);
        }
    }

    @Override
    public void handleError(boolean success, String action, int errCode, String msg) {
        // Only failures of the channel-contents request are handled here, so failures of the
        // program or media requests leave their headers as they were. Anything already in the
        // adapter is kept, and the no-content state appears only when it is empty.
        if (GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(action)) {
            if (adapter.getItemCount() > 0) {
                hideEmptyLayout();
            } else {
                showNoContent();
            }

        }
    }

    @Override
    public void handleFollowSubscribe() {
        super.handleFollowSubscribe();
        // After a follow change, the media header is requested again for virtual channels when the
        // media flag is on.
        if (showDgMedia && channelBean.isVirtual()) {
            getDgMedia();
        }
    }

    @Override
    public void handleNewsList(List<NewsItemBean> list) {
        // Filters in place with removeIf, so the list from the result is mutated and must be
        // modifiable. When the media flag is on, each remaining item is then stamped with this
        // channel's id before the base class takes it.
        if (list != null && !list.isEmpty()) {
            list.removeIf(this::shouldFilterNews);
        }
        if (showDgMedia && channelBean != null && list != null && !list.isEmpty()) {
            for (NewsItemBean newsItemBean : list) {
                newsItemBean.setChannelId(channelBean.getId());
            }
        }
        super.handleNewsList(list);
    }

    @Override
    public void handleSearchDgMediaResult(SubscribeRecommendListResult subscribeRecommendListResult) {
        // A null, failed or empty result hides an existing header but never creates one. Otherwise
        // only the first account is shown: three results become subList(0, 1). hideEmptyLayout
        // runs so the header stays visible even when the news request found nothing.
        if (subscribeRecommendListResult != null && subscribeRecommendListResult.isSuccess()) {
            List<SubscribeBean> dataList = subscribeRecommendListResult.getList();
            if (dataList == null || dataList.isEmpty()) {
                if (dgMediaHeadView != null) {
                    dgMediaHeadView.setVisibility(View.GONE);
                }
                return;
            }
            initDgMediaView();
            dgMediaHeadView.setListData(dataList.size() > 1 ? dataList.subList(0, 1) : dataList);
            hideEmptyLayout();
        } else {
            if (dgMediaHeadView != null) {
                dgMediaHeadView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void handleSearchVodResult(VodProgramListResult vodProgramListResult) {
        // Keeps at most three programs: five results become the first three, and two stay two. A
        // null or empty result hides an existing header without creating one.
        if (vodProgramListResult != null) {
            List<VodProgramBean> dataList = vodProgramListResult.getList();
            if (dataList == null || dataList.isEmpty()) {
                if (programHeadView != null) {
                    programHeadView.setVisibility(View.GONE);
                }
                return;
            }
            updateProgramHead(dataList.subList(0, Math.min(3, dataList.size())));
            hideEmptyLayout();
        } else {
            if (programHeadView != null) {
                programHeadView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // getData, initWidget, onLazyLoadResume and onRefresh dereference channelBean, so the
        // arguments must contain it.
        channelBean = bundle.getParcelable(KEY_CHANNEL_BEAN);
        searchKey = bundle.getString(KEY_SEARCH_KEY);
        searchEvent = (SearchEvent) bundle.getSerializable(KEY_SEARCH_EVENT);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A presenter is created only when none was set through setPresenter. The popup scroll
        // listener is added on each initData call while the popup flag is on.
        if (presenter == null) {
            presenter = new SearchNewsFragmentPresenter(context, this);
        }

        if (TenantUtils.isKeywordPopupEnabled()) {
            addPopupScrollListener();
        }
    }

    /**
     * Like updateProgramHead, this adds the media header once and afterwards only makes it visible
     * again. It requires the adapter to exist already.
     */
    public final void initDgMediaView() {
        if (dgMediaHeadView == null) {
            dgMediaHeadView = new SearchDgMediaHeadView(context);
            adapter.addHeaderView(dgMediaHeadView);
        }
        dgMediaHeadView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Blocking descendant focus keeps the list's child views from taking focus. Virtual
        // channels then get item style 110, but only on NewsListAdapter.
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (adapter instanceof NewsListAdapter) {
            ((NewsListAdapter) adapter).setChannelBean(channelBean);
            if (channelBean.isVirtual()) {
                ((NewsListAdapter) adapter).setItemStyle(110);
            }
        }
    }

    @Override
    public boolean isAudioChannel() {
        // Channel type 4 counts as audio here, and the result is false when there is no channel.
        return channelBean != null && channelBean.getChannelType() == 4;
    }

    @Override
    public boolean onBackPressed() {
        // Never consumes the back press.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup is dismissed and the presenter destroyed after the base teardown. Nulling the
        // presenter means a later initData builds a new one.
        dismissPopup();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowListChangeEvent followListChangeEvent) {
        // Runs on the main thread, reloads through refresh and returns the list to its first
        // position.
        refresh();
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Shows loading, then issues the news request and, for virtual channels with the matching
        // flags, the program and media requests as well, so up to three requests in all.
        showLoading();
        getData();
        if (showVodSearch && channelBean.isVirtual()) {
            requestSearchVod();
        }
        if (showDgMedia && channelBean.isVirtual()) {
            getDgMedia();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // getData reads pageNum only after the base onLoadMore has run.
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Issues the same requests as onLazyLoadResume but without the loading view, and also
        // shows the popup on every refresh when it is enabled.
        getData();
        if (showVodSearch && channelBean.isVirtual()) {
            requestSearchVod();
        }
        if (showDgMedia && channelBean.isVirtual()) {
            getDgMedia();
        }
        if (TenantUtils.isKeywordPopupEnabled()) {
            showPopup();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveFeedbackToastEvent(RemoveFeedbackToastEvent removeFeedbackToastEvent) {
        // Dismisses the popup whenever this event arrives, and the popup is not recreated until
        // showPopup runs again.
        dismissPopup();
    }

    @Override
    public void showNoContent() {
        // Replaces the base empty handling by showing the nested scroll view with empty type 7.
        viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
        viewBinding.emptyView.setErrorType(7);
    }

    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

}
