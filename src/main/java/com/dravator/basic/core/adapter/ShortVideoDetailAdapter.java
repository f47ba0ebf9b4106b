/*
 * Feeds a vertical short-video detail list. Each NewsItemBean is keyed by its id and mapped to one
 * of three holder types: subscribed media video, normal article video, or a live layout used for
 * one channel type. The holders share state kept on the adapter: contentMap of detail objects,
 * extraMap, the praise and comment visibility flags, and a PlayerCallback through which they
 * report playback and click events. Unless praiseReset is set, each bind first zeroes the item's
 * praise switch and then delegates to the superclass. praiseItem changes praise counts on the
 * detail objects held in contentMap.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.BaseChannelHolder;
import com.dravator.basic.core.holder.DgTdLiveVideoHolder;
import com.dravator.basic.core.holder.MediaVerticalVideoHolder;
import com.dravator.basic.core.holder.NormalVerticalVideoHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import java.util.HashMap;

public class ShortVideoDetailAdapter extends MultiItemRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {

    /**
     * Holders read this through getPlayerListener. It stays null unless it is assigned, so callers
     * must handle a missing listener.
     */
    public PlayerCallback playerListener;
    /**
     * While this is false (the default), every bind overwrites openPraise with 0 on the item's
     * media or article bean. Setting it to true leaves those values untouched.
     */
    public boolean praiseReset;
    /**
     * Keyed by content id. praiseItem acts only on MediaBean and ArticleDetailResult values found
     * here and ignores any other value type.
     */
    public HashMap<String, Object> contentMap;
    public HashMap<String, Object> extraMap;
    /**
     * Set through setChannelType. When it equals the literal checked in getItemType, every item is
     * bound with the live layout.
     */
    public String channelType;
    public boolean showPraise;
    public boolean showComments;

    public ShortVideoDetailAdapter(Context context, HashMap<String, Object> contentMap, HashMap<String, Object> extraMap, boolean showPraise, boolean showComments) {
        super(context);
        this.contentMap = contentMap;
        this.extraMap = extraMap;
        this.showPraise = showPraise;
        this.showComments = showComments;
        // Types 1 and 2 share the item_short_video layout and differ only in their holder class.
        registerItemType(1, R.layout.item_short_video, MediaVerticalVideoHolder.class);
        registerItemType(2, R.layout.item_short_video, NormalVerticalVideoHolder.class);
        registerItemType(3, R.layout.item_dg_td_live, DgTdLiveVideoHolder.class);
    }

    @Override
    public void onBindViewHolder(XYBaseViewHolder holder, int position) {
        // The reset changes the data bean itself, so it persists in the list. It runs before super
        // binds, so the holder already sees the zeroed value.
        if (!praiseReset) {
            NewsItemBean newsItemBean = getItem(position);
            // Subscribed items carry a MediaBean and others a NewsArticleBean. A missing bean is
            // skipped without error.
            if (newsItemBean.isSubscribe()) {
                MediaBean mediaBean = newsItemBean.getMediaBean();
                if (mediaBean != null) {
                    mediaBean.setOpenPraise(0);
                }
            } else {
                NewsArticleBean articleBean = newsItemBean.getArticleBean();
                if (articleBean != null) {
                    articleBean.setOpenPraise(0);
                }
            }
        }
        super.onBindViewHolder(holder, position);
    }



    @Override
    public BaseChannelHolder getHolder(int type, String key) {
        return super.getHolder(type,key);

    }


    @Override
    public String getItemKey(NewsItemBean data) {
        return data.getId();
    }

    @Override
    public int getItemType(NewsItemBean data) {
        // The channel check takes precedence over content type: in that channel every item is type
        // 3. TextUtils.equals accepts null, so an unset channelType falls through.
        if(TextUtils.equals(channelType, "dgzhubotandian")){
            return 3;
        }
        // Subscribed content maps to 1 (MediaVerticalVideoHolder) and anything else to 2
        // (NormalVerticalVideoHolder).
        return NewsItemBean.isSubscribe(data.getContentType()) ? 1 : 2;
    }

    /**
     * Returns whatever count the bean's addPraise reports, passing isRemove through. It returns 0
     * when contentMap is null, the id is absent, or the stored value is neither type.
     */
    public int praiseItem(String id, boolean isRemove) {
        int praiseCount = 0;
        if (null != contentMap && contentMap.containsKey(id)) {
            Object bean = contentMap.get(id);
            if (bean instanceof MediaBean) {
                praiseCount = ((MediaBean) bean).addPraise(isRemove);
            } else if (bean instanceof ArticleDetailResult) {
                praiseCount = ((ArticleDetailResult) bean).addPraise(isRemove);
            }
        }
        return praiseCount;
    }

    public boolean isShowComments() {
        return showComments;
    }

    public boolean isShowPraise() {
        return showPraise;
    }

    /**
     * Implementers must supply startTracking and stopTracking; every other callback has an empty
     * default.
     */
    public interface PlayerCallback {

        default void onPlayerBound(String itemId, XYVerticalPlayer player){}

        default void onPlayPrepared(int position){}

        default void onPlayPaused(int position){}

        default void onPlayResumed(int position){}

        default void onItemSelected(int position){}

        default void onPlayCompleted(int position){}

        default void onPlayFailed(int position){}

        default void onPlayProgress(int position, long progress){}

        void startTracking();

        default void onSeekTo(long position, int duration){}

        void stopTracking();

        default void onShareClick(int position){}

        default void onFollowClick(int position){}

        default void onRestoreProgress(String contentId, XYVerticalPlayer player){}

        default void onMediaClick(int position, long time){}

        default void onPraiseClick(int position){}

        default void onBackClick(int position){}

        default void onSaveProgress(long time, int position){}
    }

    public void setPlayerListener(PlayerCallback mPlayerListener) {
        this.playerListener = mPlayerListener;
    }

    public PlayerCallback getPlayerListener() {
        return playerListener;
    }

    public HashMap<String, Object> getContentMap() {
        return contentMap;
    }
    public HashMap<String, Object> getExtraMap() {
        return extraMap;
    }
    public void setChannelType(String type){
        this.channelType = type;
    }
}
