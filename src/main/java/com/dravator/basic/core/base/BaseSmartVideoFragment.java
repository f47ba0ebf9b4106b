/*
 * Adds video playback handling to the smart-refresh list fragment. The shared player is paused and
 * resumed with the fragment's lifecycle, released on destroy and on refresh, and released when the
 * playing item scrolls out of view. Every one of these checks compares the player's play tag with
 * getVideoPlayerTag() before acting.
 */
package com.dravator.basic.core.base;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.presenter.BasePresenter;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Shares one player, obtained from GSYVideoManager.instance(), across screens. It is touched only when its play tag
 * equals getVideoPlayerTag(), so playback owned by another screen is left alone.
 */
public abstract class BaseSmartVideoFragment<P extends BasePresenter> extends BaseSmartRefreshFragment<P> {

    public boolean wasPlaying = false;

    /**
     * Defaults to the simple class name, so two live instances of the same class share a tag and
     * can act on each other's playback.
     */
    public String getVideoPlayerTag() {
        return getClass().getSimpleName();
    }

    @Override
    public boolean onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(hostContext)) return true;
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released only if this screen's tag owns it. Playback owned by another
        // screen keeps running.
        if (GSYVideoManager.instance().getPlayTag().equals(getVideoPlayerTag())) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager instance = GSYVideoManager.instance();
        // Recorded even when another tag owns the player. onResume checks the tag again before
        // calling GSYVideoManager.onResume().
        wasPlaying = instance.isPlaying();
        if (wasPlaying && instance.getPlayTag().equals(getVideoPlayerTag())) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        GSYVideoManager instance = GSYVideoManager.instance();
        // A refresh ends this screen's playing video after the paging state has been reset.
        if (instance.isPlaying() && instance.getPlayTag().equals(getVideoPlayerTag())) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only if something was playing when the fragment paused.
        if (wasPlaying) {
            GSYVideoManager instance = GSYVideoManager.instance();
            if (instance.getPlayTag().equals(getVideoPlayerTag())) {
                GSYVideoManager.onResume();
            }
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Refreshed on every scroll event from the layout manager's first and last visible
            // positions.
            public int lastVisiblePosition;
            public int firstVisiblePosition;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                // Other managers skip the visibility check. GridLayoutManager extends
                // LinearLayoutManager, so grids are still checked.
                if (!(manager instanceof LinearLayoutManager)) return;
                LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition() + adapter.getHeaderLayoutCount();
                    if (TextUtils.equals(GSYVideoManager.instance().getPlayTag(), BaseSmartVideoFragment.this.getVideoPlayerTag())) {
                        // Partly visible items count as visible. Nothing is stopped while
                        // GSYVideoManager.isFullState(activity) is true.
                        if ((position < firstVisiblePosition || position > lastVisiblePosition) && !GSYVideoManager.isFullState(((Activity) BaseSmartVideoFragment.this.hostContext))) {
                            GSYVideoManager.releaseAllVideos();
                        }
                    }
                }
            }
        });
    }
}
