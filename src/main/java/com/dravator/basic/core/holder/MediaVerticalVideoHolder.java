/*
 * Extends the site's vertical video holder for media-account clips. The video URL, source name and
 * praise count come from the item's media bean when it has one; name and praise fall back to the
 * item's own fields. After the base bind, it sets the follow and share buttons and sends name,
 * follow and share taps to the adapter's player listener. The update methods change a row only
 * while it is bound to the given item id, so callers can push follow, comment, praise or share
 * changes by id.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ShortVideoDetailAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

/**
 * A short video of a media account, one a page: as the site's videos, with the account's video,
 * name and praise count.
 */
public class MediaVerticalVideoHolder extends NormalVerticalVideoHolder {

    public MediaVerticalVideoHolder(ShortVideoDetailAdapter adapter) {
        super(adapter);
    }

    /**
     * As the site's videos, with the account's follow button and share button; the account name
     * opens the account.
     */
    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        // The base bind runs first, so viewHolder and itemId already refer to this row when the
        // media-specific steps below use them.
        super.bindData(holder, data, position);
        MediaBean media = data.getMediaBean();
        if (media == null) {
            return;
        }
        // A subscribe flag of exactly 1 counts as followed and hides the follow button.
        changeFollowState(media.getIsSubScribe() == 1, data.getId());
        initShare(media.getShareCount(), data.getId());
        holder.getView(R.id.tv_source_name).setOnClickListener(v -> {
            // Taps do nothing while the adapter has no player listener.
            if (adapter.getPlayerListener() != null) {
                // The account tap also passes the player's current playback position along with
                // the row position.
                adapter.getPlayerListener().onMediaClick(position, videoPlayer.getCurrentPositionWhenPlaying());
            }
        });
        holder.getView(R.id.tv_follow).setOnClickListener(v -> {
            if (adapter.getPlayerListener() != null) {
                adapter.getPlayerListener().onFollowClick(position);
            }
        });
        holder.getView(R.id.tv_share).setOnClickListener(v -> {
            if (adapter.getPlayerListener() != null) {
                adapter.getPlayerListener().onShareClick(position);
            }
        });
    }

    /** The follow button shows only while the account is not followed. */
    public void changeFollowState(boolean followed, String id) {
        // The update is ignored when no row is held or the id differs from itemId, so an update
        // meant for another item cannot change this reused row.
        if (viewHolder != null && TextUtils.equals(id, itemId)) {
            viewHolder.getView(R.id.tv_follow).setVisibility(followed ? View.GONE : View.VISIBLE);
        }
    }

    /** The comment count, hidden when the clip takes no comments or they are shielded. */
    public void initComment(String id, int count, int isComment, int isShield) {
        if (viewHolder != null && TextUtils.equals(id, itemId)) {
            TextView commentView = viewHolder.getView(R.id.tv_comment);
            // The count is shown only when the adapter shows comments, isComment is nonzero and
            // isShield is not 1. For example, isComment 1 with isShield 1 hides it.
            commentView.setVisibility(adapter.isShowComments() && isComment != 0 && isShield != 1 ? View.VISIBLE : View.GONE);
            setCount(commentView, count);
        }
    }

    public void changePraise(String id, int isPraise, int count) {
        if (viewHolder != null && TextUtils.equals(id, itemId)) {
            TextView praiseView = viewHolder.getView(R.id.tv_praise);
            // A praise flag of 1 selects the view; any other value deselects it.
            praiseView.setSelected(isPraise == 1);
            setCount(praiseView, count);
        }
    }

    public void initShare(int count, String id) {
        if (viewHolder != null && TextUtils.equals(id, itemId)) {
            TextView shareView = viewHolder.getView(R.id.tv_share);
            shareView.setVisibility(View.VISIBLE);
            // A positive count shows the number. Zero or a negative count shows the share label
            // instead.
            shareView.setText(count > 0 ? String.valueOf(count) : shareView.getContext().getString(R.string.short_video_share));
        }
    }

    @Override
    public String getVideoUrl(NewsItemBean data) {
        MediaBean media = data.getMediaBean();
        // An item without a media bean has no video URL here and gets null.
        return media == null ? null : media.getMoVideoPath();
    }

    @Override
    public String getSourceName(NewsItemBean data) {
        MediaBean media = data.getMediaBean();
        return media == null ? data.getSourceName() : media.getMediaName();
    }

    @Override
    public int getPraiseCount(NewsItemBean data) {
        MediaBean media = data.getMediaBean();
        return media == null ? data.getPraiseCount() : media.getPraiseCount();
    }
}
