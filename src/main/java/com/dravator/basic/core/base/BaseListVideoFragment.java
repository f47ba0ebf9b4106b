/*
 * Fragment base for video lists on BaseRecyclerViewFragment that releases inline playback when the
 * playing row scrolls away. The scroll listener is built once and attached one second after
 * initWidget or a return to portrait, through a runnable that removes it before adding it so it is
 * never registered twice. Switching to landscape cancels the pending runnable and detaches the
 * listener. A pull refresh, destruction and pause act only on playback whose tag equals
 * getVideoPlayerTag, and the isPlaying value saved in onPause decides whether onResume resumes.
 */
package com.dravator.basic.core.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import player.AudioPlayerManager;

public abstract class BaseListVideoFragment<VB extends ViewBinding> extends BaseRecyclerViewFragment<VB> {
    /**
     * Captured in onPause; onResume resumes playback only when it is true.
     */
    private boolean isPlaying = false;
    /**
     * Set to null by removeScrollVideoPlayListener, so the next add builds a new listener.
     */
    private RecyclerView.OnScrollListener onScrollVideoPlayListener;
    private Runnable addScrollRunnable;

    private void addScrollVideoPlayListener() {
        if (onScrollVideoPlayListener == null) {
            onScrollVideoPlayListener = new RecyclerView.OnScrollListener() {

                public int firstVisiblePosition;
                public int lastVisiblePosition;

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (!(layoutManager instanceof LinearLayoutManager)) {
                        return;
                    }
                    // The play position is the row's layout position, headers included, so the
                    // visible range is compared unshifted.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                    lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    // Example: with rows 4 to 9 visible and play position 2, the row is out of
                    // range and playback is released unless in full state.
                    int playPosition = AudioPlayerManager.instance().getPlayPosition();
                    if (playPosition >= 0) {
                        //大于等于0说明有播放
                        if (TextUtils.equals(AudioPlayerManager.instance().getPlayTag(), getVideoPlayerTag())) {
                            //对应的列表滑出屏幕后，销毁视频
                            if ((playPosition < firstVisiblePosition || playPosition > lastVisiblePosition)) {
                                // Casts context to Activity, so the fragment must be attached to
                                // an activity context.
                                if (!AudioPlayerManager.isFullState((Activity) context)) {
                                    AudioPlayerManager.releaseAllVideos();
                                }
                            }
                        }
                    }
                }
            };
        }
        if (addScrollRunnable == null) {
            addScrollRunnable = () -> {
                recyclerView.removeOnScrollListener(onScrollVideoPlayListener);
                recyclerView.addOnScrollListener(onScrollVideoPlayListener);
            };
        }
        // Each call posts the runnable again after 1000 ms; the remove-then-add inside keeps a
        // single listener attached.
        recyclerView.postDelayed(addScrollRunnable, 1000);
    }

    private void removeScrollVideoPlayListener() {
        if (addScrollRunnable != null) {
            // Cancels a pending add so the listener is not re-attached after a switch to
            // landscape.
            recyclerView.removeCallbacks(addScrollRunnable);
            addScrollRunnable = null;
        }
        if (onScrollVideoPlayListener != null) {
            recyclerView.removeOnScrollListener(onScrollVideoPlayListener);
            onScrollVideoPlayListener = null;
        }
    }

    public String getVideoPlayerTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        addScrollVideoPlayListener();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh replaces the rows, so this list's video is released if it is playing.
        super.onRefresh(refreshLayout);
        AudioPlayerManager xyJzvdStd = AudioPlayerManager.instance();
        if (xyJzvdStd.isPlaying() && xyJzvdStd.getPlayTag().equals(getVideoPlayerTag())) {
            AudioPlayerManager.releaseAllVideos();
        }
    }

    @Override
    public boolean onBackPressed() {
        if (AudioPlayerManager.backFromFull(context)) {
            // Returning true tells the caller the back press was handled.
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        // Portrait re-attaches the release-on-scroll listener; landscape detaches it so scrolling
        // cannot release playback.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            addScrollVideoPlayListener();
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            removeScrollVideoPlayListener();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases playback only when it carries this fragment's tag.
        if (AudioPlayerManager.instance().getPlayTag().equals(getVideoPlayerTag())) {
            AudioPlayerManager.releaseAllVideos();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AudioPlayerManager xyJzvdStd = AudioPlayerManager.instance();
        isPlaying = xyJzvdStd.isPlaying();
        if (isPlaying) {
            if (xyJzvdStd.getPlayTag().equals(getVideoPlayerTag())) {
                AudioPlayerManager.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPlaying) {
            if (AudioPlayerManager.instance().getPlayTag().equals(getVideoPlayerTag())) {
                AudioPlayerManager.onResume();
            }
        }
    }
}
