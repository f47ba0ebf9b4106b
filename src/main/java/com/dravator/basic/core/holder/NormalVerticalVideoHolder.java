/*
 * Binds one full-page short video. bindData sets up the XYVerticalPlayer with the article's play
 * URL and the item id as play tag, fills the source, title, praise and comment views, and then
 * hands the player to the adapter's player listener. The holder keeps the last bound holder, item
 * id and player in public fields, so getVideoPlayer and setVideoNetStatus always refer to the most
 * recent bind. PlayerCallBack forwards player events with the position captured at bind time, and
 * a pause also saves the playback position. Every listener call is skipped when the adapter has no
 * player listener.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ShortVideoDetailAdapter;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * A short video of the news site, one a page: its player, source, title, praise and comment
 * counts. The player is handed to the adapter's listener, which starts the page shown.
 */
public class NormalVerticalVideoHolder extends BaseChannelHolder<ShortVideoDetailAdapter, XYBaseViewHolder, NewsItemBean> {

    /**
     * Player of the most recent bind. It is null until bindData runs and is replaced on each
     * rebind of this holder.
     */
    public XYVerticalPlayer videoPlayer;
    public XYBaseViewHolder viewHolder;
    /**
     * Id of the item last bound. setVideoNetStatus compares against it, so only a change reported
     * for this page's id shows the toast.
     */
    public String itemId;

    public NormalVerticalVideoHolder(ShortVideoDetailAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        viewHolder = holder;
        itemId = data.getId();
        videoPlayer = holder.getView(R.id.video_player);
        // The URL may be null when the item has no article bean (see getVideoUrl).
        videoPlayer.setUp(getVideoUrl(data), true, data.getTitle());
        videoPlayer.setPlayTag(data.getId());
        videoPlayer.setTag(data);
        videoPlayer.setPlayPosition(position);
        // A new callback is made on each bind, so a recycled view reports the position of the page
        // it now shows, not the one it showed before.
        videoPlayer.setVideoAllCallBack(new PlayerCallBack(position));
        holder.setText(R.id.tv_source_name, getSourceName(data));
        holder.setText(R.id.tv_title, data.getTitle());
        TextView praiseView = holder.getView(R.id.tv_praise);
        // The count is still written below even when the adapter hides the view, so it is current
        // if the flag later shows it.
        praiseView.setVisibility(adapter.isShowPraise() ? View.VISIBLE : View.GONE);
        setCount(praiseView, getPraiseCount(data));
        praiseView.setOnClickListener(v -> {
            if (adapter.getPlayerListener() != null) {
                adapter.getPlayerListener().onPraiseClick(position);
            }
        });
        TextView commentView = holder.getView(R.id.tv_comment);
        commentView.setVisibility(adapter.isShowComments() ? View.VISIBLE : View.GONE);
        setCount(commentView, data.getCommentCount());
        // The listener receives the player for this id before it is asked to restore that id's
        // saved progress onto it.
        if (adapter.getPlayerListener() != null) {
            adapter.getPlayerListener().onPlayerBound(data.getId(), videoPlayer);
            adapter.getPlayerListener().onRestoreProgress(data.getId(), videoPlayer);
        }
    }

    public XYVerticalPlayer getVideoPlayer() {
        return videoPlayer;
    }

    /**
     * Returns null when the item carries no article bean; otherwise returns the article's play
     * URL, which may itself be null.
     */
    public String getVideoUrl(NewsItemBean data) {
        NewsArticleBean article = data.getArticleBean();
        return article == null ? null : article.getPlayUrl();
    }

    public String getSourceName(NewsItemBean data) {
        return data.getSourceName();
    }

    public int getPraiseCount(NewsItemBean data) {
        return data.getPraiseCount();
    }

    /** Tells the viewer that the video of this page now plays over mobile data. */
    public void setVideoNetStatus(String id, String status) {
        // Only the exact status "MOBILE" for this page's id shows the toast; any other status or
        // id is ignored.
        if (TextUtils.equals(id, itemId) && TextUtils.equals(status, "MOBILE")) {
            ToastUtils2.showToastRes(R.string.short_video_mobile_data);
        }
    }

    public void setCount(TextView view, int count) {
        // Zero or negative counts show an empty label instead of a number. For example, 0 gives
        // "", while 12 goes through formatCount.
        view.setText(count > 0 ? NumberFormatUtils.formatCount(count) : "");
    }

    /**
     * Hands the player's events to the adapter's listener with the page's position.
     */
    public class PlayerCallBack extends GSYSampleCallBack {
        /**
         * Position captured when the callback is created; every forwarded event reports it.
         */
        public final int position;

        public PlayerCallBack(int position) {
            this.position = position;
        }

        @Override
        public void onPrepared(String url, Object... objects) {
            if (adapter.getPlayerListener() != null) {
                adapter.getPlayerListener().onPlayPrepared(position);
            }
        }

        @Override
        public void onClickStop(String url, Object... objects) {
            if (adapter.getPlayerListener() != null) {
                adapter.getPlayerListener().onPlayPaused(position);
                // Reads the holder's player field at pause time, which is the player of the latest
                // bind. The pause is reported before the progress is saved.
                adapter.getPlayerListener().onSaveProgress(videoPlayer.getCurrentPositionWhenPlaying(), position);
            }
        }

        @Override
        public void onClickResume(String url, Object... objects) {
            if (adapter.getPlayerListener() != null) {
                adapter.getPlayerListener().onPlayResumed(position);
            }
        }

        @Override
        public void onAutoComplete(String url, Object... objects) {
            if (adapter.getPlayerListener() != null) {
                adapter.getPlayerListener().onPlayCompleted(position);
            }
        }

        @Override
        public void onPlayError(String url, Object... objects) {
            if (adapter.getPlayerListener() != null) {
                adapter.getPlayerListener().onPlayFailed(position);
            }
        }
    }
}
