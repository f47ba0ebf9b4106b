/*
 * Plays a vertical feed of short videos in a ViewPager2, one video per page. initData fills the
 * adapter from NewsBeanCache and jumps to the start position. Each page selection starts the
 * player that PlayerListener registered for that item, and landing on one of the last two pages
 * asks for the channel's next page through a NewsFragmentPresenter. Results come back to
 * PageCallback, which appends them and updates the paging flags. The page counter, the loading and
 * no-more flags and the players map are shared by these paths, and load-more in initWidget depends
 * on channelId having been read from the arguments.
 */
package com.dravator.basic.main.shortvideo;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.ShortVideoDetailAdapter;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;
import com.dravator.basic.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

import app.filepicker.NewsBeanCache;
import player.AudioPlayerManager;

/**
 * Short videos one a page, swiped up and down: the list the opener left in NewsBeanCache,
 * starting at "mPosition"; with a "channelId" the channel's next pages follow at the end.
 * The video of the page shown plays.
 */
public class ShortVideoListFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    public Context mContext;
    public View mRootView;
    public ShortVideoDetailAdapter mAdapter;
    public SmartRefreshLayout mRefreshLayout;
    public EmptyLayout mErrorLayout;
    public ViewPager2 mViewPager;
    public ImageView fullScreenBackIcon;

    /**
     * Page number of the last channel page asked for; onLoadMore raises it before the request, and
     * handleError lowers it again when a later page fails.
     */
    public int page = 1;
    public int pageSize = 10;
    /** True while the next result is a first page (it replaces the list). */
    public boolean initDataSuccess = true;
    /**
     * Index of the item to show first; initData clamps it into the list's range.
     */
    public int startPosition;
    public String channelId;
    public String channelName;
    /**
     * Set while a channel page request is out, so reaching the end again sends no second request;
     * both the result callback and the error callback clear it.
     */
    private boolean loadingPage;
    /**
     * Set from the last result's noMoreData; once true, switchToNextChannel stops asking for
     * pages.
     */
    private boolean noMorePages;

    /**
     * Players keyed by item id, filled by PlayerListener.onPlayerBound; a later bind for the same
     * id replaces the earlier player.
     */
    public final HashMap<String, XYVerticalPlayer> players = new HashMap<>();
    public NewsFragmentWrapper.Presenter pagePresenter;

    public static ShortVideoListFragment newInstance(Bundle args) {
        ShortVideoListFragment fragment = new ShortVideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video_list;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            startPosition = bundle.getInt("mPosition", 0);
            pageSize = bundle.getInt("pageSize", 10);
            page = bundle.getInt("page_num", 1);
            channelId = bundle.getString("channelId");
            channelName = bundle.getString("channelName");
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mRootView = rootView;
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mErrorLayout = findViewById(R.id.empty_view);
        mViewPager = findViewById(R.id.view_pager);
        fullScreenBackIcon = findViewById(R.id.iv_close);
        View backView = findViewById(R.id.ic_back);
        backView.setOnClickListener(v -> hostActivity.finish());
        if (fullScreenBackIcon != null) {
            fullScreenBackIcon.setOnClickListener(v -> hostActivity.finish());
        }

        mRefreshLayout.setEnableRefresh(false);
        // Load-more is only switched on when the list came from a channel; without channelId there
        // is nothing to page through.
        mRefreshLayout.setEnableLoadMore(!TextUtils.isEmpty(channelId));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mAdapter = createAdapter();
        mAdapter.setPlayerListener(new PlayerListener());
        mViewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        mViewPager.setAdapter(mAdapter);
        // Routes ViewPager2's page changes to this fragment's public onPageSelected, which a
        // subclass can override.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                ShortVideoListFragment.this.onPageSelected(position);
            }
        });
    }

    public ShortVideoDetailAdapter createAdapter() {
        return new ShortVideoDetailAdapter(mContext, new HashMap<>(), new HashMap<>(), true, true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        List<NewsItemBean> list = NewsBeanCache.INSTANCE.takeCachedNews();
        // With nothing cached the pager stays empty and no page is selected.
        if (list.isEmpty()) {
            return;
        }
        mErrorLayout.setErrorType(4);
        mAdapter.setList(list);
        // Clamps the requested start into the list: with 5 items a start of 7 becomes min(7, 4) =
        // 4, and a negative start becomes 0.
        int position = Math.max(0, Math.min(startPosition, list.size() - 1));
        mViewPager.setCurrentItem(position, false);
        // Posted so the first page is handled after the pager has laid out its pages and bound
        // their players; ViewPager2 reports no selection when the item set is already the current
        // one, as with position 0.
        mViewPager.post(() -> onPageSelected(position));
    }

    /**
     * The page shown: its video plays; near the end the next page of videos is asked for.
     */
    public void onPageSelected(int position) {
        // Returns for positions outside the adapter, so getItem is never asked for a missing item.
        if (position < 0 || position >= mAdapter.getItemCount()) {
            return;
        }
        selectChannelForItem(position);
        NewsItemBean item = mAdapter.getItem(position);
        XYVerticalPlayer player = players.get(item.getId());
        if (player != null) {
            // Stops every video before starting this page's player, so only one plays; when no
            // player is bound yet for this item, nothing is started.
            AudioPlayerManager.releaseAllVideos();
            player.startPlayLogic();
        }
        // Prefetch threshold: with 10 items, showing index 8 or 9 asks for more.
        if (position >= mAdapter.getItemCount() - 2) {
            switchToNextChannel();
        }
    }

    /**
     * Pages grouped by channel mark the channel of the item shown; a single list has none.
     */
    public void selectChannelForItem(int position) {
    }

    /**
     * At the end of the list: the next page.
     */
    public void switchToNextChannel() {
        // Guards against a request with no channel, a second request while one is running, and a
        // request after the last page.
        if (!TextUtils.isEmpty(channelId) && !loadingPage && !noMorePages) {
            onLoadMore(mRefreshLayout);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh is switched off in initWidget; this only resets the counter and marks the next
        // result as a first page.
        page = 1;
        initDataSuccess = true;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request; if the request fails, handleError lowers it again
        // so the same page is asked for next time.
        page++;
        initDataSuccess = false;
        if (!TextUtils.isEmpty(channelId)) {
            loadChannelPage();
        }
    }

    /**
     * The next page of the channel the list came from.
     */
    public void loadChannelPage() {
        // The presenter is built once, reused for every page and destroyed in onDestroy.
        if (pagePresenter == null) {
            pagePresenter = new NewsFragmentPresenter(mContext, new PageCallback(), this);
        }
        ChannelBean channel = new ChannelBean();
        channel.setId(channelId);
        channel.setName(channelName);
        // Set before the request so a page change during loading cannot start another.
        loadingPage = true;
        pagePresenter.requestNewsData(false, false, false, channel, page);
    }

    public void finishRefreshLayout() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    public void noMoreData(boolean noMore) {
        // Keeps the fragment's flag and the refresh layout's footer in step.
        noMorePages = noMore;
        mRefreshLayout.setNoMoreData(noMore);
    }

    @Override
    public void onPause() {
        super.onPause();
        AudioPlayerManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AudioPlayerManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the videos and the presenter; the field is cleared so a later load would build
        // a new presenter.
        AudioPlayerManager.releaseAllVideos();
        if (pagePresenter != null) {
            pagePresenter.destroy();
            pagePresenter = null;
        }
    }

    /**
     * Keeps the players of the pages so the page shown can start its own; a drag on a player's
     * progress holds the pager still.
     */
    public class PlayerListener implements ShortVideoDetailAdapter.PlayerCallback {

        @Override
        public void onPlayerBound(String itemId, XYVerticalPlayer player) {
            players.put(itemId, player);
        }

        @Override
        public void onPlayPrepared(int position) {
        }

        @Override
        public void onPlayPaused(int position) {
        }

        @Override
        public void onPlayCompleted(int position) {
        }

        @Override
        public void onPlayFailed(int position) {
        }

        @Override
        public void onPlayProgress(int position, long progress) {
        }

        @Override
        public void startTracking() {
            // While the user drags a player's progress bar, swipes are turned off so the drag is
            // not read as a page change; stopTracking turns them back on.
            mViewPager.setUserInputEnabled(false);
        }

        @Override
        public void onSeekTo(long position, int duration) {
        }

        @Override
        public void stopTracking() {
            mViewPager.setUserInputEnabled(true);
        }
    }

    /**
     * Receives the channel's next pages.
     */
    public class PageCallback implements NewsFragmentWrapper.View {

        @Override
        public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
        }

        @Override
        public void handleError(boolean isContent, String code, int requestType, String message) {
            loadingPage = false;
            // Undoes onLoadMore's page increase for a failed later page, so a retry asks for the
            // same page; a failed first page keeps its number.
            if (!initDataSuccess && page > 1) {
                page--;
            }
            finishRefreshLayout();
        }

        @Override
        public void handleNewsListResult(NewsContentResult result) {
            loadingPage = false;
            finishRefreshLayout();
            // A null result only stops the loading indicators and leaves the paging flags
            // unchanged.
            if (result == null) {
                return;
            }
            noMoreData(result.noMoreData());
            // Only non-empty lists are appended; an empty last page still updates noMoreData
            // above.
            if (result.getList() != null && !result.getList().isEmpty()) {
                mAdapter.append(result.getList());
            }
        }
    }
}
