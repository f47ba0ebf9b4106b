/*
 * Deprecated base for paged list fragments built on LRecyclerView, with pull-to-refresh, a
 * load-more footer and an EmptyLayout for error and empty states. onCreateView inflates the
 * content layout once and, on the first pass, wires the refresh header, adapter, decoration and
 * listeners through initRecyclerView and starts a NetInfoModule. Loading is lazy: loadData runs
 * only when the view exists, the fragment is visible to the user and the adapter is empty, and
 * this is checked in both onActivityCreated and setUserVisibleHint. Subclasses supply the adapter
 * and loadData, loadMore and onRefresh, while helpers such as handleError and showNoContent switch
 * the empty view or footer afterwards.
 */
package com.dravator.basic.core.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.CustomRefreshHeader;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.holder.NewsVideoHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.events.NotifyItemChangedEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.filepicker.ListDecorationFactory;
import app.filepicker.NewsAdapterRefresher;

import player.AudioPlayerManager;

@Deprecated
public abstract class BaseLRecyclerViewFragment<T, K extends XYBaseViewHolder>
        extends BaseAbsFragment implements BaseRecyclerAdapter.ItemClickListener<T>, View.OnClickListener {
    public String tag;
    public LRecyclerView recyclerView;
    public EmptyLayout emptyLayout;
    public Context context;
    public BaseRecyclerAdapter<T, K> adapter;
    public LRecyclerViewAdapter lRecyclerViewAdapter;
    public DividerDecoration dividerDecoration;
    public CustomRefreshHeader refreshHeader;
    public NetInfoModule netInfoModule;
    public int pageIndex = 1;
    /**
     * Passed to refreshComplete in handleError.
     */
    public int pageSize2 = 10;
    public View rootView;
    /**
     * Set true in onViewCreated, so it marks that the view exists; it gates the lazy loadData
     * calls.
     */
    public boolean isDataLoaded = false;
    /**
     * Set at the end of initRecyclerView so later onCreateView calls reuse the RecyclerView that
     * is already wired.
     */
    public boolean isViewInitialized = false;
    /**
     * True only while onClick runs onRefresh, letting onRefresh tell a retry from a pull-down.
     */
    public boolean isRetrying = false;

    public BaseLRecyclerViewFragment() {
        tag = getClass().getSimpleName();
    }

    /**
     * 切换到当前页时，会触发此方法
     */
    public void onVisibleToUser() {
    }

    public boolean isHeadStatus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object message) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItemChangedEvent(NotifyItemChangedEvent event) {
        // Events without a content id are ignored; otherwise NewsAdapterRefresher updates the
        // matching items in the adapter.
        if (event == null || TextUtils.isEmpty(event.getContentId())) {
            return;
        }
        NewsAdapterRefresher.refreshItemsById(event.getContentId(), adapter);

    }

    /**
     * 是否需要添加eventBus
     */
    public boolean needsEventBus() {
        return false;
    }

    /**
     * 内容布局，返回 -1 时使用默认布局
     */
    public int getContentView() {
        // Returning -1 makes onCreateView use R.layout.fragment_base.
        return -1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContext() is available here because onCreate follows onAttach.
        context = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        if (rootView == null) {
            int contentView = getContentView();
            // Inflated with no parent and only when rootView is null, so the same view is returned
            // across view recreations.
            rootView = inflater.inflate(contentView == -1 ? R.layout.fragment_base : getContentView(), null);

        }
        // Runs on every onCreateView, but the isRegistered check prevents double registration;
        // onDestroyView unregisters.
        if (needsEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (!isViewInitialized) {
            recyclerView = rootView.findViewById(R.id.recyclerview);
            // The header is built once and reused, but its status is taken from isHeadStatus on
            // each pass.
            if (refreshHeader == null) {
                refreshHeader = new CustomRefreshHeader(getContext());
            }
            refreshHeader.setStatus(isHeadStatus());
            recyclerView.setRefreshHeader(refreshHeader);
            emptyLayout = rootView.findViewById(R.id.empty_view);
            initRecyclerView();
            initNetworkMonitor();
        }

        return rootView;
    }

    public void initRecyclerView() {
        // An existing adapter is kept so its data survives, but a new LRecyclerViewAdapter wrapper
        // is built on each call.
        if (adapter == null) {
            adapter = createAdapter();
            adapter.setItemClickListener(this);
        }

        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        dividerDecoration = ListDecorationFactory.createListDecoration(context);
        recyclerView.addItemDecoration(dividerDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        // Footer texts are, in order, for loading, end of list and network error.
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error));
        recyclerView.setOnLoadMoreListener(this::loadMore);
        recyclerView.setOnRefreshListener(this::onRefresh);
        // Taps on the empty view reach onClick, which retries.
        emptyLayout.setOnLayoutClickListener(this);
        isViewInitialized = true;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a row with a video player leaves the window, playback is released unless
                // the player is fullscreen or the manager reports full state; rows without
                // R.id.video_view are ignored.
                XYVideoPlayer jzvdStd = view.findViewById(R.id.video_view);
                if (jzvdStd == null || jzvdStd.isIfCurrentIsFullscreen()) {
                    return;
                }
                if (AudioPlayerManager.isFullState(hostActivity)) {
                    return;
                }
                if (jzvdStd.isInPlayingState()) {
                    AudioPlayerManager.releaseAllVideos();
                }
            }
        });
    }

    /**
     * Called once from initRecyclerView, which registers this fragment as the adapter's item click
     * listener.
     */
    public abstract BaseRecyclerAdapter createAdapter();

    @Override
    public abstract void itemClick(int position, Object bean, View view);

    public abstract void loadData();

    public abstract void loadMore();

    public abstract void onRefresh();

    /**
     * Ends the refresh with pageSize2, shows error type 1 when the list is empty, otherwise arms
     * the footer's network-error retry (which calls loadMore), and then shows msg as a toast.
     */
    public void handleError(int errorCode, String msg) {
        recyclerView.refreshComplete(pageSize2);
        if (adapter.getItemCount() <= 0) {
            emptyLayout.setErrorType(1);
        } else {
            recyclerView.setOnNetWorkErrorListener(this::retryLoad);
        }
        ToastUtils2.show(msg);
    }


    public void showEmptyError() {
        emptyLayout.setErrorType(1);
    }

    /**
     * Null checks let these two run before onCreateView; showEmptyError and showErrorMessage need
     * the view built first.
     */
    public void hideEmptyLayout() {
        if (emptyLayout != null) {
            emptyLayout.dismiss();
        }
    }

    public void showNoContent() {
        if (emptyLayout != null) {
            emptyLayout.setErrorType(7);
        }
    }

    public void showErrorMessage(String message) {
        emptyLayout.showError(9, message);
    }

    private void refreshList() {
        recyclerView.refresh();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isDataLoaded = true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment that is already visible when created, while setUserVisibleHint covers
        // later page switches; both need an empty adapter so that returning to a filled page does
        // not reload it.
        if (isDataLoaded && getUserVisibleHint()) {
            if (adapter != null && adapter.getItemCount() <= 0) {
                loadData();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When visible, it loads lazily, resumes network monitoring and calls onVisibleToUser;
        // when hidden or before the view exists, it only pauses monitoring.
        if (isDataLoaded && getUserVisibleHint()) {
            if (adapter != null && adapter.getItemCount() <= 0) {
                loadData();
            }
            if (netInfoModule != null) {
                netInfoModule.onHostResume();
            }
            onVisibleToUser();
        } else {
            if (netInfoModule != null) {
                netInfoModule.onHostPause();
            }

        }
    }

    @Override
    public void onPause() {
        if (netInfoModule != null) {
            netInfoModule.onHostPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An adapter with no observers is no longer watched by a list, so the wrapper is set again
        // to reconnect it.
        if (adapter != null && !adapter.hasObservers()) {
            if (recyclerView != null) {
                recyclerView.setAdapter(lRecyclerViewAdapter);
            }
        }
        if (netInfoModule != null) {
            netInfoModule.onHostResume();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (netInfoModule != null) {
            // The monitor is paused before it is destroyed.
            netInfoModule.onHostPause();
            netInfoModule.onHostDestroy();
        }
        if (needsEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }


    }

    private void retryLoad() {
        loadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent message) {
        // Only the page currently shown reacts; a nested page also needs its parent fragment to be
        // visible.
        if (isDataLoaded && isResumed() && isVisible() && getUserVisibleHint()) {
            Fragment parentF = getParentFragment();
            if (parentF != null && parentF.getUserVisibleHint()) {
                // Scrolls to the top first, then starts the refresh 200 ms later.
                recyclerView.smoothScrollToPosition(0);
                recyclerView.postDelayed(this::refreshList, 200);
            } else if (parentF == null) {
                recyclerView.smoothScrollToPosition(0);
                recyclerView.postDelayed(() -> recyclerView.refresh(), 200);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on the empty view or its error image shows error type 2 and runs onRefresh with
        // isRetrying true; the flag is reset as soon as onRefresh returns, so work that finishes
        // later sees false.
        if (v.getId() == R.id.empty_view || v.getId() == R.id.img_error_layout) {
            isRetrying = true;
            emptyLayout.setErrorType(2);
            onRefresh();
            isRetrying = false;
        }
    }

    /**
     * Built once per fragment with the application context and started at once through
     * onHostResume.
     */
    public final void initNetworkMonitor() {
        if (netInfoModule == null) {
            netInfoModule = new NetInfoModule(getActivity().getApplicationContext(), new NetInfoModule.NetChangeListener() {
                @Override
                public void changed(String netType) {
                    // On a network type change while something plays, finds the list item whose id
                    // equals the player's play tag and passes the new type to its video holder;
                    // only NewsListAdapter lists and the "WIFI" and "MOBILE" types are handled,
                    // and both are handled the same way.
                    if (AudioPlayerManager.instance().isPlaying()) {
                        if (adapter != null && adapter instanceof NewsListAdapter) {
                            if (TextUtils.equals(netType, "WIFI")) {
                                for (int i = 0; i < adapter.getDataList().size(); i++) {
                                    NewsItemBean newsItemBean = (NewsItemBean) adapter.getDataList().get(i);
                                    if (TextUtils.equals(AudioPlayerManager.instance().getPlayTag(), newsItemBean.getId())) {
                                        NewsVideoHolder newsVideoHolder = (NewsVideoHolder) ((NewsListAdapter) adapter).findViewHolder(103, newsItemBean.getId());
                                        newsVideoHolder.setVideoNetStatus(newsItemBean.getId(), netType);
                                    }
                                }

                            } else if (TextUtils.equals(netType, "MOBILE")) {
                                for (int i = 0; i < adapter.getDataList().size(); i++) {
                                    NewsItemBean newsItemBean = (NewsItemBean) adapter.getDataList().get(i);
                                    if (TextUtils.equals(AudioPlayerManager.instance().getPlayTag(), newsItemBean.getId())) {
                                        NewsVideoHolder newsVideoHolder = (NewsVideoHolder) ((NewsListAdapter) adapter).findViewHolder(103, newsItemBean.getId());
                                        newsVideoHolder.setVideoNetStatus(newsItemBean.getId(), netType);
                                    }
                                }
                            }
                        }
                    }
                }
            });
            netInfoModule.onHostResume();
        }


    }


}
