/*
 * Shows a dark-themed video list that opens at a chosen item and starts playing it. newInstance
 * puts the channel, start position and page number into the arguments. initBundle reads them and
 * takes any item list left in NewsBeanCache, and initData feeds those items through
 * handleNewsContent as if they were a loaded page. The overrides of addScrollAutoPlayListener and
 * autoPlayVideo are empty, so calls reaching them do nothing; this class calls the parent versions
 * itself, once after the first non-empty page and after later refreshes. An EventBus handler keeps
 * each bound item's selected flag in step with a video tag string.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.adapter.VideoListDarkAdapter;
import com.dravator.basic.core.holder.NewsVideoDarkHolder;
import com.dravator.basic.core.holder.NewsVideoHolder;
import com.dravator.basic.dao.model.events.NewsListVideoAutoPlayEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.filepicker.NavigationHelper;
import app.filepicker.NewsBeanCache;

public class VideoListDarkFragment extends NewsFragment {
    /**
     * Adapter index to scroll to and auto-play on the first non-empty page, read from the
     * "position" argument.
     */
    public int position;
    public List<NewsItemBean> cachedNewsItems;
    /**
     * Stays true until a non-empty list has been handled. Empty results return before it is
     * cleared, so the jump to position still happens on the first page that has items.
     */
    public boolean firstLoad =true;

    /**
     * mParam1 is stored as "pageNum" and becomes the initial pageNum used by getData.
     */
    public static VideoListDarkFragment newInstance(ChannelBean channel, int position, int mParam1) {
        VideoListDarkFragment fragment = new VideoListDarkFragment();
        Bundle args = new Bundle();
        args.putParcelable("channel", channel);
        args.putInt("position", position);
        args.putInt("pageNum", mParam1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Left empty so calls reaching this method attach nothing; handleNewsContent attaches the
     * parent listener after the initial scroll.
     */
    @Override
    public void addScrollAutoPlayListener() {

    }

    @Override
    public void autoPlayVideo() {

    }

    /**
     * Content types 5 and 15 mark the AudioBean with from-type 2; other items pass it with its
     * default values, together with the fragment's channel.
     */
    @Override
    public void openNewsItem(View view, NewsItemBean newsItem) {
        AudioBean audioBean = new AudioBean();
        if (newsItem.getContentType() == 5||newsItem.getContentType() == 15) {
            audioBean.setFromType(2);
        }
        NavigationHelper.openNewsInChannelView(view, context, null, newsItem, audioBean, getChannelBean(), false);
    }

    /**
     * Requests the channel's news at the current pageNum, with all three flags false.
     */
    @Override
    public void getData() {
        presenter.requestNewsData(false, false, false, getChannelBean(), pageNum);
    }

    /**
     * The base handler runs first with every result, even an empty one; the scroll and auto-play
     * steps follow only when items arrived.
     */
    @Override
    public void handleNewsContent(NewsContentResult list) {
        super.handleNewsContent(list);
        List<NewsItemBean> list1 = list.getList();
        if (list1 == null || list1.isEmpty()) {
            return;
        }
        if (firstLoad) {
            // 第一次进入跳转到指定位置，自动播放,。
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.scrollToPosition(position);
                    recyclerView.postDelayed(() -> {
                        VideoListDarkFragment.super.addScrollAutoPlayListener();
                        scrollCalculatorHelper.updateVisibleRange(position, position);
                        onAutoPlayEvent(new NewsListVideoAutoPlayEvent(position,false, getVideoPlayerTag()));
                    }, 200);
                }
            });
        } else {
            // Later pages start playback through the parent only when they come from a refresh;
            // load-more pages do not trigger it here.
            if (isRefresh) {
                super.autoPlayVideo();
            }
        }
        firstLoad=false;
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(com.dravator.basic.news.R.dimen.dimen6)
                .colorResId(com.dravator.basic.news.R.color.white_p10).build();
    }

    @Override
    public boolean isRequestNewsPropertiesList() {
        return true;
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new VideoListDarkAdapter(context);
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // cachedNewsItems may come back null or empty, in which case initData falls back to
        // getData.
        if (bundle != null) {
            pageNum = bundle.getInt("pageNum");
            cachedNewsItems = NewsBeanCache.INSTANCE.takeCachedNews();
            position = bundle.getInt("position");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (adapter instanceof NewsListAdapter) {
            ((NewsListAdapter) adapter).setChannelBean(getChannelBean());
        }
        // The cached items are handed over as if they were a loaded page, so initData sends a
        // request only when the cache is empty.
        NewsContentResult result = new NewsContentResult();
        result.setList(cachedNewsItems);
        handleNewsContent(result);
        if (cachedNewsItems == null || cachedNewsItems.isEmpty()) {
            getData();
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        rootView.setBackgroundResource(com.dravator.basic.news.R.color.black);
    }

    /**
     * The praise area sends a praise for that row. The title opens the item and sets the adapter's
     * praise-selected flag, which onResumeLoaded clears again.
     */
    @Override
    public void itemViewClick(BaseRecyclerAdapter adapter, View view, int position1) {
        super.itemViewClick(adapter, view, position1);
        int i = view.getId();
        if (i == com.dravator.basic.news.R.id.fl_praise) {
            onClickPraiseBtn(position1, ((NewsItemBean) adapter.getItem(position1)));
        } else if (i == com.dravator.basic.news.R.id.tv_news_title) {
            Object item = adapter.getItem(position1);
            if (item instanceof NewsItemBean) {
                openNewsItem(view, ((NewsItemBean) item));
                ((VideoListDarkAdapter) adapter).setPraiseSelected(true);
            }
        }
    }

    /**
     * Left empty so whole-row taps do nothing in this list.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }

    /**
     * On lazy resume this only reports the page start.
     */
    @Override
    public void onLazyLoadResume() {
        reportPageStart();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh does nothing until the first non-empty cached list has been handled.
        if(firstLoad && cachedNewsItems != null && !cachedNewsItems.isEmpty()){
            return;
        }
        super.onRefresh(refreshLayout);
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        if (adapter != null) {
            ((VideoListDarkAdapter) adapter).setPraiseSelected(false);
        }
    }

    /**
     * Runs on the main thread for any String posted on the EventBus; an empty tag or a missing
     * adapter changes nothing. Each item whose view holder is available is compared by its video
     * tag: a match is selected, a selected mismatch is cleared, and the row is rebound with
     * payload 888 at its index shifted by the header count. Items without a holder keep their
     * flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoNetEvent(String tag) {
        if (adapter==null){
            return;
        }
        VideoListDarkAdapter videoListAdapter = (VideoListDarkAdapter) adapter;
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        for (int i = 0; i < videoListAdapter.getData().size(); i++) {
            NewsItemBean current = videoListAdapter.getData().get(i);
            NewsVideoHolder holder = (NewsVideoDarkHolder) videoListAdapter.getViewHolder(109, videoListAdapter.getItemPosition(current));
            if (holder != null) {
                String currentTag = holder.getVideoTag(current);
                if (TextUtils.equals(tag, currentTag)) {
                    current.setSelect(true);
                } else if (!TextUtils.equals(tag, currentTag)&&current.isSelect()) {
                    current.setSelect(false);
                }
                videoListAdapter.notifyItemChanged(videoListAdapter.getHeaderLayoutCount() + i, 888);
            }
        }
    }

    @Override
    public void setBgColor() {
        rootView.setBackgroundResource(com.dravator.basic.news.R.color.black);
    }
}
