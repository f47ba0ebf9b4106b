/*
 * Activity base for lists with inline video, built on BaseRecyclerViewActivity. A scroll listener
 * added in initWidget releases all videos once the playing row, tagged with this screen's
 * getVideoPlayTag, leaves the visible range and the player is not in full state. onPause records
 * whether playback was running and pauses it when it belongs to this screen, and onResume resumes
 * it only in that case. A back press first leaves fullscreen, and onDestroy releases playback
 * owned by this screen.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import player.AudioPlayerManager;

public abstract class BaseListVideoActivity<VB extends ViewBinding> extends BaseRecyclerViewActivity<VB> {

    /**
     * Saved in onPause and read in onResume, so playback resumes only if it was running when the
     * activity paused.
     */
    public boolean isPlayingOnPause = false;

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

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
                // Header views in a BaseQuickAdapter shift layout positions; subtracting them
                // gives data positions. For example, with 2 headers and layout rows 3 to 7
                // visible, the range is 1 to 5, so a play position of 0 counts as off screen.
                int headerCount = 0;
                if (recyclerView.getAdapter() instanceof BaseQuickAdapter) {
                    headerCount = ((BaseQuickAdapter<?, ?>) recyclerView.getAdapter()).getHeaderLayoutCount();
                }

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition() - headerCount;
                lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition() - headerCount;
                if (AudioPlayerManager.instance().getPlayPosition() >= 0) {
                    //大于等于0说明有播放
                    int position = AudioPlayerManager.instance().getPlayPosition();
                    // Only playback started by this list, matched by tag, is released; another
                    // screen's playback is left alone.
                    if (TextUtils.equals(AudioPlayerManager.instance().getPlayTag(), getVideoPlayTag())) {
                        //对应的列表滑出屏幕后，销毁视频
                        if ((position < firstVisiblePosition || position > lastVisiblePosition)) {
                            // Playback in full state survives scrolling.
                            if (!AudioPlayerManager.isFullState(BaseListVideoActivity.this)) {
                                AudioPlayerManager.releaseAllVideos();
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * The default tag is the simple class name; override it to give screens shared or distinct
     * tags.
     */
    public String getVideoPlayTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void onBackPressed() {
        // backFromFull returns true when it handled leaving fullscreen, and the activity then
        // stays open.
        if (AudioPlayerManager.backFromFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases playback only when the player was last tagged by this screen.
        if (AudioPlayerManager.instance().getPlayTag().equals(getVideoPlayTag())) {
            AudioPlayerManager.releaseAllVideos();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AudioPlayerManager xyJzvdStd = AudioPlayerManager.instance();
        // Reads the playing state before pausing so onResume knows whether to resume.
        isPlayingOnPause = xyJzvdStd.isPlaying();
        if (isPlayingOnPause) {
            if (xyJzvdStd.getPlayTag().equals(getVideoPlayTag())) {
                AudioPlayerManager.onPause();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPlayingOnPause) {
            if (AudioPlayerManager.instance().getPlayTag().equals(getVideoPlayTag())) {
                AudioPlayerManager.onResume();
            }
        }
    }
}
