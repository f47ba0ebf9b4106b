/*
 * Adds an in-list video player to the standard news row. bindData runs the full NewsViewHolder
 * binding, then bindVideo sets up the player and stores it in videoPlayer. setVideoNetStatus later
 * uses that stored player, acting only when its play tag equals the given news id. That id is also
 * what getVideoTag returns for an item.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * 新闻列表：视频。列表内播放，播放标识为新闻 id；网络切到移动网络时暂停，回到 WIFI 时继续
 */
public class NewsVideoHolder extends NewsViewHolder {

    /**
     * 最近一次绑定的播放器（Holder 按新闻 id 缓存，一条新闻对应一个）
     */
    public XYVideoPlayer videoPlayer;

    public NewsVideoHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
        super.bindData(baseViewHolder, newsItemBean, position);
        bindVideo(baseViewHolder, newsItemBean, position);
    }

    public final void bindVideo(@NonNull XYBaseViewHolder baseViewHolder, NewsItemBean newsItemBean, int position) {
        XYVideoPlayer player = baseViewHolder.getViewOrNull(R.id.video_view);
        // Layouts without a player return here and leave videoPlayer pointing at whatever was
        // stored before.
        if (player == null) {
            return;
        }
        videoPlayer = player;
        NewsArticleBean article = newsItemBean.getArticleBean();
        // The article's non-empty play URL takes priority over the item's own.
        String playUrl = article != null && !TextUtils.isEmpty(article.getPlayUrl()) ? article.getPlayUrl() : newsItemBean.getPlayUrl();
        player.loadCoverImage(newsItemBean.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        player.setUpLazy(playUrl, true, null, null, "");
        if (player.getBackButton() != null) {
            player.getBackButton().setVisibility(View.GONE);
        }
        // Replaces the fullscreen button's click with a direct startWindowFullscreen call that
        // uses the holder's context.
        player.getFullscreenButton().setOnClickListener(v -> player.startWindowFullscreen(baseViewHolder.getContext(), false, true));
        player.setPlayTag(newsItemBean.getId());
        player.setPlayPosition(position);
        player.setShowPauseCover(true);
        player.setReleaseWhenLossAudio(true);
        player.setShowFullAnimation(false);
    }

    /**
     * 网络变化：移动网络暂停正在播放的视频，WIFI 下继续
     */
    public void setVideoNetStatus(String id, String netType) {
        if (videoPlayer == null || !TextUtils.equals(videoPlayer.getPlayTag(), id)) {
            return;
        }
        // Only the exact strings MOBILE and WIFI act: MOBILE pauses a playing video, and WIFI
        // resumes one in CURRENT_STATE_PAUSE. Any other value, or a mismatched state, does
        // nothing.
        if (TextUtils.equals(netType, "MOBILE") && videoPlayer.isInPlayingState()) {
            videoPlayer.onVideoPause();
        } else if (TextUtils.equals(netType, "WIFI") && videoPlayer.getCurrentState() == XYVideoPlayer.CURRENT_STATE_PAUSE) {
            videoPlayer.onVideoResume();
        }
    }

    /**
     * 视频播放器的 tag（新闻 id）
     */
    public String getVideoTag(NewsItemBean newsItemBean) {
        return newsItemBean == null ? null : newsItemBean.getId();
    }
}
